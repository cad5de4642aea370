/*
 * Places n points evenly on a circle that fits the panel and joins each point i to point i*f mod
 * n. setParameter only stores n and f, and the size used for drawing comes from resize events.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JPanel;

public class GrafikPanel extends JPanel {
  private int breite, hoehe, i;
  private int n = 250, f = 5;
  
  public GrafikPanel() {
    super();
    addComponentListener(new ComponentAdapter() {
      public void componentResized(ComponentEvent evt) {
        grafikPanelResized(evt);
      }
    });
    setPreferredSize(new Dimension(breite, hoehe));
  }
  
  public void setParameter(int n, int f) {
    this.n = n;
    this.f = f;
  }
  
  private void grafikPanelResized(ComponentEvent evt) {
    breite = getWidth();
    hoehe = getHeight();
  }
  
  protected void paintComponent(Graphics g) {
    super.paintComponent(g); 
    int ax [] =new int[n];
    int ay [] =new int[n];
    // The division is done in integers first: a 609x609 panel gives 304 - 10 = 294 pixels.
    double r = Math.min(breite, hoehe) / 2 - 10; 
    for(i = 0; i < n; i++) {
      // The angle starts at PI/2, and because screen y grows downward, point 0 sits straight below
      // the centre.
      ax[i] = breite/ 2 + (int)(r * Math.cos(Math.PI/2+2*Math.PI/n * i));
      ay[i] = hoehe/ 2 + (int)(r * Math.sin(Math.PI/2+2*Math.PI/n * i));
    }
    // connect each corner i with corner i*f (mod n)
    for(i = 0; i < n; i++)
      g.drawLine(ax[i],ay[i], ax [ i*f% n], ay[i*f%n]);
    g.drawPolygon(ax, ay, n);    
  }
}
