package netscape.palomar.util;

/**
 * What the program shares: its warning list.
 */
public class Environment
{
/**
 * One list for the whole program, made when the class loads.
 */
private static WarningList warningList = new WarningList( );

public static WarningList getWarningList( )
{
	return( warningList );
}
}
