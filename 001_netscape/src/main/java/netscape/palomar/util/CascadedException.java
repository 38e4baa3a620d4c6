/*
 * Builds readable error text for an exception identified by an integer code, optionally wrapping
 * an earlier exception. A caller constructs it with a code and attaches name/value pairs through
 * addToken; the text is produced only when getMessage or toString runs. lookup maps the code to a
 * template, substituteTokens fills each $name with its value, and singleLevelString adds the
 * runtime class name and the code. toString then follows previous and appends its text under a
 * "because:" line, so a chain of wrapped exceptions prints as nested causes. The static
 * printException instead records an exception as a Warning in the environment's warning list.
 */
package netscape.palomar.util;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Tokens are stored in the instance and read only when text is formatted, so tokens added after
 * construction, even after the exception is thrown, still show up in the message.
 */
public class CascadedException extends Exception 
{
	// Error lookup codes
public static final int unknownArgument                       =  0;
public static final int unknownProperty                       =  1;
public static final int unknownMethod                         =  2;
public static final int unknownTrigger                        =  3;
public static final int fileNotFound                          =  4;
public static final int cantWriteToFile                       =  5;
public static final int invalidProjectElementLocation         =  6;
public static final int CANT_LOAD_PALETTE_FILE                =  7;
public static final int CANT_SAVE_PALETTE_FILE                =  8;
public static final int CLONE_NOT_SUPPORTED                   =  9;
public static final int HTML_PARSER_FAILURE                   = 10;
public static final int HTML_PARSER_NOT_TEXT                  = 11;
public static final int HTML_PARSER_TEXT_FAILURE              = 12;
public static final int HTML_PARSER_NOT_TOKEN                 = 13;
public static final int HTML_PARSER_TOKEN_FAILURE             = 14;
public static final int HTML_PARSER_TIL_TOKEN_FAILURE         = 15;
public static final int HTML_PARSER_CLOSE                     = 16;
public static final int HTML_PARSER_WRITE                     = 17;
public static final int HTML_PARSER_READ                      = 18;
public static final int CANT_VIEW_OBJECT                      = 19;
public static final int INVALID_ARGUMENT                      = 20;
public static final int NO_PROPERTY_TYPE                      = 21;
public static final int CANT_LOAD_SELECTED_ELEMENT            = 22;
public static final int CANT_GET_ARCHIVE                      = 23;
public static final int IO_ERROR                              = 24;
public static final int SECURITY_EXCEPTION                    = 25;
public static final int CANT_GET_TWISTER_INSTALL_DIR          = 26;
public static final int NO_PROJECT_IS_ACTIVE                  = 27;
public static final int NO_PROJECT_ELEMENT_IS_SELECTED        = 28;
public static final int CANT_INSERT_BEFORE_OR_AFTER_ROOT_ELEMENT = 29;
public static final int UNDO_NOT_AVAILABLE                    = 30;
public static final int REDO_NOT_AVAILABLE                    = 31;
public static final int NOTHING_IN_CLIPBOARD_TO_PASTE         = 32;
public static final int CANT_CUT_THIS_ITEM                    = 33;
public static final int CANT_DELETE_THIS_ITEM                 = 34;
public static final int CANT_PASTE_THAT_TYPE_HERE             = 35;
public static final int CANT_COPY_THIS_ITEM                   = 36;
public static final int HAS_PARENT                            = 37;
public static final int SET_PARENT                            = 38;
public static final int NOT_MY_CHILD                          = 39;
public static final int PARENT_CLONE                          = 40;
public static final int CHILD_CLONE                           = 41;
public static final int END_OF_TREE                           = 42;
public static final int ADD_FILE_TO_ARCHIVE                   = 43;

/**
 * Codes jump from 43 to 100. Any value in 44 to 99, or any other int without a case, reaches
 * lookup's default branch, which names the id instead of failing.
 */
public static final int CANT_VIEW_PAGE                        = 100;
public static final int PAGE_NAME_CONFLICT                    = 101;


/* ******* UPDATE lookup() WHEN THIS IS EXPANDED!!!!!! */


protected Exception previous;
/**
 * previous stays null unless the two-argument constructor supplies it, and toString tests it to
 * decide whether to print a cause; errorID selects the template in lookup.
 */
protected int errorID;

