/*
 * Holds a method's declaring class, name, modifier bits, return type, parameter types and
 * exception types, all set once by its constructor and read back by getters. The arrays are stored
 * and returned as the same references, so a change made through one holder is seen by all of them.
 */
package java.lang.reflect;

public class Method implements Member
{
  public static final int PUBLIC = 1;
  public static final int DECLARED = 2;

  Class   declaringClass;
  String  name;
  int	  mods;
  Class   returnType;
  Class   paramTypes[];
  Class   excptTypes[];

  public Class 
  getDeclaringClass()
  {
    return declaringClass;
  }

  public String
  getName()
  {
    return name;
  }

  public int
  getModifiers()
  {
    return mods;
  }

  public Class
  getReturnType()
  {
    return returnType;
  }

  public Class []	
  getParameterTypes()
  {
    return paramTypes;
  }

  public Class []
  getExceptionTypes()
  {
    return excptTypes;
  }

  public Object
  invoke(Object obj, Object args[])
	throws NullPointerException, IllegalArgumentException, IllegalAccessException
  {
    throw new IllegalArgumentException("not implemented");
  }

  /**
   * The return type comes before the parameter and exception arrays. This differs from
   * Constructor, whose constructor takes no return type, so callers moving between the two must
   * not shift arguments.
   */
  public Method(
	Class   pClass,
	String  pName,
	int     pMods,
	Class   pReturnType,
	Class   pParamTypes[],
	Class   pExcptTypes[])
  {
    declaringClass = pClass;
    name	= pName;
    mods	= pMods;
    returnType	= pReturnType;
    paramTypes	= pParamTypes;
    excptTypes	= pExcptTypes;
  }
}
