/*
 * Builds a fixed-size window, centred on screen, with the drawing panel and two spinners for
 * corner count and factor. Any spinner change calls neu, which hands both values to the panel and
 * repaints the frame so the figure is redrawn.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Herzkurve extends JFrame {
  private GrafikPanel zeichenFlaeche = new GrafikPanel();
  private JSpinner jSpinner1 = new JSpinner();
  /**
   * The corner count ranges from 200 to 400 in steps of 1 and starts at 250.
   */
  private SpinnerNumberModel jSpinner1Model = new SpinnerNumberModel(250, 200, 400, 1);
  private JSpinner jSpinner2 = new JSpinner();
  /**
   * The spinner's factor ranges from 1 to 20, and neu adds 1 before passing it on.
   */
  private SpinnerNumberModel jSpinner2Model = new SpinnerNumberModel(4, 1, 20, 1);
  private JLabel jLabel1 = new JLabel();
  private JLabel jLabel2 = new JLabel();
  private JLabel jLabel3 = new JLabel();
  
  public Herzkurve(String title) {
    super(title);
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    int frameWidth = 900;
    int frameHeight = 669;
    setSize(frameWidth, frameHeight);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    int x = (d.width - getSize().width) / 2;
    int y = (d.height - getSize().height) / 2;
    setLocation(x, y);
    setResizable(false);
    Container cp = getContentPane();
    // There is no layout manager, so each component is placed by the explicit bounds below.
    cp.setLayout(null);
    // Resizing the panel fires its resize listener, which stores 609 as the width and height used
    // for drawing.
    zeichenFlaeche.setBounds(16, 8, 609, 609);
    cp.add(zeichenFlaeche);
    jSpinner1.setBounds(768, 168, 41, 49);
    jSpinner1.setValue(250);
    // setModel replaces the spinner's model, so the value shown afterwards is the model's own
    // start value of 250.
    jSpinner1.setModel(jSpinner1Model);
    jSpinner1.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent evt) {
        jSpinner1_StateChanged(evt);
      }
    });
    
    cp.add(jSpinner1);
    jSpinner2.setBounds(768, 232, 41, 49);
    jSpinner2.setValue(4);
    jSpinner2.setModel(jSpinner2Model);
    jSpinner2.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent evt) {
        jSpinner2_StateChanged(evt);
      }
    });
    
    cp.add(jSpinner2);
    jLabel1.setBounds(664, 48, 203, 57);
    jLabel1.setText("Herz-Ornament");
    jLabel1.setHorizontalAlignment(JLabel.CENTER);
    jLabel1.setFont(new Font("Dialog", Font.BOLD + Font.ITALIC, 26));
    jLabel1.setForeground(Color.RED);
    cp.add(jLabel1);
    jLabel2.setBounds(680, 184, 75, 25);
    jLabel2.setText("Eckenzahl");
    jLabel2.setFont(new Font("Dialog", Font.BOLD, 14));
    cp.add(jLabel2);
    jLabel3.setBounds(680, 240, 67, 33);
    jLabel3.setText("Faktor");
    jLabel3.setFont(new Font("Dialog", Font.BOLD, 14));
    cp.add(jLabel3);
    setVisible(true);
  }
  
  /**
   * The second spinner's value plus one becomes the factor, so its start value 4 yields 5, which
   * matches the panel's initial f.
   */
  public void neu() {
    zeichenFlaeche.setParameter(Integer.parseInt(jSpinner1.getValue().toString()),
                                Integer.parseInt(jSpinner2.getValue().toString())+1);
    // setParameter does not repaint, so the frame is repainted here, which redraws the panel too.
    repaint();
  }
  
  /**
   * The constructor makes the window visible itself, so main only has to create it.
   */
  public static void main(String[] args) {
    new Herzkurve("Herzkurve");
  }
  
  public void jSpinner1_StateChanged(ChangeEvent evt) {
    neu();
  }
  
  public void jSpinner2_StateChanged(ChangeEvent evt) {
    neu();
  }
}
