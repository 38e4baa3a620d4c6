/*
 * Wraps a Class so it can be queried for its fields, methods and constructors. The wrapped class
 * is fixed by the constructor and returned by getRealClass. Each array query allocates a new
 * zero-length array, so callers can loop over the result without a null check.
 */
package java.lang.reflect;

public class InspectableClass
{
  Class realClass;

  public int	
  getModifiers()
  {
  	// TBD.
  	return -1;
  }

  public Field []
  getFields()
  throws SecurityException
  {
  	// TBD.
    return new Field[]{};
  }

  public Method []
  getMethods()
  throws SecurityException
  {
  	// TBD.
    return new Method[]{};
  }

  public Constructor []
  getConstructors()
  throws SecurityException
  {
  	// TBD.
    return new Constructor[]{};
  }

  public Field
  getField(String name, Class type)
	throws IllegalArgumentException, SecurityException
  {
    throw new IllegalArgumentException("not implemented");
  }

  public Method
  getMethod(String name, Class parameterTypes[])
	throws NoSuchMethodException, SecurityException
  {
    throw new IllegalArgumentException("not implemented");
  }

  public Constructor
  getConstructor(Class parameterTypes[])
	throws NoSuchMethodException, SecurityException
  {

    throw new IllegalArgumentException("not implemented");
  }

  public Field []
  getDeclaredFields()
  throws SecurityException
  {
    // A new empty array is built on every call, so two calls never return the same array object.
    return new Field[]{};
  }

  public Method []
  getDeclaredMethods()
  throws SecurityException
  {
    return new Method[]{};
  }

  public Constructor []
  getDeclaredConstructors()
  throws SecurityException
  {
    return new Constructor[]{};
  }

  public InspectableClass(Class real)
  {
    // No null check is made; an instance built with null returns null from getRealClass.
    realClass = real;
  }

  public Class
  getRealClass()
  {
    return realClass;
  }

}
