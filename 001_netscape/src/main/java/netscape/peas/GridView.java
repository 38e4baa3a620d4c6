/*
 * Builds an editable grid of text fields laid out by a GridSpringLayout. Subviews are kept in
 * row-major order: one header row of yellow, read-only column titles, then one white GridTextField
 * per cell. setColumnInfo must run before addRow, because it sets the column count, widths and
 * header row that each data row relies on. The current row is shown in pink and tracked by
 * miCurrentRow, where -1 means none. removeRowAt and removeAll keep that index in step as rows
 * disappear.
 */
package netscape.peas;

import netscape.application.Color;
import netscape.application.Target;
import netscape.application.TextField;
import netscape.application.View;
import netscape.palomar.widget.layout.GridSpringLayout;
import netscape.palomar.widget.layout.Spring;
import netscape.util.Vector;

public class GridView extends View
{
    public GridView(Target oTarget)
    {
        moTarget = oTarget;

        moLayout = new GridSpringLayout();
        setLayoutManager(moLayout);
    }

    // Index of the first subview of a data row (header row comes first)
    public int getRowIndex(int iRow)
    {
        // Skips the header row, so with 3 columns, row 0 starts at subview 3 and row 2 at subview
        // 9.
        return  (1 + iRow) * getNumColumns();
    }

    public void setCurrentRow(int iNewCurrentRow) 
    {
	// The old row is cleared before the new one is painted; either may be -1, which skips that
	// half.
	if (miCurrentRow!=iNewCurrentRow)
	{
	    int iNumColumns = getNumColumns();
	    Vector vSubViews = subviews();

	    // Clear Current Row
	    if (miCurrentRow!=-1)
	    {
	    	int iIndex = getRowIndex( miCurrentRow );
	    	for (int i = 0; i < iNumColumns; i++)
	    	{
	    	    TextField oTF = (TextField)vSubViews.elementAt(iIndex + i);
	    	    oTF.setBackgroundColor(Color.white);
	    	}
	    }

	    // Highlight New Current Row
	    if (iNewCurrentRow!=-1)
	    {
	    	int iIndex = getRowIndex( iNewCurrentRow );
	    	for (int i = 0; i < iNumColumns; i++)
	    	{
	    	    TextField oTF = (TextField)vSubViews.elementAt(iIndex + i);
	    	    oTF.setBackgroundColor(Color.pink);
	    	}
	    }

	    miCurrentRow = iNewCurrentRow;
	}
    }

    public void sizeTo()
    {
        int w = 0;
        for (int i = 0; i < getNumColumns(); i++)
        {
            w += getWidth(i);
        }
        // For example, 5 rows give a height of 30 + 5 * 20 = 130.
        int h = miHeaderHeight + (getNumRows() * getHeight());
        sizeTo(w,h);
    }


    public int getIndex( Object oElement )
    {
       Vector vSubViews = subviews();
       // Gives a data-cell index, so header cells come out negative.
       return vSubViews.indexOf( oElement ) - getNumColumns();
    }

    public TextField getField(int iIndex)
    {
        Vector vSubViews = subviews();
        // Inverse of getIndex: data-cell 0 is the first subview after the header.
        return (TextField)vSubViews.elementAt(iIndex + getNumColumns());
    }

    public void removeRowAt(int iRow)
    {
       moLayout.getRowAt(iRow);

	// Remove the row's views
	Vector vSubViews = subviews();
        int iNumColumns = getNumColumns();
        int iRemoveIndex = (1 + iRow) * iNumColumns;
        for (int i = 0; i < iNumColumns; i++)
        {
            // The index stays fixed because each removal shifts the rest of the row down into that
            // slot.
            View oView = (View)vSubViews.elementAt(iRemoveIndex);
            removeSubview(oView);
        }

	// Delete the Layout Rows & Decrement Row Count
	moLayout.removeRowAt( 1 + iRow );
	setNumRows( getNumRows() - 1 );
	// Keeps the highlight on the same data row: removing it clears the highlight, and removing an
	// earlier row shifts the index down by one.
	if (iRow == miCurrentRow)
	    miCurrentRow = -1;
	else if (iRow < miCurrentRow)
	    miCurrentRow--;
    }

