package netscape.palomar.util;

import java.util.Enumeration;
import java.util.Stack;

import netscape.palomar.sgml.SGMLElement;
import netscape.palomar.sgml.SGMLTag;

/**
 * The elements of a tree in document order, depth first: the root, then each child's subtree in
 * turn.
 */
public class TreeEnumeration
{
private SGMLElement next;
/** The children still to visit, of each element on the path to the next one. */
private Stack pending = new Stack( );

public TreeEnumeration( SGMLTag root )
{
	next = root;
}

public boolean hasMoreElements( )
{
	return( next != null );
}

public SGMLElement nextElement( ) throws CascadedException
{
	if ( next == null )
		throw new CascadedException( CascadedException.END_OF_TREE );

	SGMLElement element = next;
	// The children are pushed before moving on, so an element's subtree comes before its next
	// sibling.
	pending.push( element.getChildren( ) );
	next = null;
	// Spent child lists are popped until one has an element left. An empty stack leaves next null
	// and ends the walk.
	while ( next == null && !pending.empty( ) )
	{
		Enumeration children = ( Enumeration ) pending.peek( );
		if ( children.hasMoreElements( ) )
			next = ( SGMLElement ) children.nextElement( );
		else
			pending.pop( );
	}
	return( element );
}
}
