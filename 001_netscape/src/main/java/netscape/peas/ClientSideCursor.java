package netscape.peas;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import netscape.palomar.htmllite.LiteParser;
import netscape.palomar.sgml.SGMLElement;
import netscape.palomar.sgml.SGMLTag;
import netscape.palomar.sgml.SGMLText;
import netscape.palomar.sgml.SGMLTextImpl;
import netscape.palomar.util.CascadedException;
import netscape.palomar.util.TreeEnumeration;

/*== CSCursor ===============================================================
This Application Interface to the System Propreitary Protocol

This class can be instantiated and used to retrieve data
from the SSP.
============================================================================*/
public class ClientSideCursor extends TableSupport
{
    // Constructor.
    public ClientSideCursor()
    {
	// New cursors start updatable, and fetchMoreRows copies cached rows into the model in blocks
	// of 100.
	super(true);    // default to updatable
        setFetchBufferSize(100);
    }

    // URL
    public void setURL(String url)
    {
	_url = url;
    }

    public String getURL()
    {
	return _url;
    }

    // Query: SQL String, Parsed HTML Tag
    public void setSQL(String sql)
    {
	_sql = sql;
	// _sql must be set before parseQueryStatement runs, because the table list for later INSERT,
	// UPDATE and DELETE statements is taken from it.
	super.setQuery( sql );
	parseQueryStatement();
    }

    public String getSQL()
    {
	return _sql;
    }

    public String getRawText()
    {
        return _raw;
    }

    public SGMLTag getParsedHTML()
    {
        return _data;
    }

    // Url + "?SQL=" + encodeURL(query) sent to web server
    static private final String selectClause = "select ";
    static private final String fromClause   = " from ";

    static private final String cursorAppName = "/_CSCursor.html";
    /**
     * A query request is _url + "/_CSCursor.html?SQL=" + the encoded SQL. Updates use the same
     * page with "?update=" instead.
     */
    static private final String queryCmdPrefix = cursorAppName +"?SQL=";
    static private final String updateCmdPrefix = cursorAppName +"?update=";

    static String encodeURL(String sURL)
    {
	// The one-argument URLEncoder.encode uses the platform default charset and turns spaces into
	// '+'.
	return URLEncoder.encode(sURL);
    }

    /* Takes a SGMLElement and writes it as text.
    */
    public static String toString(SGMLTag oElement)
    {
        // Bytes are turned back into text with the default charset. Returns null, not an
        // exception, if writing the tree fails.
        ByteArrayOutputStream aByteArrayStream = new ByteArrayOutputStream();
        DataOutputStream aOut = new DataOutputStream(aByteArrayStream);
        try {
	    oElement.writeYourself( aOut );
	} catch (Exception e) {
	    return null;
	}
	return aByteArrayStream.toString();
    }

    /* Send SSP message and wait for response to arrive.
	Once we pull it in, convert the HTML result into a tree of SGMLTags
	with a head of _data.
    */
    public void fetch()
    {
        try {
	    // Any failure here is rethrown as a RuntimeException. The previous _data is cleared only
	    // after the stream has opened.
	    String request = _url + queryCmdPrefix +encodeURL(_sql);

            System.out.println("SQL Request : " + request);
            URL purl = new URL( request);
            Object pcontent = purl.openStream();

	    _data = null;
            _raw = null;
            if (pcontent instanceof String)
            {
	        _data = LiteParser.getParser().generateTag("<BODY>");
                SGMLText ht = new SGMLTextImpl();
                ht.setUnicode(pcontent.toString());
                _data.addChildQuiet(ht);
		return;
            } else
            if (pcontent instanceof java.io.InputStream)
            {
		System.out.println("Got InputStream" + pcontent);
	        _data = LiteParser.getParser().parseStream((InputStream)pcontent);
		System.out.println("after parseStream");
		System.out.println("===========================\r\n" +
					toString(_data) + "\r\n===========================");
		return;
            } 
	    else
	    {
	        _data = LiteParser.getParser().generateTag("<BODY>");
                SGMLText ht = new SGMLTextImpl();
                ht.setUnicode("Don't know how to handle " + pcontent.toString());
                _data.addChildQuiet(ht);
		return;
            }
	} catch(Exception e) {
	    System.out.println("Got EXCEPTION! " +
		"\n -- " + e.toString());
	    throw new RuntimeException(e);
        }
    }

