package netscape.palomar.util;

/**
 * A name/value pair that CascadedException substitutes for "$name" in its text.
 */
class CascadedExceptionToken
{
	String name;
	String value;

	/**
	 * The fields are package-private, so CascadedException reads them directly.
	 */
	CascadedExceptionToken( String name, String value )
	{
		this.name = name;
		this.value = value;
	}
}
