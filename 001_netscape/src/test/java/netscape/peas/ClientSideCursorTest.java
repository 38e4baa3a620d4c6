package netscape.peas;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import server.CursorServer;

class ClientSideCursorTest {
    static final String QUERY = "select name, description, price from products";
    static HttpServer server;

    @BeforeAll
    static void startServer() throws Exception {
        server = CursorServer.start(0);
    }

    @AfterAll
    static void stopServer() {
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