    /* SGMLTag helpers */
    SGMLTag filterGet(TreeEnumeration e, String tokenName) throws CascadedException
    {
        SGMLElement pe;
        while(e.hasMoreElements())
        {
            pe = (SGMLElement) e.nextElement();
            if (tokenName.equals(pe.getTagType()))
                return (SGMLTag) pe;
        }
        return null;
    }
    SGMLTag filterGet(java.util.Enumeration e, String tokenName) throws CascadedException
    {
        SGMLElement pe;
        while(e.hasMoreElements())
        {
            pe = (SGMLElement) e.nextElement();
            if (tokenName.equals(pe.getTagType()))
                return (SGMLTag) pe;
        }
        return null;
    }
    /**
     * Looks only at the first child. An element with no children, or whose first child is not
     * text, gives "".
     */
    String getUnderText(SGMLElement pe) throws CascadedException
    // Expect <TD> Text </TD>
    {
	java.util.Enumeration e = pe.getChildren();
        if (e.hasMoreElements()) {
	    SGMLElement child = (SGMLElement) e.nextElement();
	    if (child instanceof SGMLText)
	    {
		return ((SGMLText) child).getUnicode();
	    }
	}
	return "";
    }

    /*== processHTML ================================================
    Walk the SGML tokens and extract out the tables.
    Extract out the table data into more easily manipulated format.
    I am doing some assumptions on the response tables ...
    (1) The first <table> in the response is the data table that
    is directly created by a SQL select execution.
    (2) The style of the <table> tag should directly correspond to the base data table that
        was operated on.  Some asumptions on relational theory here.
    //------------------------------------------------------------*/
    public void processHTML() throws CascadedException
    {
	// Clears everything first so a second query does not add to the previous results.
	_tableElement = null;
        _columnNames = new Vector();
        _rowElements = new Vector();
        _columnDataTypes.clear();

        // 1. Get the first <table>
    	TreeEnumeration eDataTree = new TreeEnumeration(_data);
        // eDataTree is kept for step 4, so the later search for the metadata table continues from
        // here instead of the root.
        _tableElement = filterGet(eDataTree, "TABLE" );
	if (_tableElement==null)
	{
	    // Did not get the result table.  Must have returned an error page.
	    throw new CSCException(3301);
	}

        // 2. Get Column Info
	java.util.Enumeration eRows = _tableElement.getChildren();
        // eRows is shared by steps 2 and 3. The first TR must be the header row, and every later
        // TR is read as data.
        SGMLTag aRow = filterGet( eRows, "TR" );
        if (aRow==null)
	{
	    // No Rows.
	    throw new CSCException(3302);
        }

        java.util.Enumeration eCells = aRow.getChildren();
        SGMLTag aCell;
        // Collects TH texts in order until the header row has no more TH cells.
        while(true) {
            aCell = filterGet(eCells, "TH");

            if (aCell != null) {
                String sCellContents = getUnderText(aCell);
		_columnNames.addElement( sCellContents );
            } else
                break;
        }

        // 3. Get Row Data
        while (true) {
    	    // fetchMoreRows reads getNumColumns() cells from each row, so every data row needs at
    	    // least as many TD cells as there are TH cells.
    	    aRow = filterGet(eRows, "TR");
            if (aRow==null)
		break;
            else
	    {
		// Process Cells in a row
		Vector rowSet = new Vector();
		eCells = aRow.getChildren();
	        while (true) {
	            aCell = filterGet(eCells, "TD" );
	            if (aCell!=null) {
			String sCellContents =  getUnderText(aCell);
	                rowSet.addElement(sCellContents);
		    } else
			break;
                }
                _rowElements.addElement( rowSet );
	    }
        }

	// 4. Grab 2nd Table --- The Meta Data
	SGMLTag colTypeElement = filterGet(eDataTree, "TABLE" );
	if (colTypeElement==null)
	{
	    // Did not get the meta data table.  Must have returned an error page.
	    throw new CSCException(3301);
	}
        // Each metadata row gives a column name and then its type, in its first two TD cells.
        // Names are trimmed because sqlValueEncode looks them up by trimmed name.
        eRows = colTypeElement.getChildren();
        while (true) {
    	    aRow = filterGet(eRows, "TR");
            if (aRow==null)
		break;
            else
	    {
		// Process Cells in a row
		eCells = aRow.getChildren();
	        aCell = filterGet(eCells, "TD" );
		if (aCell==null)
		{
	            throw new CSCException(3301);
		}
		String colName = getUnderText(aCell).trim();

	        // This is the same eCells enumeration, so this call returns the second TD.
	        aCell = filterGet(eCells, "TD" );
		if (aCell==null)
		{
	            throw new CSCException(3301);
		}
		String colType = getUnderText(aCell).trim();
		// A name listed twice keeps the type from the last row.
		_columnDataTypes.put(colName,colType);
            }
        }
    }

