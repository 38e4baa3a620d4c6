/*
 * Each subview takes the next cell, row by row, in the order of the view's subview list. Cell x is
 * the sum of the widths of the columns before it, and cell y is the sum of the heights of the rows
 * above.
 */
package netscape.palomar.widget.layout;

import java.util.Vector;

import netscape.application.LayoutManager;
import netscape.application.View;

/**
 * Places a view's subviews row by row on a grid: each column as wide, and each row as high, as
 * its spring's preferred size.
 */
public class GridSpringLayout implements LayoutManager
{
private Vector rows = new Vector( );
private Vector columns = new Vector( );

public void addRow( Spring row )
{
	rows.addElement( row );
}

public void addColumn( Spring column )
{
	columns.addElement( column );
}

public void removeRowAt( int index )
{
	rows.removeElementAt( index );
}

public void removeColumnAt( int index )
{
	columns.removeElementAt( index );
}

public Spring getRowAt( int index )
{
	return( ( Spring ) rows.elementAt( index ) );
}

public int rowCount( )
{
	return( rows.size( ) );
}

public int columnCount( )
{
	return( columns.size( ) );
}

public void layoutView( View view )
{
	Vector subviews = view.subviews( );
	int y = 0;
	for ( int row = 0; row < rowCount( ); row++ )
	{
		int x = 0;
		int height = getRowAt( row ).getPreferredSize( );
		for ( int column = 0; column < columnCount( ); column++ )
		{
			// With 3 columns, subview 7 goes in row 2, column 1, both counted from 0.
			int index = row * columnCount( ) + column;
			// Layout stops at the first cell with no subview, and subviews past rows × columns are
			// left where they are.
			if ( index >= subviews.size( ) )
				return;
			int width = ( ( Spring ) columns.elementAt( column ) ).getPreferredSize( );
			( ( View ) subviews.elementAt( index ) ).setBounds( x, y, width, height );
			x += width;
		}
		y += height;
	}
}
}
