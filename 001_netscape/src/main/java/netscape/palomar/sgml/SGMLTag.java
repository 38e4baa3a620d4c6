package netscape.palomar.sgml;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A tag and its children. A tag without a type is a whole page: only its children are written.
 */
public class SGMLTag implements SGMLElement
{
private String tagType;
private Vector children = new Vector( );

public SGMLTag( String tagType )
{
	this.tagType = tagType;
}

public String getTagType( )
{
	return( tagType );
}

public Enumeration getChildren( )
{
	return( children.elements( ) );
}

/** Adds the child at the end, telling no one. */
public void addChildQuiet( SGMLElement child )
{
	children.addElement( child );
}

public void writeYourself( DataOutputStream out ) throws IOException
{
	// Written as "<TYPE>" with no attributes. An end tag is always written, so a "<BR/>" read in
	// comes back as "<BR></BR>".
	if ( tagType != null )
		out.writeBytes( "<" + tagType + ">" );
	Enumeration e = getChildren( );
	while ( e.hasMoreElements( ) )
		( ( SGMLElement ) e.nextElement( ) ).writeYourself( out );
	if ( tagType != null )
		out.writeBytes( "</" + tagType + ">" );
}
}
