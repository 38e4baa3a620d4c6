package netscape.palomar.widget.layout;

/**
 * The size that a row or a column of a GridSpringLayout takes.
 */
public class Spring
{
/**
 * 0 until set, which gives its row or column no size.
 */
private int preferredSize;

public void setPreferredSize( int size )
{
	preferredSize = size;
}

public int getPreferredSize( )
{
	return( preferredSize );
}
}
