/*
 * A text element with no tag and no children; writeYourself puts &, < and > back as entities and
 * writes the text as UTF-8.
 */
package netscape.palomar.sgml;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class SGMLTextImpl implements SGMLText
{
private String text = "";

public void setUnicode( String text )
{
	this.text = text;
}

public String getUnicode( )
{
	return( text );
}

public String getTagType( )
{
	return( null );
}

public Enumeration getChildren( )
{
	return( new Vector( ).elements( ) );
}

public void writeYourself( DataOutputStream out ) throws IOException
{
	// The & goes first, so the & of each entity added after it is not escaped a second time.
	String s = text.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" );
	out.write( s.getBytes( "UTF-8" ) );
}
}