	/*========================================================================
	 * Constructor
	 * Used when there's no lower level exception
	 */
public CascadedException( int errorID )
{
	// previous is left null, so toString prints only this level.
	this.errorID = errorID;
}

	/*========================================================================
	 * Constructor
	 * Used to cascade a lower level exception
	 */
public CascadedException( int errorID, Exception previous ) 
{
	// A null previous behaves like the one-argument constructor. If previous is itself a
	// CascadedException, its own toString adds a further "because:" section, nesting the chain.
	this.previous = previous;
	this.errorID = errorID;
}

	/*========================================================================
	 * getErrorID
	 */
public int getErrorID( ) { return this.errorID; }

	/*========================================================================
	 * getPrevious
	 */
public Exception getPrevious( ) { return this.previous; }

	/*========================================================================
	 * addToken
	 * Add a token (key/value pair) to the error structure.  These
	 * values will be substituted in the text for the error.
	 */
public void addToken( String name, String value )
{
	// Tokens are applied in the order they are added, and each one replaces at most one occurrence
	// of $name. A name that appears twice in a template must therefore be added twice to fill both
	// places.
	tokens.addElement( new CascadedExceptionToken( name, value ) );
}

	/*========================================================================
	 * singleLevelString
	 */
public String singleLevelString( )
{
	StringBuffer s = new StringBuffer( );
	// For errorID 4 with token filename = "a.txt", the result is "file 'a.txt' does not exist", a
	// newline, then "netscape.palomar.util.CascadedException[#4]". A subclass instance shows its
	// own name because getClass is resolved at run time.
	s.append( this.getTextForId( errorID ) );
	s.append( "\n" );
	s.append( this.getClass().getName( ) );
	s.append( "[#" + errorID + "]" );

	return(s.toString( ) );

}

	/*========================================================================
	 * getMessage
	 */
public String getMessage( )
{
	// Returns the whole chain, not just this level, because toString walks previous. toString
	// never calls this object's getMessage, so the two overrides do not loop.
	return( this.toString( ) );
}

	/*========================================================================
	 * toString
	 */
public String toString( )
{
	StringBuffer s = new StringBuffer( );
	s.append( this.singleLevelString( ) );

	if ( this.previous != null )
	{
		s.append( "\n     because:\n" );
		// previous.getMessage is called only on the wrapped exception, never on this one.
		s.append( this.previous.toString( ) );
		if (this.previous.getMessage() == null)
			s.append(": <null message>");
	}


	return( s.toString() );
}

	/*========================================================================
	 * getTextForId( int id ) 
	 * After looking up an error ID to obtain the base string,
	 * any "$name" tokens are substituted.
	 */
protected String getTextForId( int id ) 
{
	String s;

	// lookup never returns null, since the default branch covers unknown ids, so substituteTokens
	// always receives a string.
	s = this.lookup( id );
	s = substituteTokens( s );

	return( s );
}

