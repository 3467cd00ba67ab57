package graphs.network;

import java.lang.reflect.Constructor;
import java.util.Vector;

/**
 * Class converts adjacency matrices into networks of nodes and edges.
 *
 */
public class NetworkConvertor {

	/**
	 * Creates one node for each row of the matrices and an edge from node i to
	 * node j for each nonzero entry (i, j) of each matrix.
	 *
	 * @param matrices Vector of AdjacencyMatrix objects over the same nodes
	 * @param nodeClass class of the nodes, a DefaultNode with a constructor
	 *          without arguments
	 * @param edgeClass class of the edges, a DefaultEdge with a constructor
	 *          taking the two nodes
	 * @return Vector of nodes in row order
	 */
	public static Vector matricesToNodes(Vector matrices, Class nodeClass,
			Class edgeClass) {
		Vector nodes = new Vector();
		try {
			int n = ((AdjacencyMatrix) matrices.get(0)).rows();
			Constructor edgeConstructor = edgeClass.getConstructor(
					DefaultNode.class, DefaultNode.class);
			for (int i = 0; i < n; i++) {
				nodes.add(nodeClass.getConstructor().newInstance());
			}
			for (int m = 0; m < matrices.size(); m++) {
				AdjacencyMatrix matrix = (AdjacencyMatrix) matrices.get(m);
				for (int i = 0; i < n; i++) {
					DefaultNode from = (DefaultNode) nodes.get(i);
					for (int j = 0; j < matrix.columns(); j++) {
						if (matrix.get(i, j) != 0) {
							DefaultNode to = (DefaultNode) nodes.get(j);
							from.addOutEdge((DefaultEdge) edgeConstructor.newInstance(from, to));
						}
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot create nodes or edges", e);
		}
		return nodes;
	}
}
