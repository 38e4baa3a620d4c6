import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
* ShowText.java
*/

public class ShowText extends java.applet.Applet {

   /******************************************************************************
    * NAME
    *    init()
    * DESCRIPTION
    *    Basic setup code for the applet
    ******************************************************************************/

   public void init() {
      // A missing "message" parameter arrives as null, and setMessage swaps in a default text, so
      // the field is never left null here.
      setMessage(getParameter("message"));
      setFont(new Font("TimesRoman", Font.BOLD | Font.ITALIC, 36));
   }

   /******************************************************************************
    * NAME
    *    paint(Graphics g)
    * INPUTS
    *    Graphics -- The graphics packages that does the drawing
    *  DESCRIPTION
    *     Repaint the screen
    ******************************************************************************/

   public void paint(Graphics g) {
      // The gray copy is drawn first, 3 pixels right of and 5 below the black one, so the black
      // text overlaps it as a drop shadow.
      g.setColor(Color.gray);
      g.drawString(message, 20, 45);

      g.setColor(Color.black);
      g.drawString(message, 17, 40);
   }

   /******************************************************************************
    * NAME
    *   getMessage()
    * DESCRIPTION
    *   Returns the message to be displayed
    ******************************************************************************/

   public String getMessage() {
      return message;
   }

   /******************************************************************************
    * NAME
    *   setMessage(String message)
    * INPUTS
    *   String message -- The messge to be displayed
    * DESCRIPTION
    *   The user specified message to be displayed
    ******************************************************************************/

   public void setMessage(String message) {
      this.message = message;

      // A null message is never stored through this setter, so paint always has text to draw.
      if(this.message == null) {
         this.message = "Netscape";
      }
      repaint();
   }


   public String message;
}
