/*
 * A checked exception declared by the bean descriptor constructors to report an introspection
 * failure; it carries only a message.
 */
package java.beans;

public class IntrospectionException extends Exception
{
	public	  IntrospectionException(String mess)
	  {
		super(mess);
	  }

}
