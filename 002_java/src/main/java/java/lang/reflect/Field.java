/*
 * Describes one field of a class: its declaring class, name, modifier bits and type. All four are
 * set by the constructor and read back through the Member getters plus getType. The typed get and
 * set pairs cover boolean, byte, char, short, int, long, float and double alongside the Object
 * forms get and set, each taking the target object as its first argument.
 */
package java.lang.reflect;

public class Field implements Member
{
  /**
   * These have the same values as Member.PUBLIC and Member.DECLARED, 1 and 2, and hide them when
   * accessed through Field.
   */
  public static final int PUBLIC = 1;
  public static final int DECLARED = 2;

  Class   declaringClass;
  String  name;
  /**
   * The modifier bits are kept as a plain int. The class never inspects them, and getModifiers
   * returns the value untouched.
   */
  int     mods;
  Class   type;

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
  getType()
  {
    return type;
  }

  public Object
  get(Object obj)
	throws NullPointerException, IllegalArgumentException, IllegalAccessException
  {
    throw new IllegalArgumentException("not implemented");
  }

  public boolean
  getBoolean(Object obj)
	throws NullPointerException, IllegalArgumentException, IllegalAccessException
  {
    throw new IllegalArgumentException("not implemented");
  }

  public byte
  getByte(Object obj)
	throws NullPointerException, IllegalArgumentException, IllegalAccessException
  {
    throw new IllegalArgumentException("not implemented");
  }

  public char
  getChar(Object obj)
	throws NullPointerException, IllegalArgumentException, IllegalAccessException
  {
    throw new IllegalArgumentException("not implemented");
  }

  public short
  getShort(Object obj)
	throws NullPointerException, IllegalArgumentException, IllegalAccessException
  {
    throw new IllegalArgumentException("not implemented");
  }

  public int
  getInt(Object obj)
	throws NullPointerException, IllegalArgumentException, IllegalAccessException
  {
    throw new IllegalArgumentException("not implemented");
  }

  public long
  getLong(Object obj)
	throws NullPointerException, IllegalArgumentException, IllegalAccessException
  {
    throw new IllegalArgumentException("not implemented");
  }

  public float
  getFloat(Object obj)
	throws NullPointerException, IllegalArgumentException, IllegalAccessException
  {
    throw new IllegalArgumentException("not implemented");
  }

  public double
  getDouble(Object obj)
	throws NullPointerException, IllegalArgumentException, IllegalAccessException
  {
    throw new IllegalArgumentException("not implemented");
  }

  public void
  set(Object obj, Object value)
	throws IllegalArgumentException, IllegalAccessException, NullPointerException
  {
    throw new IllegalArgumentException("not implemented");
  }

  public void
  setBoolean(Object obj, boolean z)
  throws IllegalArgumentException, IllegalAccessException, NullPointerException
  {
    throw new IllegalArgumentException("not implemented");
  }

  public void
  setByte(Object obj, byte b)
	throws IllegalArgumentException, IllegalAccessException, NullPointerException
  {
    throw new IllegalArgumentException("not implemented");
  }

  public void
  setChar(Object obj, char c)
	throws IllegalArgumentException, IllegalAccessException, NullPointerException
  {
    throw new IllegalArgumentException("not implemented");
  }

  public void
  setShort(Object obj, short s)
	throws IllegalArgumentException, IllegalAccessException, NullPointerException
  {
    throw new IllegalArgumentException("not implemented");
  }

  public void
  setInt(Object obj, int i)
	throws IllegalArgumentException, IllegalAccessException, NullPointerException
  {
    throw new IllegalArgumentException("not implemented");
  }

  public void
  setLong(Object obj, long l)
	throws IllegalArgumentException, IllegalAccessException, NullPointerException
  {
    throw new IllegalArgumentException("not implemented");
  }

  public void
  setFloat(Object obj, float f)
	throws IllegalArgumentException, IllegalAccessException, NullPointerException
  {
    throw new IllegalArgumentException("not implemented");
  }

  public void
  setDouble(Object obj, double d)
	throws IllegalArgumentException, IllegalAccessException, NullPointerException
  {
    throw new IllegalArgumentException("not implemented");
  }

  /**
   * The arguments are stored without checks, so a null class or type comes back as null from
   * getDeclaringClass or getType.
   */
  public Field(Class pClass, String pName, int pMods, Class pType)
  {
    declaringClass = pClass;
    name      = pName;
    mods      = pMods;
    type      = pType;
  }
}
