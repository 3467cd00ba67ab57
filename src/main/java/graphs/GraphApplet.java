/*
 * Swing window that reads an alpha range, N and k from text fields and, when Run is pressed,
 * builds one graph per integer alpha through Graph.alpha and plots each graph's characteristic
 * path length as a point. The constructor lays out the components, sizes the frame and shows it,
 * so creating the object is enough to open the window.
 */
package graphs;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import uchicago.src.sim.analysis.plot.RepastPlot;
import uchicago.src.sim.analysis.plot.ZoomListener;

public class GraphApplet extends JFrame{

  RepastPlot plot = null;
  JLabel lblAlphaStart = new JLabel();
  JLabel lblAlphaEnd = new JLabel();
  JLabel lblN = new JLabel();
  JLabel lblK = new JLabel();
  JTextField txtK = new JTextField();
  JTextField txtAlphaStart = new JTextField();
  JTextField txtAlphaEnd = new JTextField();
  JTextField txtN = new JTextField();
  JPanel pnlResult = new JPanel();
  JButton btnRun = new JButton();

  public GraphApplet() {
    try {
      jbInit();
      this.setSize(550,500);
      this.repaint();
      this.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // With a null layout each component appears only where its setBounds rectangle puts it.
    getContentPane().setLayout(null);
    lblAlphaStart.setText("Start-Alpha");
    lblAlphaStart.setBounds(new Rectangle(7, 59, 88, 24));
    txtAlphaEnd.setText("10");
    txtAlphaEnd.setBounds(new Rectangle(104, 83, 59, 22));
    txtN.setText("100");
    txtN.setBounds(new Rectangle(104, 106, 59, 22));
    txtAlphaStart.setText("1");
    txtAlphaStart.setBounds(new Rectangle(104, 60, 59, 22));
    txtK.setText("2");
    txtK.setBounds(new Rectangle(104, 129, 59, 22));
    lblK.setText("k");
    lblK.setBounds(new Rectangle(8, 125, 86, 28));
    lblN.setText("N");
    lblN.setBounds(new Rectangle(7, 103, 90, 25));
    pnlResult.setBounds(new Rectangle(9, 164, 517, 298));
    btnRun.setBounds(new Rectangle(214, 58, 65, 23));
    btnRun.setText("Run");
    lblAlphaEnd.setText("End-Alpha");
    lblAlphaEnd.setBounds(new Rectangle(7, 81, 71, 24));

    // The zoom callback is empty, so zoom events from the plot change nothing here.
    plot = new RepastPlot(new ZoomListener(){
      public void zoom(int start, int end) {

      }
    });
    plot.setTitle("Characteristic path length");
    plot.setXRange(0,40);
    plot.setMarksStyle("points");
    plot.setLayout(null);

    plot.setBounds(new Rectangle(9, 164, 517, 298));
    getContentPane().add(plot);
    getContentPane().add(btnRun);
    getContentPane().add(lblK);
    getContentPane().add(lblAlphaEnd);
    getContentPane().add(txtK);
    getContentPane().add(txtAlphaEnd);
    getContentPane().add(txtAlphaStart);
    getContentPane().add(lblN);
    getContentPane().add(lblAlphaStart);
    getContentPane().add(txtN);

    plot.addLegend(plot.getNumDataSets(), "L", plot.getNumDataSets());
    btnRun.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {

        plot.clearPoints();
        plot.setXRange(0,40);
        // The whole run happens inside this handler, so the plot is painted immediately after each
        // step rather than only once the handler returns.
        plot.paintImmediately(new Rectangle(0,0,1000,1000));
        // Non-numeric text makes Double.parseDouble throw, and the run stops before any graph is
        // built.
        double minAlpha = Double.parseDouble(txtAlphaStart.getText());
        double maxAlpha = Double.parseDouble(txtAlphaEnd.getText());
        double k = Double.parseDouble(txtK.getText());
        double n = Double.parseDouble(txtN.getText());
        Graph g = new Graph();

        // Alpha is truncated to an int and the end is exclusive: start 1 and end 10 give alphas 1
        // to 9. A k above n - 1 makes Graph end the JVM.
        for(int x = (int)minAlpha; x < maxAlpha; x++) {
          // After x passes 40 the axis slides to show the last 40 units, for example 5 to 45 at x
          // = 45.
          if(x > 40) {
            plot.setXRange(x-40,x);
          }
          // k is truncated too, so 2.7 runs as 2.
          double y= g.alpha((int)n, (int)k, x);
          plot.addPoint(0,x, y, true);
          plot.paintImmediately(new Rectangle(0,0,1000,1000));
        }
      }
    });

  }

  public static void main(String[] arg) {

    new GraphApplet();


  }
}
