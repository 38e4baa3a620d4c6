package netscape.palomar.util;

import java.util.Vector;

/**
 * The warnings reported so far: each is printed as it comes, and kept.
 */
public class WarningList
{
private Vector warnings = new Vector( );

/**
 * Synchronized, so concurrent warnings are kept in the order they are printed.
 */
public synchronized void addWarning( Warning warning )
{
	System.out.println( warning );
	warnings.addElement( warning );
}
}