    public void removeAll()
    {
	// Remove the columns
        for (int i = moLayout.columnCount()-1; i>=0; i--)
        {
            moLayout.removeColumnAt(i);
        }

	// Remove the rows
	for (int j = moLayout.rowCount()-1; j>=0; j--)
	{
	    moLayout.removeRowAt(j);
	}

	// Remove the views
	Vector vSubViews = subviews();
	int iCount = vSubViews.size();
	// The count is taken first and element 0 is removed each time, since the vector shrinks as
	// views go.
	for (int k = 0; k < iCount; k++)
	{
	    View oView = (View)vSubViews.elementAt(0);
	    removeSubview(oView);
	}
	miCurrentRow = -1;
    }

    public void addRow(Object[] aValues)
    {
        // A row whose value count differs from the column count is ignored without notice.
        if (aValues.length != getNumColumns())
            return;

	setNumRows( getNumRows()+1 );

        Spring fixedRow = new Spring();
        fixedRow.setPreferredSize( getHeight() );
        moLayout.addRow (fixedRow);

        for (int c = 0; c < getNumColumns(); c++)
        {
            // GridTextField lets a focus change reach the target, while edits send "change".
            TextField tf = new GridTextField();
            tf.setStringValue(aValues[c].toString());
            tf.setTransparent(false);
            tf.setEditable(true);
            tf.setBackgroundColor(Color.white);
            tf.setCommand("change");
            tf.setTarget(moTarget);
            addSubview(tf);
        }
    }

    public void setColumnInfo(int iNumColumns, String[] aColumnNames, int[] aColumnWidths)
    {
	setNumRows(0);
	// Reallocates the width array at the default width before any explicit widths are applied
	// below.
	setNumColumns( iNumColumns );

        Spring fixedRow = new Spring();
        fixedRow.setPreferredSize(miHeaderHeight);
        moLayout.addRow (fixedRow);

        for (int i = 0; i < getNumColumns(); i++)
        {
            Spring fixedCol = new Spring();
	    // A null width array, or -1 for a column, keeps the default width.
	    if (aColumnWidths!=null && aColumnWidths[i]!=-1)
	        setWidth( i, aColumnWidths[i] );
	    
            fixedCol.setPreferredSize( getWidth(i) );
            moLayout.addColumn(fixedCol);
        }

        for (int i = 0; i < getNumColumns(); i++)
        {
            TextField tf = new TextField();
            tf.setStringValue(aColumnNames[i]);
            tf.setTransparent(false);
            tf.setEditable(false);
            tf.setWrapsContents(true);
            tf.setBackgroundColor(Color.yellow);
            addSubview(tf);
        }
    }

    public void setNumRows( int iNewValue )
    {
	miNumRows=iNewValue;
    }
    public int getNumRows()
    {
	return miNumRows;
    }

    public void setNumColumns(int iNewValue)
    {
	miNumColumns = iNewValue;

	// Resize helpers
	miColWidth = new int[miNumColumns];
	// Every column is reset to miWidth, so earlier widths are lost.
	for (int i = 0; i < getNumColumns(); i++)
        {
	    setWidth(i, getWidth());
        }
    }
    public int getNumColumns()
    {
	return miNumColumns;
    }

    public int getHeight()
    {
	return miHeight;
    }
    public int getWidth()
    {
	return miWidth;
    }
    public int getWidth(int i)
    {
	return miColWidth[i];
    }
    public void setWidth( int ind, int w )
    {
	miColWidth[ind] = w;
    }

    /**
     * Header row height, data row height, and default column width.
     */
    private int miHeaderHeight = 30;
    private int miHeight = 20;
    private int miWidth = 100;
    /**
     * Holds one entry until setNumColumns sizes it to the column count.
     */
    private int[] miColWidth = new int[1];
    private int miNumRows;
    private int miNumColumns;
    private GridSpringLayout moLayout;
    private Target moTarget;
    /**
     * -1 means no row is highlighted.
     */
    private int miCurrentRow = -1;
}
