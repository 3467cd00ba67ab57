/*
 * Drives the applet as a user would: it enters an alpha range of 1 to 4, n = 30 and k = 2, clicks
 * run, and expects one plotted series whose points lie at x = 1, 2 and 3, each with a positive y.
 */
package graphs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.jfree.data.xy.XYDataset;
import org.junit.Test;

public class GraphAppletTest {

  @Test
  public void runPlotsLForEachAlpha() throws Exception {
    // A one-element array lets the anonymous Runnable pass the dataset out, since locals it
    // captures must be final.
    final XYDataset[] data = new XYDataset[1];
    // invokeAndWait blocks until run returns, so data[0] is filled before the assertions read it.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        GraphApplet applet = new GraphApplet();
        applet.txtAlphaStart.setText("1");
        applet.txtAlphaEnd.setText("4");
        applet.txtN.setText("30");
        applet.txtK.setText("2");
        applet.btnRun.doClick();
        data[0] = applet.plot.getChart().getXYPlot().getDataset();
        applet.dispose();
      }
    });
    assertEquals(1, data[0].getSeriesCount());
    assertEquals(3, data[0].getItemCount(0));
    for (int i = 0; i < 3; i++) {
      assertEquals(i + 1, data[0].getXValue(0, i), 0);
      assertTrue(data[0].getYValue(0, i) > 0);
    }
  }
}
