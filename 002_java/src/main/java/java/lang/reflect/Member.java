/*
 * The common view of a reflected member: declaring class, name and modifier bits. PUBLIC = 1 and
 * DECLARED = 2 are redeclared with the same values by Constructor, Field and Method.
 */
package java.lang.reflect;

public interface Member
{
  public final static int PUBLIC = 1;
  public final static int DECLARED = 2;

  abstract public Class 
  getDeclaringClass();

  abstract public String
  getName();

  abstract public int
  getModifiers();
}
