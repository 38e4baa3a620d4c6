/*
 * Checks that TableApplet, started with no parameters, fills its grid with sample rows and turns
 * clicks, edits ended with Return, and deletions into changes of its current row and its grid.
 */
package netscape.peas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

import host.AppletHost;
import netscape.application.View;

class TableAppletTest {
    @Test
    void showsTheSampleRowsAndTakesClicksEditsAndDeletions() throws Exception {
        TableApplet applet = (TableApplet) AppletHost.start(new String[] {"netscape.peas.TableApplet"});
        GridView grid = (GridView) applet.application().mainView().subviews().elementAt(0);
        assertEquals(10, grid.getNumRows());
        assertEquals("Product", ((netscape.application.TextField) grid.subviews().elementAt(0)).stringValue());
        // Fields count row by row, three per row, so field 29 is the 10th row's third cell.
        assertEquals("x1r9c2", grid.getField(29).stringValue());

        // Row 2, Description
        TextField cell = (TextField) grid.getField(4).component();
        cell.dispatchEvent(new MouseEvent(cell, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
        assertEquals(2, applet.getCurrentRowNumber());
        // Field 4 is the second row's Description cell; clicking it makes row 2 current and pink.
        assertEquals(Color.pink, cell.getBackground());

        cell.setText("edited");
        cell.dispatchEvent(new ActionEvent(cell, ActionEvent.ACTION_PERFORMED, "edited"));
        // Return sends the edit into column 1 of the current row.
        assertEquals("edited", applet.getValueByNumber(1));

        applet.deleteRow();
        assertEquals(9, applet.getNumRowsFetched());
        assertEquals(9, grid.getNumRows());
        // After row 2 is deleted, field 3 (second row, first cell) shows what was the third row.
        assertEquals("x1r2c0", grid.getField(3).stringValue());
        // The header keeps its 30-pixel height after the grid is rebuilt.
        assertEquals(30, ((View) grid.subviews().elementAt(0)).component().getHeight());

        // The last row, current, deleted: the grid's current row goes with it
        cell = (TextField) grid.getField(24).component();
        // Field 24 is the ninth row's first cell, the last of the 9 rows left.
        cell.dispatchEvent(new MouseEvent(cell, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
        applet.deleteRow();
        assertEquals(8, grid.getNumRows());
    }
}
