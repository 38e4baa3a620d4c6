/*
 * Holds a constructor's declaring class, name, modifier bits, parameter types and exception types
 * exactly as passed to its own constructor, and exposes them through the Member getters. The
 * arrays are returned as the same references, so every caller shares them.
 */
package java.lang.reflect;

public class Constructor implements Member
{
  /**
   * These redeclare the Member constants with the same values, 1 and 2, so Constructor.PUBLIC and
   * Member.PUBLIC agree.
   */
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
  newInstance(Object[] initargs)
	throws InstantiationException, IllegalArgumentException, 
	IllegalAccessException
  {
    throw new IllegalArgumentException("not implemented");
  }

  /**
   * The arguments are stored without checks. A null array or class comes back as null from the
   * matching getter.
   */
  public Constructor(Class pClass, String pName, int pMods, Class pParamTypes[], Class pExcptTypes[])
  {
    declaringClass = pClass;
    name	= pName;
    mods	= pMods;
    paramTypes	= pParamTypes;
    excptTypes	= pExcptTypes;
  }
}
