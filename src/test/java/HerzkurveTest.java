/*
 * JUnit tests that build the Herzkurve frame on the Swing event thread and compare its drawing
 * panel pixel by pixel against a separately built GrafikPanel of the same size and parameters.
 * starte must run first in each frame test: it fills panel, spinner and labels from the content
 * pane. bild paints a panel into an image, and zeichnet checks the frame's output against
 * vorlage's reference.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class HerzkurveTest {
  private Herzkurve frame;
  private GrafikPanel panel;
  /**
   * Filled in content pane order, so index 0 is the Eckenzahl spinner and index 1 the Faktor
   * spinner.
   */
  private List<JSpinner> spinner = new ArrayList<>();
  private List<String> labels = new ArrayList<>();

  private void starte() throws Exception {
    SwingUtilities.invokeAndWait(() -> frame = new Herzkurve("Herzkurve"));
    for (Component c : frame.getContentPane().getComponents()) {
      if (c instanceof GrafikPanel) panel = (GrafikPanel) c;
      if (c instanceof JSpinner) spinner.add((JSpinner) c);
      if (c instanceof JLabel) labels.add(((JLabel) c).getText());
    }
    // Lets the layout's size reach the panel, since bild sizes its image from getWidth and
    // getHeight.
    warte();
  }

  // runs what the event thread still has queued, such as the resize event that sets the panel's size
  private static void warte() throws Exception {
    SwingUtilities.invokeAndWait(() -> { });
  }

  private static BufferedImage bild(GrafikPanel p) throws Exception {
    BufferedImage img = new BufferedImage(p.getWidth(), p.getHeight(), BufferedImage.TYPE_INT_RGB);
    // Painting runs on the event thread, into an image as large as the panel, so an unsized panel
    // cannot be painted.
    SwingUtilities.invokeAndWait(() -> p.paint(img.getGraphics()));
    return img;
  }

  private static int[] pixel(BufferedImage img) {
    return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
  }

  // a panel of the frame's size, 609 x 609, given n and f as the spinners hand them on
  private static GrafikPanel vorlage(int n, int f) throws Exception {
    GrafikPanel p = new GrafikPanel();
    SwingUtilities.invokeAndWait(() -> p.setSize(609, 609));
    warte();
    p.setParameter(n, f);
    return p;
  }

  private void zeichnet(int n, int f) throws Exception {
    // Expected pixels come first; any single differing pixel fails the test.
    assertArrayEquals(pixel(bild(vorlage(n, f))), pixel(bild(panel)));
  }

  @After
  public void schliesse() throws Exception {
    // Only frame tests create a frame; the pure panel test leaves it null.
    if (frame != null) SwingUtilities.invokeAndWait(frame::dispose);
  }

  @Test
  public void startOeffnetFensterMitHerzOrnament() throws Exception {
    starte();
    assertEquals("Herzkurve", frame.getTitle());
    assertEquals(new Dimension(900, 669), frame.getSize());
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // The frame is centred on the screen, with integer division rounding each offset down.
    assertEquals(new Point((d.width - 900) / 2, (d.height - 669) / 2), frame.getLocation());
    assertFalse(frame.isResizable());
    assertEquals(new Rectangle(16, 8, 609, 609), panel.getBounds());
    assertEquals(List.of("Herz-Ornament", "Eckenzahl", "Faktor"), labels);
    assertEquals(250, spinner.get(0).getValue());
    assertEquals(4, spinner.get(1).getValue());
    // The Faktor spinner shows 4, but the reference uses f = 5, one more than the spinner value.
    zeichnet(250, 5);
  }

  @Test
  public void eckenzahlZeichnetNeuUndWeistFremdeWerteAb() throws Exception {
    starte();
    JFormattedTextField feld = ((JSpinner.DefaultEditor) spinner.get(0).getEditor()).getTextField();
    SwingUtilities.invokeAndWait(() -> {
      feld.setText("999");
      // 999 is outside what the spinner accepts, so commitEdit throws and the value and drawing
      // stay unchanged.
      assertThrows(ParseException.class, feld::commitEdit);
    });
    assertEquals(250, spinner.get(0).getValue());
    zeichnet(250, 5);
    SwingUtilities.invokeAndWait(() -> spinner.get(0).setValue(300));
    zeichnet(300, 5);
  }

  @Test
  public void faktorEinsZeichnetDieHerzkurve() throws Exception {
    starte();
    SwingUtilities.invokeAndWait(() -> spinner.get(1).setValue(1));
    // Faktor 1 reaches the panel as f = 2.
    zeichnet(250, 2);
  }

  @Test
  public void schliessenGibtDasFensterFrei() throws Exception {
    starte();
    SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    // A closing event alone disposes the frame.
    assertFalse(frame.isDisplayable());
  }

  @Test
  public void eckenLiegenAufDemKreisUndWerdenMitIMalFVerbunden() throws Exception {
    // 300 x 200 after a resize: r = 200 / 2 - 10 = 90 about (150, 100); with n = 4, f = 3 the corners
    // are bottom 0, left 1, top 2, right 3, and 1 is joined to 3, but 2 not to 0.
    GrafikPanel p = vorlage(4, 3);
    SwingUtilities.invokeAndWait(() -> p.setSize(300, 200));
    warte();
    BufferedImage img = bild(p);
    // Any pixel with the background colour counts as undrawn.
    int leer = p.getBackground().getRGB();
    assertNotEquals("erste Ecke unten", leer, img.getRGB(150, 190));
    assertNotEquals("Sehne 1 nach 3", leer, img.getRGB(120, 100));
    // (105, 55) is the midpoint of the outline edge from corner 1 at (60, 100) to corner 2 at
    // (150, 10).
    assertNotEquals("Umriss", leer, img.getRGB(105, 55));
    assertEquals("keine Sehne 2 nach 0", leer, img.getRGB(150, 150));
    assertEquals("ausserhalb des Kreises", leer, img.getRGB(150, 5));
  }
}