	/* substituteTokens
	 * Feed in a string which may contain $name's and substitute the
	 * values set by addToken( ).
	 */
protected String substituteTokens( String message )
{
	String returnString   = new String( message );

	CascadedExceptionToken t;

	// Each token is applied to the text as it stands after the earlier tokens, so a value inserted
	// by an earlier token can itself be matched by a later token's $name.
	Enumeration e = tokens.elements();
	while( e.hasMoreElements() )
	{
		t = ( CascadedExceptionToken ) e.nextElement( );

		String token = "$" + t.name;

		// Only the first occurrence of the whole token is replaced on each pass, so "$arg" is
		// not taken for the start of "$argval".
		int startOfToken = returnString.indexOf( token );
		// With the INVALID_ARGUMENT template and token "arg", indexOf first returns 7, which is
		// "$argval". The character at 7 + 4 = 11 is 'v', a letter, so the search resumes at 8 and
		// finds "$arg" at 40, followed by a quote, which is accepted. A token that ends the text
		// has no following character, so the length test accepts it, as with $methodname.
		while ( startOfToken != -1 && startOfToken + token.length() < returnString.length()
				&& Character.isLetterOrDigit( returnString.charAt( startOfToken + token.length() ) ) )
			startOfToken = returnString.indexOf( token, startOfToken + 1 );

		// For fileNotFound with a token named "file", "$file" is found at 6, but 'n' follows at
		// 11, so the search ends at -1. The line "file = value" is then appended instead of being
		// substituted.
		if ( startOfToken == -1 ) 
		{
			// Couldn't find token inside the string;
			// Not a big deal, but can't substitute in the correct location,
			// So we'll just append it to the bottom.
			returnString = returnString + "\n" + t.name + " = " + t.value;
		}
		else
		{
			String firstHalf = returnString.substring( 0, startOfToken );
			
			String secondHalf;
			// The match lies wholly inside the text, so endOfToken is at most its length; when it
			// equals the length, the token ends the text and the second half is empty.
			int endOfToken = startOfToken + token.length();
			if ( endOfToken >= returnString.length( ) ) 
			{
				secondHalf = "";
			}
			else
			{
				secondHalf = returnString.substring( endOfToken );
			}
			// t.value is inserted as is; a null value appears as "null" through string
			// concatenation.
			returnString = firstHalf + t.value + secondHalf;
		}
	}

	return( returnString );

} 

