package netscape.palomar.htmllite;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;

import netscape.palomar.sgml.SGMLTag;
import netscape.palomar.sgml.SGMLText;
import netscape.palomar.sgml.SGMLTextImpl;
import netscape.palomar.util.CascadedException;

/**
 * Parses HTML into a tree of SGMLTags and SGMLTexts. Attributes, comments and declarations are
 * skipped; an end tag closes the open tags up to the one it names, and one that names no open tag
 * is dropped.
 */
public class LiteParser
{
private static LiteParser parser = new LiteParser( );

public static LiteParser getParser( )
{
	return( parser );
}

/** Makes the tag that the text, such as "<BODY>", names. */
public SGMLTag generateTag( String tag )
{
	// Angle brackets and slashes become spaces, and the name ends at the first space, so
	// attributes are dropped: "<a href=x>" gives "A" and "<br/>" gives "BR".
	String name = tag.replace( '<', ' ' ).replace( '>', ' ' ).replace( '/', ' ' ).trim( );
	int end = name.indexOf( ' ' );
	return( new SGMLTag( ( end == -1 ? name : name.substring( 0, end ) ).toUpperCase( ) ) );
}

/** Parses a whole page, read as UTF-8, into one tree under a tag without a type. */
public SGMLTag parseStream( InputStream in ) throws CascadedException
{
	String page;
	try
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream( );
		byte[] buffer = new byte[4096];
		// Reads to the end of the stream before parsing, so the whole page is held in memory.
		for ( int n; ( n = in.read( buffer ) ) != -1; )
			bytes.write( buffer, 0, n );
		page = bytes.toString( "UTF-8" );
	}
	catch ( IOException e )
	{
		throw new CascadedException( CascadedException.HTML_PARSER_FAILURE, e );
	}

	SGMLTag root = new SGMLTag( null );
	Stack open = new Stack( );
	open.push( root );
	int at = 0;
	while ( at < page.length( ) )
	{
		// With no '<' left, the rest of the page is the last text.
		int start = page.indexOf( '<', at );
		if ( start == -1 )
			start = page.length( );
		if ( start > at )
		{
			SGMLText text = new SGMLTextImpl( );
			text.setUnicode( decode( page.substring( at, start ) ) );
			( ( SGMLTag ) open.peek( ) ).addChildQuiet( text );
		}
		if ( start == page.length( ) )
			break;

		int end = page.indexOf( '>', start );
		// A '<' with no '>' after it fails the whole parse, not just that tag.
		if ( end == -1 )
			throw new CascadedException( CascadedException.HTML_PARSER_TOKEN_FAILURE );
		String tag = page.substring( start, end + 1 );
		at = end + 1;
		if ( tag.startsWith( "<!" ) || tag.startsWith( "<?" ) )
			continue;

		SGMLTag element = generateTag( tag );
		if ( tag.startsWith( "</" ) )
		{
			// Close the open tags up to the one named, if it is open
			for ( int i = open.size( ) - 1; i > 0; i-- )
				if ( element.getTagType( ).equals( ( ( SGMLTag ) open.elementAt( i ) ).getTagType( ) ) )
				{
					// Pops the named tag and every tag opened after it. i stops above 0, so the
					// root is never popped.
					open.setSize( i );
					break;
				}
		}
		else
		{
			( ( SGMLTag ) open.peek( ) ).addChildQuiet( element );
			// A tag ending "/>" is added but never opened, so nothing nests under it.
			if ( !tag.endsWith( "/>" ) )
				open.push( element );
		}
	}
	return( root );
}

private static String decode( String text )
{
	// "&amp;" is replaced last, so "&amp;lt;" becomes "&lt;" rather than "<".
	return( text.replace( "&lt;", "<" ).replace( "&gt;", ">" ).replace( "&quot;", "\"" )
		.replace( "&amp;", "&" ) );
}
}
