/*
 * Runs ClientSideCursor and TableApplet against a CursorServer on a free local port, started fresh
 * before each test and stopped after it. query builds a cursor for the current server's port and
 * executes it. The tests then edit, add and delete rows, and read the table back with a second
 * query to see what reached the server. Row numbers are 1-based, and a row's changes are written
 * when the cursor leaves it. click presses on a grid field the way a user would, making its row
 * current.
 */
package netscape.peas;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import host.AppletHost;
import server.CursorServer;

class ClientSideCursorTest {
    static final String QUERY = "select name, description, price from products";
    /**
     * Static so that the query helper can read the port; each startServer replaces it.
     */
    static HttpServer server;

    // A server, and so a database, for each test
    @BeforeEach
    void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        server = CursorServer.start(0);
    }

    @AfterEach
    void stopServer() {
        server.stop(0);
    }

    static ClientSideCursor query(String sQuery) {
        ClientSideCursor cursor = new ClientSideCursor();
        cursor.setURL("http://localhost:" + server.getAddress().getPort());
        cursor.setQuery(sQuery);
        cursor.executeQuery();
        return cursor;
    }

    @Test
    void readsTheTableAndWritesEditedAddedAndDeletedRowsBack() {
        ClientSideCursor cursor = query(QUERY);
        assertEquals(QUERY, cursor.getQuery());
        assertEquals(10, cursor.getNumRowsFetched());
        assertArrayEquals(new Object[] {"NAME", "DESCRIPTION", "PRICE"}, cursor.getColumnNames());
        // Row 3 shows that an & in stored text comes back unchanged.
        assertArrayEquals(new Object[] {"Mill", "Salt & pepper mill", "12.00"}, cursor.getNonCurrentRowValues(3));

        // Apostrophes in a value must reach the database intact.
        cursor.setTableValue(1, 1, "O'Brien's kettle", null);
        cursor.addRow();
        cursor.setTableValue(11, 0, "Lamp", null);
        cursor.setTableValue(11, 1, "Desk lamp", null);
        cursor.setTableValue(11, 2, "19.00", null);
        // Leaving row 11 writes the new row; row 2 is then current and is the one deleted.
        cursor.setCurrentRowNumber(2);
        cursor.deleteRow();

        ClientSideCursor reread = query(QUERY);
        // 10 + 1 added − 1 deleted = 10 rows; Mill moves up from row 3 to row 2, and Lamp from row
        // 11 to row 10.
        assertEquals(10, reread.getNumRowsFetched());
        assertArrayEquals(new Object[] {"Kettle", "O'Brien's kettle", "24.50"}, reread.getNonCurrentRowValues(1));
        assertEquals("Mill", reread.getNonCurrentRowValues(2)[0]);
        assertArrayEquals(new Object[] {"Lamp", "Desk lamp", "19.00"}, reread.getNonCurrentRowValues(10));
    }

    @Test
    void aNewRowFilledCellByCellInTheGridIsWrittenWholeWhenLeft() throws Exception {
        TableApplet applet = (TableApplet) AppletHost.start(new String[] {"netscape.peas.TableApplet",
            "URL=http://localhost:" + server.getAddress().getPort(), "Query=" + QUERY});
        GridView grid = (GridView) applet.application().mainView().subviews().elementAt(0);
        applet.addRow();
        String[] typed = {"Teapot", "Glass teapot", "31.00"};
        for (int i = 0; i < typed.length; i++) {
            // Fields 30 to 32 are the added row 11's three cells, since rows of three fields count
            // from 0.
            TextField cell = click(grid, 30 + i);
            cell.setText(typed[i]);
            cell.dispatchEvent(new ActionEvent(cell, ActionEvent.ACTION_PERFORMED, typed[i]));
        }
        // Clicking field 0 makes row 1 current, which writes the whole new row.
        click(grid, 0);
        assertArrayEquals(typed, query(QUERY).getNonCurrentRowValues(11));
    }

    static TextField click(GridView grid, int iField) {
        TextField cell = (TextField) grid.getField(iField).component();
        // One press at (1, 1) with no popup flag, which reaches the field's mouse listener.
        cell.dispatchEvent(new MouseEvent(cell, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
        return cell;
    }

    @Test
    void aQueryThatFailsIsThrownAndNoStaleReplyIsRead() {
        RuntimeException failed = assertThrows(RuntimeException.class, () -> query("select * from nowhere"));
        // The failure surfaces as a RuntimeException whose cause matches CSCException 3301.
        assertEquals(new CSCException(3301).toString(), failed.getCause().toString());

        ClientSideCursor cursor = query(QUERY);
        server.stop(0);
        // With the server gone, executeQuery must throw instead of keeping the earlier reply's
        // rows.
        assertThrows(RuntimeException.class, cursor::executeQuery);
    }

    @Test
    void aRowTheServerRejectsOrCannotTakeStaysAsItWas() {
        ClientSideCursor cursor = query(QUERY);
        cursor.setTableValue(1, 2, "", null);
        // An empty price is refused, so leaving row 1 throws, and the row stays current and
        // changed.
        assertThrows(RuntimeException.class, () -> cursor.setCurrentRowNumber(2));
        assertEquals(1, cursor.getCurrentRowNumber());
        assertTrue(cursor.isCurrentRowChanged());

        cursor.setTableValue(1, 2, "25.00", null);
        assertTrue(cursor.setCurrentRowNumber(2));
        server.stop(0);
        // The failed delete leaves all 10 rows.
        assertThrows(RuntimeException.class, cursor::deleteRow);
        assertEquals(10, cursor.getNumRowsFetched());
        cursor.addRow();
        // The added row 11 is deleted without throwing while the server is stopped, and the count
        // returns to 10.
        cursor.deleteRow(11, true);
        assertEquals(10, cursor.getNumRowsFetched());
    }

    @Test
    void writesToTheTableOfAQueryOnSeveralLinesAndDeletesTheRowNamed() {
        // A cursor with no query must not throw when asked to write its row.
        new ClientSideCursor().updateCurrentRow();
        // The query has line breaks, a where and an order by, and the cursor must still write to
        // the products table.
        ClientSideCursor cursor = query("select name, description, price\nfrom products\nwhere price > 20 order by name");
        assertEquals("Board", cursor.getNonCurrentRowValues(1)[0]);
        cursor.setTableValue(1, 1, "Maple board", null);
        cursor.setCurrentRowNumber(2);
        // Moving to row 2 wrote the edit; row 3 of the filtered result is then deleted.
        cursor.deleteRow(3, true);

        ClientSideCursor reread = query(QUERY + " order by name");
        assertArrayEquals(new Object[] {"Board", "Maple board", "22.00"}, reread.getNonCurrentRowValues(2));
        assertEquals("Kettle", reread.getNonCurrentRowValues(3)[0]);
        // Ten rows less the one deleted.
        assertEquals(9, reread.getNumRowsFetched());
    }

    @Test
    void aGridRebuiltSmallerAfterItsLastRowWasCurrentTakesClicks() throws Exception {
        TableApplet applet = (TableApplet) AppletHost.start(new String[] {"netscape.peas.TableApplet",
            "URL=http://localhost:" + server.getAddress().getPort(), "Query=" + QUERY});
        GridView grid = (GridView) applet.application().mainView().subviews().elementAt(0);
        // Field 27 is row 10's first cell, so the last row is current before the grid shrinks to 3
        // rows.
        click(grid, 27);
        applet.setQuery(QUERY + " where price > 20");
        applet.executeQuery();
        assertEquals(3, grid.getNumRows());
        // Pink marks the current row, so the rebuilt grid still takes a click on its first cell.
        assertEquals(java.awt.Color.pink, click(grid, 0).getBackground());
    }
}
