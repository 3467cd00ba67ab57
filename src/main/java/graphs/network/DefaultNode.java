package graphs.network;

import java.util.ArrayList;
import java.util.List;

/**
 * Class represents a node of a network that knows its out-edges.
 *
 */
public class DefaultNode {

	/**
	 * Edges that start at this node
	 */
	private List outEdges = new ArrayList();

	public void addOutEdge(DefaultEdge edge) {
		outEdges.add(edge);
	}

	public List getOutEdges() {
		return outEdges;
	}
}
