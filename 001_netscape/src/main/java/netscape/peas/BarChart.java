package netscape.peas;

import java.awt.Color;
import java.awt.Graphics;

/**
* BarChart.java: a bar as many pixels high as its value
*/

public class BarChart extends java.applet.Applet {

   /**
    * The value comes from the parameter of the same name; none gives 0.
    */
   public void init() {
      String sValue = getParameter("value");
      // A value that is not a whole number makes parseInt throw from init.
      setValue((sValue == null) ? 0 : Integer.parseInt(sValue));
   }

   /**
    * The bar stands on the bottom edge.
    */
   public void paint(Graphics g) {
      g.setColor(Color.blue);
      // The top is the height minus the value, so the bar grows up from the bottom edge, 40 pixels
      // wide and 20 pixels in.
      g.fillRect(20, getSize().height - value, 40, value);
   }

   public int getValue() {
      return value;
   }

   public void setValue(int value) {
      this.value = value;
      // Repaints so that a new value shows at once.
      repaint();
   }

   private int value;
}