	/* lookup
	 * Lookup the id and return the associated string with $names inline
	 * This will be the string which is matched up with the addToken
	 * stuff to fill out the correct value.
	 */
protected String lookup( int id )
{
	String localizedStr;

	// Each template's $names are the token names callers must pass to addToken. For example,
	// fileNotFound expects "filename", and INVALID_ARGUMENT expects "argval", "arg" and
	// "methodname". Templates with no $names get every added token appended as a "name = value"
	// line.
	switch( id ) 
	{
		case unknownArgument:
			localizedStr = "unknown argument $name in the method";
			break;

		case unknownProperty:
			localizedStr = "unknown property $name";
			break;

		case unknownMethod:
			localizedStr = "unknown method $name";
			break;

		case unknownTrigger:
			localizedStr = "unknown trigger $name";
			break;

		case fileNotFound:
			localizedStr = "file '$filename' does not exist";
			break;

		case cantWriteToFile:
			localizedStr = "can't write to file '$filename'";
			break;

		case invalidProjectElementLocation:
			localizedStr = "$projectElement's can't be placed there.";
			break;

		case CANT_LOAD_PALETTE_FILE:
			localizedStr = "Can't load palette file $filename";
			break;

		case CANT_SAVE_PALETTE_FILE:
			localizedStr = "Can't save palette file $filename";
			break;

		case CLONE_NOT_SUPPORTED:
			localizedStr = "Clone not supported; must be reimplemented in subclass";
			break;

		case HTML_PARSER_FAILURE:
			localizedStr = "Unable to parse the HTML at this level";
			break;
		
		case HTML_PARSER_NOT_TEXT:
			localizedStr = "Attept to read a text block when a token is next";
			break;

		case HTML_PARSER_TEXT_FAILURE:
			localizedStr = "Unable to retrieve a text block from HTML stream";
			break;
			
		case HTML_PARSER_NOT_TOKEN:
			localizedStr = "Attept to read a token when a text block is next";
			break;

		case HTML_PARSER_TOKEN_FAILURE:
			localizedStr = "Unable to find a valid token";
			break;

		case HTML_PARSER_TIL_TOKEN_FAILURE:
			localizedStr = "Unable to find the ending token";
			break;

		case HTML_PARSER_CLOSE:
			localizedStr = "Unable to close the HTML parse stream";
			break;

		case HTML_PARSER_WRITE:
			localizedStr = "Unable to write HTML to file $filename";
			break;

		case HTML_PARSER_READ:
			localizedStr = "Unable to read HTML file $filename";
			break;
		
		case CANT_VIEW_OBJECT:
			localizedStr = "View of type $classname1 cannot view object of type $classname2";
			break;

		case INVALID_ARGUMENT:
			localizedStr = "Value \"$argval\" not valid for argument \"$arg\" in method $methodname";
			break;
		
		case NO_PROPERTY_TYPE:
			localizedStr = "Unable to retrieve the class file $classname for property $property";
			break;
		
		case CANT_LOAD_SELECTED_ELEMENT:
			localizedStr = "Unable to import the selected element";
			break;
			
		case CANT_GET_ARCHIVE:
			localizedStr = "Unable to create or open archive $name";
			break;

		case IO_ERROR:
			localizedStr = "Error $opname file $filename";
			break;
					
		case SECURITY_EXCEPTION:
			localizedStr = "Security exception trying to $opname";
			break;
					
		case CANT_GET_TWISTER_INSTALL_DIR:
			localizedStr = "Can't find Twister installation directory, " +
				 "must have class path with 'twister' in it";
			break;

		case NO_PROJECT_IS_ACTIVE:
			localizedStr = "No project is currently active.";
			break;

		case NO_PROJECT_ELEMENT_IS_SELECTED:
			localizedStr = "No project element us currently selected.";
			break;

		case CANT_INSERT_BEFORE_OR_AFTER_ROOT_ELEMENT:
			localizedStr = "You can't insert elements before or after the root element.";
			break;

		case UNDO_NOT_AVAILABLE:
			localizedStr = "Nothing to undo";
			break;

		case REDO_NOT_AVAILABLE:
			localizedStr = "Nothing to redo";
			break;

		case NOTHING_IN_CLIPBOARD_TO_PASTE:
			localizedStr = "Nothing in the clipboard to paste.";
			break;

		case CANT_CUT_THIS_ITEM:
			localizedStr = "You can't cut this item.";
			break;

		case CANT_DELETE_THIS_ITEM:
			localizedStr = "You can't delete this item.";
			break;

		case CANT_PASTE_THAT_TYPE_HERE:
			localizedStr = "You can't paste this type of item here.";
			break;

		case CANT_COPY_THIS_ITEM:
			localizedStr = "You can't copy this item.";
			break;


		case HAS_PARENT:
			localizedStr = "Unable to re-parent, parent already set on $child";
			break;

		case SET_PARENT:
			localizedStr = "Failure setting the parent of tag $tag";
			break;
		
		case NOT_MY_CHILD:
			localizedStr = "Attempt to add child $child to parent, but it already has different parent";
			break;

		case PARENT_CLONE:
			localizedStr = "Clone failure on Tree element, unable to clone $parent";
			break;

		case CHILD_CLONE:
			localizedStr = "Clone failure on Tree element, unable to initialize newly cloned $parent";
			break;

		case END_OF_TREE:
			localizedStr = "Invalid call to TreeEnumeration.nextElement() after all elements already fetched";
			break;

		case ADD_FILE_TO_ARCHIVE:
			localizedStr = "Can't add file $filename to archive $archname";
			break;

		case CANT_VIEW_PAGE:
			localizedStr = "Can't view page.";
			break;

		case PAGE_NAME_CONFLICT:
			localizedStr = "Page \"$pagename\" already exists";
			break;

		default:
			// An id with no case, e.g. 50, yields text naming the id, so formatting still produces
			// a message.
			localizedStr = "identifer " + id + " not in CascadedException lookup table!";
			break;
	}
	
	return( localizedStr );
}

	/*-*****************************************************************************
	/* printException
	 */
public static void printException( Exception e, String s )
{
	// The exception e is wrapped with code 0 and becomes the Warning's previous, so its text
	// prints as the cause; s is supplied through the "msg" token.
	Warning err = new netscape.palomar.util.Warning( 0, e );

	// $msg is the token 
	err.addToken( "msg", s );

	// The exception is recorded in the shared warning list, not rethrown, so the caller carries on
	// after this call.
	Environment.getWarningList().addWarning( err );

}


/**
 * The field initializer runs before either constructor body, so addToken works right after
 * construction. Vector keeps insertion order, which fixes the order of substitution.
 */
private Vector tokens = new Vector( );
}
