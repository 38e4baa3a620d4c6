/*
 * Checks the bounds a GridView's layout gives its header and cells, before and after a row is
 * removed.
 */
package netscape.palomar.widget.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

import netscape.application.View;
import netscape.peas.GridView;

class GridSpringLayoutTest {
    @Test
    void placesTheCellsRowByRowAndTheHeaderRowKeepsItsHeight() {
        GridView grid = new GridView(null);
        grid.setColumnInfo(2, new String[] {"A", "B"}, new int[] {50, -1});
        grid.addRow(new Object[] {"a1", "b1"});
        grid.addRow(new Object[] {"a2", "b2"});
        grid.sizeTo();
        // Width is 50 + 100 = 150; height is a 30-high header plus two 20-high rows, 70.
        assertEquals(new Dimension(150, 70), grid.component().getSize());
        assertEquals(new Rectangle(50, 0, 100, 30), ((View) grid.subviews().elementAt(1)).component().getBounds());
        // Field 3 is row 2, column B, since fields count row by row from 0, so y = 30 + 20 = 50.
        assertEquals(new Rectangle(50, 50, 100, 20), grid.getField(3).component().getBounds());

        grid.removeRowAt(0);
        grid.sizeTo();
        assertEquals(new Rectangle(0, 0, 50, 30), ((View) grid.subviews().elementAt(0)).component().getBounds());
        assertEquals("a2", grid.getField(0).stringValue());
        // With row 0 gone, a2 moves up into the first row, just under the header.
        assertEquals(new Rectangle(0, 30, 50, 20), grid.getField(0).component().getBounds());
    }
}
