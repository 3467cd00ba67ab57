/*
 * Stand-in for RePast's plot, which no package registry serves: only the
 * members that GraphApplet calls, with the drawing handed on to JFreeChart.
 */
package uchicago.src.sim.analysis.plot;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.event.AxisChangeEvent;
import org.jfree.chart.event.AxisChangeListener;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * A plot of numbered data sets of (x, y) points.
 */
public class RepastPlot extends ChartPanel {

  /**
   * True while the program, not the user, sets the x range
   */
  private boolean settingXRange = false;

  public RepastPlot(final ZoomListener listener) {
    super(ChartFactory.createXYLineChart(null, null, null, new XYSeriesCollection()));
    xAxis().addChangeListener(new AxisChangeListener() {
      public void axisChanged(AxisChangeEvent event) {
        if (!settingXRange) {
          listener.zoom((int) xAxis().getLowerBound(), (int) xAxis().getUpperBound());
        }
      }
    });
  }

  public void setTitle(String title) {
    getChart().setTitle(title);
  }

  public void setXRange(double min, double max) {
    settingXRange = true;
    xAxis().setRange(min, max);
    settingXRange = false;
  }

  /**
   * @param style "points" draws a mark at each point, anything else none
   */
  public void setMarksStyle(String style) {
    renderer().setDefaultShapesVisible("points".equals(style));
  }

  public int getNumDataSets() {
    return dataSets().getSeriesCount();
  }

  /**
   * Names a data set, creating it when it doesn't exist yet
   *
   * @param index not used by this stand-in
   */
  public void addLegend(int dataSet, String legend, int index) {
    dataSet(dataSet).setKey(legend);
  }

  /**
   * @param connected whether lines join the points of this data set
   */
  public void addPoint(int dataSet, double x, double y, boolean connected) {
    renderer().setSeriesLinesVisible(dataSet, connected);
    dataSet(dataSet).add(x, y);
  }

  /**
   * Removes the points of all data sets and keeps their names
   */
  public void clearPoints() {
    for (int i = 0; i < getNumDataSets(); i++) {
      dataSets().getSeries(i).clear();
    }
  }

  private XYSeries dataSet(int dataSet) {
    while (getNumDataSets() <= dataSet) {
      dataSets().addSeries(new XYSeries(String.valueOf(getNumDataSets()), false));
    }
    return dataSets().getSeries(dataSet);
  }

  private XYSeriesCollection dataSets() {
    return (XYSeriesCollection) getChart().getXYPlot().getDataset();
  }

  private ValueAxis xAxis() {
    return getChart().getXYPlot().getDomainAxis();
  }

  private XYLineAndShapeRenderer renderer() {
    return (XYLineAndShapeRenderer) getChart().getXYPlot().getRenderer();
  }
}
