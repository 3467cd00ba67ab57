package graphs;

import cern.colt.list.DoubleArrayList;
import cern.jet.random.Uniform;
import cern.jet.stat.Descriptive;

import graphs.network.AdjacencyMatrix;
import graphs.network.AdjacencyMatrixFactory;
import graphs.network.DefaultEdge;
import graphs.network.DefaultNode;
import graphs.network.NetworkConvertor;
import graphs.network.NetworkPath;
import graphs.network.ShortestNetworkPath;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * Class implements working with graphs. Algorithm to create a graph with given
 * vertices where the probability of an edge depends on the similarity of two
 * vertices (number of common neighbours), and to measure the characteristic
 * path length of the resulting networks.
 *
 */
public class Graph {

	/**
	 * Adjacency matrix representing the graph
	 */
	private int[][] matrix;

	/**
	 * Array holding Vertex objects
	 */
	private ArrayList vertices = new ArrayList();

	/**
	 * Number of vertices in graph
	 */
	private double n = 0;

	/**
	 * Constructor
	 *
	 * @param n Number of vertices
	 */
	public Graph(double n) {
		// n is truncated to int for the matrix size, while the double is kept for loop bounds and
		// the degree arithmetic.
		matrix = new int[(int) n][(int) n];
		this.n = n;

		// init with Os and init Vertex objects
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				matrix[i][j] = 0;
			}
			vertices.add(new Vertex(i));
		}
	}


	/**
	 * Constructor
	 *
	 */
	public Graph() {
		// Leaves the matrix null; generateAlphaGraph calls initGraph before anything reads it.
		matrix = null;
	}

	/**
	 * Initializes the adjacency matrix and adds the vertices
	 *
	 * @param n Number of vertices
	 */
	private void initGraph(int n) {
		matrix = new int[n][n];
		this.n = n;

		// init with Os and init Vertex objects
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				matrix[i][j] = 0;
			}
			// Vertex IDs run from 0 to n-1 and double as matrix indices.
			vertices.add(new Vertex(i));
		}
	}

	/**
	 * Prints the adjacency matrix in the console
	 */
	public void print() {
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				System.out.print(matrix[i][j] + "|");
			}
			System.out.println();
		}
	}

	/**
	 * Does nothing
	 */
	public void alpha() {

	}

	/**
	 * Returns the sum of all matrix entries divided by the number of vertices
	 *
	 * @return average degree of a graph
	 */
	private double averageDegree() {
		// Each undirected edge is stored in both directions, so the sum is 2m and the result is
		// 2m/n; e.g. 150 edges on 100 vertices gives 3.
		double sum = 0;
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				sum += matrix[i][j];
			}
		}
		return sum / n;
	}

	/**
	 * Connects random vertices until the given average degree is reached.
	 *
	 * @param k target average degree
	 */
	public void connectAllRandomly(double k) {
		exitIfImpossible(k);

		// REMINDER:
		// k == 2 * m / n
		// m == number of edges and n == number of nodes
		while (averageDegree() < k) {

			// try to draw new random edges in each iteration
			for (int it = 0; it < k; it++) {

				// Both ends are drawn independently. A self-pair or an already linked pair wastes
				// the draw, so the outer loop may need several rounds.
				int rn1 = Uniform.staticNextIntFromTo(0, (int) n - 1);
				int rn2 = Uniform.staticNextIntFromTo(0, (int) n - 1);

				Vertex v1 = (Vertex) vertices.get(rn1);
				Vertex v2 = (Vertex) vertices.get(rn2);

				// same object -> no edge on itself
				if (v1.equals(v2)) {
					continue;
				}

				// Only an empty pair is filled, which keeps the matrix symmetric with entries of 0
				// or 1.
				if (matrix[v1.getId()][v2.getId()] == 0
						&& matrix[v2.getId()][v1.getId()] == 0) {
					matrix[v1.getId()][v2.getId()]++;
					matrix[v2.getId()][v1.getId()]++;
				}
			}
		}
	}

	/**
	 * Only connects random vertices until the given degree is reached.
	 *
	 * @param degree target average degree
	 */
	public void connectRandomly(double degree) {
		exitIfImpossible(degree);

		// k == 2m/n <-> m == k*n/2 (k == average degree)
		// m == number of edges and n == number of nodes
		while (averageDegree() < degree) {

			// try to draw new random edges in each iteration
			for (int it = 0; it < degree; it++) {

				int rn1 = Uniform.staticNextIntFromTo(0, (int) n - 1);
				int rn2 = Uniform.staticNextIntFromTo(0, (int) n - 1);

				Vertex v1 = (Vertex) vertices.get(rn1);
				Vertex v2 = (Vertex) vertices.get(rn2);

				// same object -> no edge on itself
				if (v1.equals(v2)) {
					continue;
				}

				if (matrix[v1.getId()][v2.getId()] == 0
						&& matrix[v2.getId()][v1.getId()] == 0) {
					matrix[v1.getId()][v2.getId()]++;
					matrix[v2.getId()][v1.getId()]++;
				}
			}
		}
	}

	/**
	 * Exits when given degree is higher than n - 1, twice the number of
	 * possible edges divided by the number of vertices.
	 *
	 * @param k average degree to check
	 */
	private void exitIfImpossible(double k) {
		// E.g. n = 100 accepts k up to 99. Exceeding it ends the whole JVM, not just this call.
		if (k > n - 1) {
			System.out
					.println("The average degree is larger than the number of possible edges.");
			System.exit(-1);
		}
	}

	/**
	 * Depending on the alpha value and k a graph with n vertices and a number
	 * of edges is created in which the probability of an edge between two
	 * vertices depends on their similarity (number of common neighbours).
	 *
	 * @param alpha alpha value specifies the steepness of the probability
	 *          function: for low alpha values low similarity values have more
	 *          weight, for high alpha values rather only high scores have weight
	 * @param k target average degree (k * n / 2 edges are aimed to draw)
	 */
	public void connectAlpha(double alpha, double k) {
		exitIfImpossible(k);

		double epsilon = Math.pow(10.0d, -10.0d); // set epsilon value close to zero to be able to represent the edge case M = 0

		// k == 2m/n <-> m == k*n/2
		// helper current number of edges
		double edges = countEdges();

		// The target edge count is m = k*n/2; e.g. k = 10 and n = 1000 aims for 5000 edges. Each
		// outer pass visits every vertex at most once.
		while (edges < ((k * n) / 2)) {

			// iterate over each vertex
			int i = 0;
			while (i < n && edges < ((k * n) / 2)) {

				// helper
				double sumJnorm = 0;
				// vector[j] stays 0 for j == i and for existing neighbours, so those pairs can
				// never be drawn again.
				double[] vector = new double[(int) n];

				// iterate over vertices vis-a-vis vertex i
				int j = 0;
				while (j < n && edges < ((k * n) / 2)) {

					// all other vertices than i
					if (j != i) {
						// alter computation of vector value according to
						// A) edge
						// B) no edge but M within bounds
						// C) M == 0
						// D) M > bound
						double temp = 0;
						if (matrix[i][j] == 0) {
							double M = computeM(i, j);

							// depending on M, temp value is computed

							if (k > M && M > 0) { // B
								// The weight grows from epsilon toward 1 as M approaches k; e.g. M
								// = 5, k = 10 and alpha = 2 give about 0.25. A higher alpha pushes
								// low-similarity weights toward epsilon.
								temp = Math.pow((M / k), alpha) * (1 - epsilon) + epsilon;
								vector[j] = temp;
							} else if (M >= k) { // D
								temp = 1;
								vector[j] = temp;
							} else if (M == 0) { // C
								temp = epsilon;
								vector[j] = temp;
							}
						}
						sumJnorm += temp;
					}

					// next vertex
					j++;
				}

				// compute normalized values
				Interval[] ticks = new Interval[vector.length];
				double lastValue = 0;
				j = 0;
				while (j < n) {
					if (j != i) {
						if (sumJnorm > 0) {
							// After division the weights for j != i sum to 1, so the intervals
							// tile [0, 1). If every other vertex is already a neighbour, sumJnorm
							// is 0 and all intervals are empty.
							vector[j] = vector[j] / sumJnorm;
						}

						// number line for simulation
						ticks[j] = new Interval(lastValue, lastValue + vector[j]);
						lastValue += vector[j];
					}
					j++;
				}

				// simulation: decide whether edges are put via random draw on
				// number line
				double rn = Uniform.staticNextDoubleFromTo(0d, 1d);

				// iterate over each vertex again to decide whether an edge is
				// placed in the adjacency matrix based on the drawn random number
				j = 0;
				double _edges = edges;
				while (j < n && _edges < ((k * n) / 2)) {
					if (j != i) {
						Interval currentInterval = ticks[j];
						// The intervals are half-open and disjoint, so at most one edge is added
						// for vertex i per pass. Zero-width intervals never match.
						if ((currentInterval.from <= rn) && (rn < currentInterval.to)) {
							matrix[i][j] = 1;
							matrix[j][i] = 1;
							_edges++;
						}
					}
					j++;
				}
				// Recount from the matrix so that both loop conditions see the edges just added
				// for vertex i.
				edges = countEdges();
				i++;
			}
		}
	}

	/**
	 * Counts the common neighbours of two vertices
	 */
	private double computeM(int i, int j) {
		double m = 0;
		for (int k = 0; k < n; k++) {
			// The diagonal is never set, so i and j themselves never count as common neighbours.
			if (matrix[i][k] != 0 && matrix[j][k] != 0) {
				m++;
			}
		}
		return m;
	}

	public int countEdges() {
		int edges = 0;
		for (int i = 0; i < n; i++) {
			// Only the lower triangle is read, so each undirected edge counts once.
			for (int j = 0; j < i; j++) {
				if (matrix[i][j] != 0) {
					edges++;
				}
			}
		}
		return edges;
	}

	/**
	 * Class representing a virtual number line as interval with from and to.
	 *
	 */
	private class Interval {

		/**
		 * Start value of interval
		 */
		double from;

		/**
		 * End value of interval
		 */
		double to;

		/**
		 * Constructor
		 *
		 * @param from Start value
		 * @param to End value
		 */
		public Interval(double from, double to) {
			this.to = to;
			this.from = from;
		}
	}

	public AdjacencyMatrix generateAlphaGraph(int n, int logk, double alpha,
			double k) {
		initGraph(n);
		// Random seed edges give the later alpha draws nonzero common-neighbour counts. With logk
		// = 0 every M starts at 0, so the first draws are uniform.
		if (logk > 0) {
			connectRandomly(logk);
		}
		System.out.println("Create graph with alpha: " +alpha +", k:"+k+", n:" + n);
		connectAlpha(alpha, k);

		// convert to AdjacencyMatrix
		AdjacencyMatrix m = AdjacencyMatrixFactory.createAdjacencyMatrix(
				matrix.length, matrix.length, 2);
		for (int i = 0; i < matrix.length; i++) {
			for (int j = 0; j < matrix[i].length; j++) {
				m.set(i, j, matrix[i][j]);
			}
		}

		return m;
	}

	public double characteristicPathLength(AdjacencyMatrix adjMatrix) {

		// get network as vector of Nodes
		Vector networks = new Vector();
		networks.add(adjMatrix);
		Vector nodes = NetworkConvertor.matricesToNodes(networks,
				DefaultNode.class, DefaultEdge.class);

		// compute L for each Node
		Iterator iter = nodes.iterator();
		double L[] = new double[nodes.size()];
		int i = 0;
		double cantReachNodeCtr = 0;
		while (iter.hasNext()) {

			// compute L for current node
			// start at current node and compute the average over shortest paths
			DefaultNode node = (DefaultNode) iter.next();
			ShortestNetworkPath sp = new ShortestNetworkPath(nodes, node);
			double sumDistances = 0;
			double reachableNodes = 0;
			for (Iterator iteratorInSP = nodes.iterator(); iteratorInSP.hasNext();) {
				// get path from start to current node
				DefaultNode node1 = (DefaultNode) iteratorInSP.next();

				NetworkPath networkPath = sp.getPath(node1);

				// Unreachable nodes are left out of this node's average; a node that reaches none
				// gets 0.
				if (networkPath != null) {
					// increase sums to compute average path length
					sumDistances += networkPath.size();
					reachableNodes++;
				} else {
					// else count
					++cantReachNodeCtr;
				}
			}

			// compute average path length of current node
			if (reachableNodes > 0) {
				L[i] = sumDistances / reachableNodes;
			} else {
				L[i] = 0;
			}
			i++;
		}
		// The median of the per-node averages is returned, so a few isolated nodes move it less
		// than a mean would.
		DoubleArrayList L_list = new DoubleArrayList(L);
		// Descriptive.median reads its list as sorted data.
		L_list.sort();

		// return the median of all L_i
		return Descriptive.median(L_list);
	}

	public double[] alpha(int n, int logk, double minAlpha,
			double maxAlpha, double stepSize, double k) {

		// create networks with different alpha values
		ArrayList avgPathLengths = new ArrayList();
		// i accumulates stepSize; e.g. 2 to 10 with step 1 yields nine networks, with results kept
		// in alpha order.
		for (double i = minAlpha; i <= maxAlpha; i = i + stepSize) {
			AdjacencyMatrix nw = generateAlphaGraph(n, logk, i, k);

			// compute characteristic path length (L)
			avgPathLengths.add(new Double(characteristicPathLength(nw)));
		}

		// convert results to array
		double[] y = new double[avgPathLengths.size()];
		for (int i = 0; i < avgPathLengths.size(); i++) {
			y[i] = ((Double) avgPathLengths.get(i)).doubleValue();
		}

		return y;
	}

	/**
	 * Method creates a graph of n vertices without initial random connections
	 * and returns its characteristic path length.
	 *
	 * @param n number of vertices
	 * @param k target average degree
	 * @param alpha alpha value specifies the steepness of the probability
	 *          function
	 * @return characteristic path length of the created graph
	 */
	public double alpha(int n, int k, int alpha) {


		// create network with the given alpha value
		AdjacencyMatrix nw = generateAlphaGraph(n, 0, alpha, k);

		// The graph starts without seed edges (logk 0), so every edge comes from the alpha
		// process.
		return characteristicPathLength(nw);
	}

	/**
	 * Point test...
	 *
	 * @param arg
	 */
	public static void main(String[] arg) {

		Graph g = new Graph();
		// Result index 0 belongs to alpha 2, so y[i - 2] is the value for alpha i.
		double[] y = g.alpha(1000, 0, 2, 10, 1, 10);
		for (int i = 2; i <= 10; i++) {
			System.out.println("L(" + i + ")=" + y[i - 2]);
		}
	}

}
