package netscape.palomar.sgml;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;

/**
 * An element of a parsed HTML page: a tag or a text.
 */
public interface SGMLElement
{
	/** The tag's name in upper case, such as "TABLE"; null for a text. */
	public String getTagType( );

	/**
	 * The children are given in the order added. A text has none.
	 */
	public Enumeration getChildren( );

	/** Writes the element, and all under it, back as HTML text. */
	public void writeYourself( DataOutputStream out ) throws IOException;
}
