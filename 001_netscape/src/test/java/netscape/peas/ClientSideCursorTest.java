package netscape.peas;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import host.AppletHost;
import server.CursorServer;

class ClientSideCursorTest {
    static final String QUERY = "select name, description, price from products";
    static HttpServer server;

    // A server, and so a database, for each test
    @BeforeEach
    void startServer() throws Exception {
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
        assertArrayEquals(new Object[] {"Mill", "Salt & pepper mill", "12.00"}, cursor.getNonCurrentRowValues(3));

        cursor.setTableValue(1, 1, "O'Brien's kettle", null);
        cursor.addRow();
        cursor.setTableValue(11, 0, "Lamp", null);
        cursor.setTableValue(11, 1, "Desk lamp", null);
        cursor.setTableValue(11, 2, "19.00", null);
        cursor.setCurrentRowNumber(2);
        cursor.deleteRow();

        ClientSideCursor reread = query(QUERY);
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
            TextField cell = click(grid, 30 + i);
            cell.setText(typed[i]);
            cell.dispatchEvent(new ActionEvent(cell, ActionEvent.ACTION_PERFORMED, typed[i]));
        }
        click(grid, 0);
        assertArrayEquals(typed, query(QUERY).getNonCurrentRowValues(11));
    }

    static TextField click(GridView grid, int iField) {
        TextField cell = (TextField) grid.getField(iField).component();
        cell.dispatchEvent(new MouseEvent(cell, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
        return cell;
    }

    @Test
    void aReplyWithoutTablesIsPrintedAsCSCException3301() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            assertEquals(0, query("select * from nowhere").getNumRowsFetched());
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("Caught exception in executequery : " + new CSCException(3301)));
    }
}
