package graphs.network;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Vector;

/**
 * Class finds the shortest paths, by number of edges, from one start node to
 * all nodes of a network (breadth-first search).
 *
 */
public class ShortestNetworkPath {

	/**
	 * For each reached node other than the start, the last edge of its
	 * shortest path
	 */
	private Map lastEdges = new HashMap();

	/**
	 * Constructor
	 *
	 * @param nodes Nodes of the network
	 * @param start Node the paths start at
	 */
	public ShortestNetworkPath(Vector nodes, DefaultNode start) {
		LinkedList queue = new LinkedList();
		queue.add(start);
		while (!queue.isEmpty()) {
			DefaultNode node = (DefaultNode) queue.removeFirst();
			for (Iterator iter = node.getOutEdges().iterator(); iter.hasNext();) {
				DefaultEdge edge = (DefaultEdge) iter.next();
				DefaultNode to = edge.getTo();
				if (to != start && !lastEdges.containsKey(to)) {
					lastEdges.put(to, edge);
					queue.add(to);
				}
			}
		}
	}

	/**
	 * Returns the shortest path from the start to the given node
	 *
	 * @param node end of the path
	 * @return path, or null for the start itself and for a node that can't
	 *         be reached
	 */
	public NetworkPath getPath(DefaultNode node) {
		if (!lastEdges.containsKey(node)) {
			return null;
		}
		LinkedList edges = new LinkedList();
		while (lastEdges.containsKey(node)) {
			DefaultEdge edge = (DefaultEdge) lastEdges.get(node);
			edges.addFirst(edge);
			node = edge.getFrom();
		}
		return new NetworkPath(edges);
	}
}
