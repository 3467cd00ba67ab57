/*
 * Checks Graph's path length, random wiring and alpha sweep, and Vertex hashing, through small
 * hand-built or generated adjacency matrices.
 */
package graphs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import graphs.network.AdjacencyMatrix;
import graphs.network.AdjacencyMatrixFactory;

import java.util.HashSet;

import org.junit.Test;

public class GraphTest {

	/**
	 * Sets both (a, b) and (b, a) to 1 for each pair, so every undirected edge appears twice; the
	 * factory shown ignores the type argument.
	 */
	private static AdjacencyMatrix undirected(int n, int[][] edges) {
		AdjacencyMatrix m = AdjacencyMatrixFactory.createAdjacencyMatrix(n, n, 2);
		for (int[] e : edges) {
			m.set(e[0], e[1], 1);
			m.set(e[1], e[0], 1);
		}
		return m;
	}

	@Test
	public void characteristicPathLengthIsMedianOfNodeAverages() {
		Graph g = new Graph();
		// Path 0-1-2-3: node averages 2, 4/3, 4/3, 2.
		assertEquals(5.0 / 3, g.characteristicPathLength(
				undirected(4, new int[][] { { 0, 1 }, { 1, 2 }, { 2, 3 } })), 1e-9);
		// Edge 0-1 and an isolated node 2: averages 1, 1, 0; unreached nodes are left out.
		assertEquals(1.0, g.characteristicPathLength(
				undirected(3, new int[][] { { 0, 1 } })), 1e-9);
	}

	@Test
	public void alphaGraphHasKTimesNHalfEdges() {
		int n = 30;
		AdjacencyMatrix m = new Graph().generateAlphaGraph(n, 0, 3, 4);
		int edges = 0;
		for (int i = 0; i < n; i++) {
			assertEquals(0, m.get(i, i), 0);
			for (int j = 0; j < n; j++) {
				assertEquals(m.get(i, j), m.get(j, i), 0);
				assertTrue(m.get(i, j) == 0 || m.get(i, j) == 1);
				edges += (int) m.get(i, j);
			}
		}
		// Entries count each edge twice, so 4n = 120 entries mean 60 edges, k * n / 2 with k = 4.
		assertEquals(4 * n, edges);
	}

	@Test
	public void connectRandomlyReachesAverageDegree() {
		Graph g = new Graph(50);
		g.connectRandomly(4);
		// Average degree is 2E / n, since each edge adds one to the degree of both ends.
		assertTrue(2.0 * g.countEdges() / 50 >= 4);
	}

	@Test
	public void equalVerticesAreOneHashKey() {
		// Passes only if equal Vertex numbers give equal hash codes and equals returns true.
		HashSet<Vertex> set = new HashSet<>();
		set.add(new Vertex(3));
		assertTrue(set.contains(new Vertex(3)));
	}

	@Test
	public void alphaSweepGivesOneLForEachAlpha() {
		// The test expects four values, each at least 1.
		double[] y = new Graph().alpha(40, 0, 2, 5, 1, 4);
		assertEquals(4, y.length);
		for (double l : y) {
			assertTrue(l >= 1);
		}
	}
}
