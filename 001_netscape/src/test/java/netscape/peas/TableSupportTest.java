/*
 * Checks the row buffering shared by the cursors, through JavaDummyCursor's ten sample rows of
 * three columns, whose first-query values read x1rRcC for row index R and column C. Recorder keeps
 * each pair of values doUpdateRow is handed, so the tests can see when a move between rows writes
 * a row and with what values. The tests cover block fetching, moves bounded by the first and last
 * rows, writes of changed and added rows, deletions around the current row, and row change
 * listeners that notify each other.
 */
package netscape.peas;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import org.junit.jupiter.api.Test;

class TableSupportTest {
    /** The sample rows, keeping what doUpdateRow is handed */
    static class Recorder extends JavaDummyCursor {
        Vector updates = new Vector();

        public void doUpdateRow(Object[] aColumnNames, Object[] aNewValues, Object[] aOldValues) {
            updates.addElement(new Object[][] {aNewValues, aOldValues});
        }
    }

    static Recorder sampleRows() {
        Recorder table = new Recorder();
        table.executeQuery();
        return table;
    }

    @Test
    void fetchesABlockOfTheBufferSizeAtATime() {
        JavaDummyCursor table = new JavaDummyCursor();
        table.setFetchBufferSize(4);
        table.executeQuery();
        // With a buffer of 4, the first fetch takes 4 rows, then 4 + 4 + 2 = 10 over two more
        // fetches.
        assertEquals(4, table.getNumRowsFetched());
        assertTrue(table.getRowsPending());
        table.fetchMoreRows();
        table.fetchMoreRows();
        assertEquals(10, table.getNumRowsFetched());
        assertFalse(table.getRowsPending());
        // Nothing is pending, so a further fetch adds nothing.
        table.fetchMoreRows();
        assertEquals(10, table.getNumRowsFetched());

        table.executeQuery();
        assertEquals(4, table.getNumRowsFetched());
        // A second execution starts over at 4 rows, and its values read x2 where the first run's
        // read x1.
        assertEquals("x2r3c0", table.getNonCurrentRowValues(4)[0]);
    }

    @Test
    void movesOnlyWithinTheRows() {
        Recorder table = sampleRows();
        // previousRow fails at the start and again at row 1, while nextRow from the start reaches
        // row 1.
        assertFalse(table.previousRow());
        assertTrue(table.nextRow());
        assertEquals("x1r0c0", table.getValueByNumber(0));
        assertFalse(table.previousRow());
        assertTrue(table.setCurrentRowNumber(10));
        assertFalse(table.nextRow());
        // Row 11 is past the 10 rows, so the move fails and row 10 stays current.
        assertFalse(table.setCurrentRowNumber(11));
        assertEquals(10, table.getCurrentRowNumber());
        assertEquals("x1r9c2", table.getValueByName("Price"));
    }

    @Test
    void writesTheCurrentRowWhenItChangedAndMovesAway() {
        Recorder table = sampleRows();
        table.setCurrentRowNumber(2);
        table.nextRow();
        // Moving off an unchanged row writes nothing.
        assertEquals(0, table.updates.size());

        // Row 3 is current here; its column 1 changes, and moving back writes it with its new and
        // old values.
        table.setTableValue(3, 1, "new", null);
        table.previousRow();
        assertEquals(1, table.updates.size());
        Object[][] update = (Object[][]) table.updates.elementAt(0);
        assertArrayEquals(new Object[] {"x1r2c0", "new", "x1r2c2"}, update[0]);
        assertArrayEquals(new Object[] {"x1r2c0", "x1r2c1", "x1r2c2"}, update[1]);
        assertEquals("new", table.getNonCurrentRowValues(3)[1]);
        // Old values of a fetched row don't count as a new row.
        assertFalse(table.isNewRow(update[1]));
    }

    @Test
    void addsRowsOfEmptyStringsThatCountAsNew() {
        Recorder table = sampleRows();
        table.addRow();
        assertEquals(11, table.getNumRowsFetched());
        table.setTableValue(11, 0, "added", null);
        table.previousRow();
        Object[][] update = (Object[][]) table.updates.elementAt(0);
        // The added row's unset cells are empty strings, and its old values mark it as new.
        assertArrayEquals(new Object[] {"added", "", ""}, update[0]);
        assertTrue(table.isNewRow(update[1]));
    }

    @Test
    void deletesRowsAroundTheCurrentOne() {
        Recorder table = sampleRows();
        table.setCurrentRowNumber(5);
        // Deleting row 2, which is before the current row 5, shifts the current row down to 4.
        table.deleteRow(2, true);
        assertEquals(4, table.getCurrentRowNumber());
        table.deleteRow();
        // Deleting the current row leaves no current row, 0.
        assertEquals(0, table.getCurrentRowNumber());
        assertEquals(8, table.getNumRowsFetched());
        // Original row 6 (x1r5c0) moves up to 4 once two rows above it are gone.
        assertEquals("x1r5c0", table.getNonCurrentRowValues(4)[0]);
    }

    @Test
    void aRowChangeBetweenRowsThatListenToEachOtherComesToAnEnd() {
        RowSupport a = new RowSupport(true);
        a.setNumColumns(1);
        a.setColumnNames(new String[] {"c"}, null, null);
        RowSupport b = new RowSupport(false);
        b.initializeColumnInfo(a);
        a.addRowChangeListener(b);
        b.addRowChangeListener(a);

        // a and b listen to each other; the value reaches b and the call returns, so the echo
        // between them ends.
        a.setValueByNumber(0, "v", null);
        assertEquals("v", b.getValueByNumber(0));
    }
}
