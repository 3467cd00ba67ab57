package graphs.network;

import java.util.List;

/**
 * Class represents a path through a network as its list of edges.
 *
 */
public class NetworkPath {

	/**
	 * Edges in order from the start of the path
	 */
	private List edges;

	/**
	 * Constructor
	 *
	 * @param edges Edges in order from the start of the path
	 */
	public NetworkPath(List edges) {
		this.edges = edges;
	}

	/**
	 * Returns the number of edges on the path
	 *
	 * @return path length
	 */
	public int size() {
		return edges.size();
	}
}
