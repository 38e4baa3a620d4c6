package netscape.peas;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
* StatusBar.java: a bar filled to its percent (0 to 100) of its width, with the percent as text
*/

public class StatusBar extends java.applet.Applet {

   /**
    * The percent comes from the parameter of the same name; none gives 0.
    */
   public void init() {
      String sPercent = getParameter("percent");
      // A percent that is not a whole number makes parseInt throw from init.
      setPercent((sPercent == null) ? 0 : Integer.parseInt(sPercent));
   }

   public void paint(Graphics g) {
      Dimension size = getSize();
      g.setColor(Color.blue);
      // Multiplies before dividing, so the percent is not lost to integer division: 50 on a
      // 200-pixel bar fills 100 pixels.
      g.fillRect(0, 0, size.width * percent / 100, size.height);
      g.setColor(Color.black);
      // Offset by about half the text's size, to sit near the middle.
      g.drawString(percent + "%", size.width / 2 - 10, size.height / 2 + 5);
   }

   public int getPercent() {
      return percent;
   }

   public void setPercent(int percent) {
      this.percent = percent;
      repaint();
   }

   private int percent;
}
