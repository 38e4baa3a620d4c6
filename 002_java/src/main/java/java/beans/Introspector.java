/*
 * Static helpers for bean introspection. decapitalize returns the string it is given, so both
 * "URL" and "FooBar" come back unchanged. Callers of getBeanInfo must handle
 * IntrospectionException.
 */
package java.beans;

public class Introspector {

	public static String decapitalize (String name) {
		// don't do anything yet
		return name;
		}


	public static BeanInfo getBeanInfo (Class beanClass)
		throws IntrospectionException {
		throw new IntrospectionException(
			"Introspector constructor 1 not implemented");
		}


	public static BeanInfo getBeanInfo (Class beanClass,
										Class stopClass)
		throws IntrospectionException {
		throw new IntrospectionException(
			"Introspector constructor 2 not implemented");
		}
}
