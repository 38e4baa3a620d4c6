package netscape.palomar.sgml;

/**
 * The text between tags, as it reads once the character entities are decoded.
 */
public interface SGMLText extends SGMLElement
{
	/**
	 * Takes decoded text; writeYourself escapes it again.
	 */
	public void setUnicode( String text );

	public String getUnicode( );
}
