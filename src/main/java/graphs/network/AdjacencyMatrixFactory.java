package graphs.network;

/**
 * Class creates adjacency matrices.
 *
 */
public class AdjacencyMatrixFactory {

	/**
	 * Creates an empty adjacency matrix
	 *
	 * @param rows Number of rows
	 * @param cols Number of columns
	 * @param type kind of the entries; every kind is held as double
	 * @return new matrix with all entries 0
	 */
	public static AdjacencyMatrix createAdjacencyMatrix(int rows, int cols,
			int type) {
		return new AdjacencyMatrix(rows, cols);
	}
}
