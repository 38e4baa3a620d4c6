/*
 * Text field that, when it gains focus, sends its target a "startFocus" command with itself as the
 * sender.
 */
package netscape.peas;

import netscape.application.Target;
import netscape.application.TextField;

public class GridTextField extends TextField
{
  public void startFocus()
  {
	super.startFocus();
        Target t = target();
        if (t!=null)
		t.performCommand( "startFocus", this);
  }
}
