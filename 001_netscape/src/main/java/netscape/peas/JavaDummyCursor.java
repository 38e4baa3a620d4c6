package netscape.peas;

public class JavaDummyCursor extends TableSupport
{
    public JavaDummyCursor()
    {
	super(true);
        // The block size equals the total of 10 rows, so a single fetch delivers every row.
        setFetchBufferSize(10);
    }

    private static final String gsName = "Product";
    private static final String gsDescription = "Description";
    private static final String gsPrice = "Price";
    private static final int giTotalNumRows = 10;

    private static final int giNumColumns = 3;
    int miExecuteNum;
    public void executeQuery()
    {
        String[] aColumnNames = new String[giNumColumns];
        aColumnNames[0] = gsName;
        aColumnNames[1] = gsDescription;
        aColumnNames[2] = gsPrice;
	// Counts executions. The count is part of each cell's text, so rows from different runs
	// differ.
	miExecuteNum++; // Hack

        int[] aColumnWidths = new int[giNumColumns];
        aColumnWidths[0] = 200;
        aColumnWidths[1] = 140;
        aColumnWidths[2] = 50;
        setNumColumns( giNumColumns );
        setColumnNames(aColumnNames, aColumnWidths, null);

        super.executeQuery();
    }

    // Generates the next block of synthetic rows
    public void fetchMoreRows()
    {
	if (getRowsPending())
	{
	    int iStartRow  = getNumRowsFetched();
	    // Example: start 0 with buffer 10 gives min(10, 10) - 1 = 9, so rows 0 to 9 are generated.
	    int iFinishRow = Math.min( giTotalNumRows, iStartRow+getFetchBufferSize()) - 1;
	
	    int iNumCols = getNumColumns();
	    Object[] aRowValues = new Object[iNumCols];
	    for (int iRow = iStartRow; iRow <= iFinishRow; iRow++)
	    {
		for (int iCol = 0; iCol < iNumCols; iCol++)
		{
		    // Example: on the second execute, row 3, column 1 reads "x2r3c1".
		    aRowValues[iCol] = new String("x" +miExecuteNum+"r" +iRow+"c" +iCol);
		}
		addRowValues( aRowValues, false );
	    }
	
	    // Set whether there are more rows or not
	    // Note, the order of these calls is important. Make sure setRowsPending
	    // is called before GridView is resized which starts ANOTHER fetch request.
	    setRowsPending( getNumRowsFetched() < giTotalNumRows );

	    // Now the View can resize itself now that the data model has values for this.
	    fireTableChange( 1006, iStartRow, 0, null, this, null );
	} // If Rows Pending
    }
}
