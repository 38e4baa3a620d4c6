package netscape.palomar.util;

/**
 * A CascadedException that is reported, not thrown: see CascadedException.printException.
 */
public class Warning extends CascadedException
{
public Warning( int errorID, Exception previous )
{
	super( errorID, previous );
}

	/* lookup
	 * Id 0 is a plain warning, whose text is the "msg" token.
	 */
protected String lookup( int id )
{
	// Other ids get CascadedException's own texts.
	if ( id == 0 )
		return( "$msg" );
	return( super.lookup( id ) );
}
}
