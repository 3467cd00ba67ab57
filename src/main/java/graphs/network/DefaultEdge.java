package graphs.network;

/**
 * Class represents a directed edge between two nodes.
 *
 */
public class DefaultEdge {

	private DefaultNode from;

	private DefaultNode to;

	/**
	 * Constructor
	 *
	 * @param from Node the edge starts at
	 * @param to Node the edge ends at
	 */
	public DefaultEdge(DefaultNode from, DefaultNode to) {
		this.from = from;
		this.to = to;
	}

	public DefaultNode getFrom() {
		return from;
	}

	public DefaultNode getTo() {
		return to;
	}
}