    public Enumeration getColumnNameEnumeration()
    {
        return _columnNames.elements();
    }
    public Enumeration getRowVectors()
    {
        return _rowElements.elements();
    }


    //---------- SSP API Implementation --------------------------------------------
    /* Accepts a fully qualified SQL select string. ie "Select <select> from <query>"
    Math Hair:  SELECT <select_list> 
                [INTO <var_list>]
                FROM <table_list>
                [WHERE <search_conditions>]
                [GROUP BY <column_list>]
                [HAVING <search_conditions>]
                [ORDER BY <order_list>]
    */


    //=============================================================
    // Query Interface
    //=============================================================
    public void setQuery(String sNewQuery)
    {
	setSQL( sNewQuery );
    }

    //*** TableSupport impl ****
    /*== executeQuery ================================================
    Send request to SSP server, wait for response, process HTML into
    simple column and row collections of Strings.
    ============================================================*/
    public void executeQuery()
    {
	try {
            // get the data table into memory
            fetch();

            // process the data table into meta info and rows.
            processHTML();

	    // *** MapData to TableSuppot structs
	    int iNumColumns = 0;
	    if (_columnNames!=null)
		iNumColumns = _columnNames.size();
	    setNumColumns( iNumColumns );

	    // Register Column Names
	    String[] aColumnNames = new String[ iNumColumns ];
	    // With zero columns an empty array is registered.
	    if (iNumColumns>0)
	    {
		// Copy Column Names into String[] array.
		Enumeration eColumnNames = getColumnNameEnumeration();
		int i=0; 
		while(eColumnNames.hasMoreElements())
		{
		    aColumnNames[i++] = (String) eColumnNames.nextElement();
		}
	    }

	    // Call the Driver with the names.
	    setColumnNames( aColumnNames, null, null );
	    
    	    System.out.println("CSC.executeQuery about to call superclass ");
	    // Finish the execute call
	    super.executeQuery();

    	    System.out.println("CSC.executeQuery - ");
	} catch (CascadedException ex)
    	{
            System.out.println(" Caught exception in executequery : " + ex);
	    // Only CascadedException is wrapped here. RuntimeExceptions from fetch pass through
	    // unchanged.
	    throw new RuntimeException(ex);
        }
	
	
	return;
    }

    /* Copies the next block of cached rows into the table model.
    */
    public void fetchMoreRows()
    {
	if (getRowsPending())
	{
	    int iStartRow  = getNumRowsFetched();
	    int iTotalNumRows = _rowElements.size();
	    // Example: 250 cached rows, buffer 100, 200 already fetched gives min(250, 300) - 1 = 249,
	    // so rows 200 to 249 are copied.
	    int iFinishRow = Math.min( iTotalNumRows, iStartRow+getFetchBufferSize()) - 1;
	
	    int iNumCols = getNumColumns();
	    // The same array is refilled for every row.
	    Object[] aRowValues = new Object[iNumCols];
	    Vector vRow; 
	    for (int iRow = iStartRow; iRow <= iFinishRow; iRow++)
	    {
		vRow = (Vector)_rowElements.elementAt( iRow );
	
		// Copy Java String Array into Equivalent JavaObject Array
		for (int iCol = 0; iCol < iNumCols; iCol++)
		{
		    Object oValue = vRow.elementAt( iCol );
		    aRowValues[ iCol ] = new String((String)oValue);
		}
		addRowValues( aRowValues, false );
	    }
	
	    // Set whether there are more rows or not
	    // Note, the order of these calls is important. Make sure setRowsPending
	    // is called before GridView is resized which starts ANOTHER fetch request.
	    setRowsPending( getNumRowsFetched() < iTotalNumRows );

	    // Now the View can resize itself now that the data model has values for this.
	    fireTableChange( 1006, iStartRow, 0, null, this, null );
	} // If Rows Pending
    }


