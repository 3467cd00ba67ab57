package graphs.network;

/**
 * Class represents a network as a matrix whose entry (i, j) is the strength
 * of the edge from node i to node j; 0 means no edge.
 *
 */
public class AdjacencyMatrix {

	/**
	 * Matrix entries
	 */
	private double[][] values;

	/**
	 * Constructor
	 *
	 * @param rows Number of rows
	 * @param cols Number of columns
	 */
	public AdjacencyMatrix(int rows, int cols) {
		values = new double[rows][cols];
	}

	public void set(int row, int col, double value) {
		values[row][col] = value;
	}

	public double get(int row, int col) {
		return values[row][col];
	}

	public int rows() {
		return values.length;
	}

	public int columns() {
		return values.length == 0 ? 0 : values[0].length;
	}
}
