// Stand-in for the server page that ClientSideCursor reads and writes its database through, on
// the JDK's HTTP server and an in-memory H2 database holding the sample table PRODUCTS (loaded
// from products.tsv). It runs the SQL that it is sent, as sent:
//   GET /_CSCursor.html?SQL=<select> answers a page whose first TABLE holds a row of TH column
//     names, then one row of TD values per record, and whose second TABLE holds one row per
//     column: a TD with its name and a TD with its type ("string" for text);
//   GET /_CSCursor.html?update=<statement> runs it.
// An error is answered with a page without those tables; a failed update also with status 500,
// the one sign of failure that the cursor reads of an update.
// Start: java server.CursorServer PORT (it listens on loopback).
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class CursorServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Cursor server on http://localhost:" + server.getAddress().getPort());
    }

    /** Starts a server with a database of its own; port 0 takes any free port. */
    public static HttpServer start(int port) throws Exception {
        final Connection db = DriverManager.getConnection("jdbc:h2:mem:");
        load(db);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One request at a time, on the server's own thread: the database has one connection
        server.createContext("/_CSCursor.html", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getRawQuery();
                String page;
                int status = 200;
                try {
                    page = answer(db, query);
                } catch (Exception e) {
                    page = "<HTML><BODY>Error: " + escape(String.valueOf(e.getMessage())) + "</BODY></HTML>";
                    if (query != null && query.startsWith("update="))
                        status = 500;
                }
                byte[] body = page.getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
                exchange.sendResponseHeaders(status, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }

    private static void load(Connection db) throws Exception {
        db.createStatement().execute(
            "CREATE TABLE PRODUCTS (NAME VARCHAR(40), DESCRIPTION VARCHAR(80), PRICE DECIMAL(8,2))");
        PreparedStatement insert = db.prepareStatement("INSERT INTO PRODUCTS VALUES (?, ?, ?)");
        BufferedReader in = new BufferedReader(new InputStreamReader(
            CursorServer.class.getResourceAsStream("products.tsv"), "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] values = line.split("\t");
            insert.setString(1, values[0]);
            insert.setString(2, values[1]);
            insert.setBigDecimal(3, new BigDecimal(values[2]));
            insert.executeUpdate();
        }
        in.close();
    }

    private static String answer(Connection db, String query) throws Exception {
        int equals = query.indexOf('=');
        String command = query.substring(0, equals);
        String sql = URLDecoder.decode(query.substring(equals + 1), "UTF-8");
        Statement statement = db.createStatement();
        try {
            if (command.equals("update"))
                return "<HTML><BODY>" + statement.executeUpdate(sql) + " rows</BODY></HTML>";
            if (!command.equals("SQL"))
                throw new SQLException("Nothing to do for " + command);

            ResultSet rows = statement.executeQuery(sql);
            ResultSetMetaData columns = rows.getMetaData();
            StringBuilder page = new StringBuilder("<HTML><BODY>\n<TABLE>\n<TR>");
            for (int i = 1; i <= columns.getColumnCount(); i++)
                page.append("<TH>").append(escape(columns.getColumnLabel(i))).append("</TH>");
            page.append("</TR>\n");
            while (rows.next()) {
                page.append("<TR>");
                for (int i = 1; i <= columns.getColumnCount(); i++) {
                    String value = rows.getString(i);
                    page.append("<TD>").append(value == null ? "" : escape(value)).append("</TD>");
                }
                page.append("</TR>\n");
            }
            page.append("</TABLE>\n<TABLE>\n");
            for (int i = 1; i <= columns.getColumnCount(); i++) {
                String type = String.class.getName().equals(columns.getColumnClassName(i))
                    ? "string" : columns.getColumnTypeName(i).toLowerCase();
                page.append("<TR><TD>").append(escape(columns.getColumnLabel(i))).append("</TD><TD>")
                    .append(type).append("</TD></TR>\n");
            }
            return page.append("</TABLE>\n</BODY></HTML>").toString();
        } finally {
            statement.close();
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
