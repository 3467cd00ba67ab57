/*
 * Stand-in for RePast's plot, which no package registry serves: only what
 * GraphApplet uses.
 */
package uchicago.src.sim.analysis.plot;

/**
 * Told the new x range when the user zooms a RepastPlot.
 */
public interface ZoomListener {

  void zoom(int start, int end);
}