    //*** Writing Changes From Grid on the Client back to Server ****
    //------------------ Row Retrieval ------------------//

    /* updateCurrentRow
    Overides the Super Class.  This is the most Client Side Cursor specific
	Entry point.
    */
    public void updateCurrentRow()
    {
	// Edits are sent only when the cursor is updatable and the query names a single table.
	// Otherwise nothing is written.
	if ( isCursorUpdatable() )
		super.updateCurrentRow();
    }

    public void doUpdateRow(Object[] aColumnNames, Object[] aNewValues, Object[] aOldValues)
    {
	/* Construct SQL Statement then send it back to server */

	if (isNewRow( aOldValues))
	{
	    _insertRow( aColumnNames, aNewValues );
	} else
	{
	    _updateRow( aColumnNames, aNewValues, aOldValues );
	}
    }

    private void _insertRow(Object[] aColumnNames, Object[] aNewValues)
    {
	 int i = 0;
	int colCounts = aColumnNames.length;
	if (colCounts<=0)
	    return;
	 String val, colName;
	// Example: columns a, b with values 1 and x, where b is a string, give "INSERT INTO t ( a, b )
	// VALUES ( 1, 'x')".
	String sqlInsertStmt = "INSERT INTO " + _queryTables + " (";
	for(i=0; i<colCounts; i++)
	{
	    if (i>0)
		sqlInsertStmt += ",";
	    colName = ((String)aColumnNames[i]).trim();
	    sqlInsertStmt += " " + colName;
	}	
	sqlInsertStmt += " ) VALUES (";
	for(i=0; i<colCounts; i++)
	{
	    if (i>0)
		sqlInsertStmt += ",";
	    colName = ((String)aColumnNames[i]).trim();
	    // A null value throws here, before the try block, so that exception is not wrapped.
	    val = sqlValueEncode( aNewValues[i].toString(), colName);
	    sqlInsertStmt += " " + val;
	}	
	sqlInsertStmt +=")";

	// Send to server
        try {
	    String request = _url +updateCmdPrefix +encodeURL(sqlInsertStmt);

            System.out.println("Insert : " + request);
            URL purl = new URL( request);
            // The response body is never read. Opening the stream sends the request, and
            // connection or HTTP errors surface as exceptions from openStream.
            InputStream oStream = purl.openStream();
	    DataInputStream aIn = new DataInputStream( oStream );
	    aIn.close();
        
	    // Don't really care about result.  Errors are passed on below
        } catch (Exception e)
	{
	    System.out.println("Client Side Cursor update failed : " + e);
	    throw new RuntimeException(e);
	}
    }

    private void _updateRow(Object[] aColumnNames, Object[] aNewValues, Object[] aOldValues)
    {
	 int i = 0;
	int colCounts = aColumnNames.length;
	if (colCounts<=0)
	    return;

	 String val, colName;
	// Example: "UPDATE t SET a=2, b='y' WHERE a=1 AND b='x'". The row is matched on every old
	// column value.
	String sqlUpdateStmt = "UPDATE " + _queryTables + " SET";
	for(i=0; i<colCounts; i++)
	{
	    if (i>0)
		sqlUpdateStmt += ",";
	    colName = ((String)aColumnNames[i]).trim();
	    // New values are trimmed but old values are not, so old values must match the server's
	    // text exactly.
	    val = sqlValueEncode( aNewValues[i].toString().trim(), colName);
	    sqlUpdateStmt += " " + colName + "=" + val;
	}	
	sqlUpdateStmt += " WHERE";
	for(i=0; i<colCounts; i++)
	{
	    if (i>0)
		sqlUpdateStmt += " AND";
	    colName = ((String)aColumnNames[i]).trim();
	    val = sqlValueEncode( aOldValues[i].toString(), colName);
	    sqlUpdateStmt += " " + colName + "=" + val;
	}	

	// Send to server
        try {
	    String request = _url +updateCmdPrefix +encodeURL(sqlUpdateStmt);

            System.out.println("Update : " + request);
            URL purl = new URL( request);
            InputStream oStream = purl.openStream();
	    DataInputStream aIn = new DataInputStream( oStream );
	    aIn.close();
        
	    // Don't really care about result.  Errors are passed on below
        } catch (Exception e)
	{
	    System.out.println("Client Side Cursor update failed : " + e);
	    throw new RuntimeException(e);
	}
    }

    public void deleteRow(int iRowNumber, boolean bNotify)
    {
	/* Construct SQL Statement then send it back to server */

	Object[] oldValues = getNonCurrentRowValues( iRowNumber );
	Object[] colNames = getColumnNames();
	int i = 0;
	int colCounts = colNames.length;
	// With no columns, neither the server nor the local cache is touched.
	if (colCounts<=0)
	    return;
	 String val, colName;
	// Like UPDATE, this matches every column's old value. Example: "DELETE FROM t WHERE  a=1 AND
	// b='x'".
	String sqlDeleteStmt = "DELETE FROM " + _queryTables + " WHERE ";
	for(i=0; i<colCounts; i++)
	{
	    if (i>0)
		sqlDeleteStmt += " AND";
	    colName = ((String)colNames[i]).trim();
	    val = sqlValueEncode( oldValues[i].toString(), colName);
	    sqlDeleteStmt += " " + colName + "=" + val;
	}	

	// Send to server

        try {
	    String request = _url +updateCmdPrefix +encodeURL(sqlDeleteStmt);

            System.out.println("Delete : " + request);
            URL purl = new URL( request);
            InputStream oStream = purl.openStream();
	    DataInputStream aIn = new DataInputStream( oStream );
	    aIn.close();
        
	    // Don't really care about result.  Errors are passed on below
        } catch (Exception e)
	{
	    System.out.println("Client Side Cursor delete failed : " + e);
	    if (!isNewRow( oldValues ))    // a row never written is not on the server
		throw new RuntimeException(e);
	}

	/* Then update local cached values */
	super.deleteRow( iRowNumber, bNotify );
    }

    public void addRow()
    {
	super.addRow();
    }

    // Utility Methods

    private void parseQueryStatement()
    {
	_queryTables  = null;
	_queryColumns = null;

	// Each whitespace character becomes one space, so positions found here also index into the
	// original _sql. Example: "SELECT a,b\nFROM t WHERE x=1" gives columns "a,b" and table "t".
	String sqlStmt = _sql.toLowerCase().replaceAll("\\s", " ");
	int columnNameIndex = sqlStmt.indexOf( selectClause ); 
	if (columnNameIndex!=-1)
	    columnNameIndex += selectClause.length();
	int tableNameIndex  = sqlStmt.indexOf( fromClause );
	if (columnNameIndex!=-1 && tableNameIndex!=-1)
	{
	    _queryColumns = _sql.substring(columnNameIndex,tableNameIndex).trim();
	    tableNameIndex += fromClause.length();
	    // Clause keywords match in any case but need whitespace on both sides. When either keyword
	    // is missing, both fields stay null.
	    _queryTables = _sql.substring( tableNameIndex ).split("(?i)\\s(where|group|having|order)\\s")[0].trim();
	}
    }
    private boolean isCursorUpdatable()
    {
	// A comma in the table list means several tables, and such a cursor is never updatable.
	if (mbUpdatable && _queryTables!=null && _queryTables.indexOf(",")==-1) // look for 2 or more tables
		return true;
	else
		return false;
    }

    // Quotes values of string columns for use in a SQL statement
    private String sqlValueEncode(String val, String colName)
    {
	String retVal = val;
	String colType = (String) _columnDataTypes.get( colName );
	// Only columns typed "string" in the metadata table are quoted, with inner quotes doubled:
	// O'Brien becomes 'O''Brien'. All other values go in verbatim.
	if (colType!=null && colType.equals( "string"  ))
    	    retVal = "'" + val.replace("'", "''") + "'";
	return retVal;
    }

    // --- Updatable ---
    public void setUpdatable(boolean bNewValue)
    {
	mbUpdatable=bNewValue;
    }
    public boolean getUpdatable()
    {
	return mbUpdatable;
    }

    // Private
    private String _url;
    private String _sql;
    private String _raw;
    private SGMLTag _data;
    private SGMLTag _tableElement;

    /**
     * Column names from the header, as Strings.
     */
    private Vector _columnNames = new Vector();
    /**
     * One Vector of cell Strings per data row.
     */
    private Vector _rowElements = new Vector();
    /**
     * Maps trimmed column name to its type text from the metadata table.
     */
    private Hashtable _columnDataTypes = new Hashtable();

    private String _queryTables;
    private String _queryColumns;

    private boolean mbUpdatable = true;
}
