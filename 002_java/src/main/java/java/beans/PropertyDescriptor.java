/*
 * Describes a bean property by name, with optional read and write Methods and bound/constrained
 * flags. Every constructor that completes passes the name to setName. The Method-based constructor
 * stores the getter and setter exactly as passed, and the two name-only forms leave both null. The
 * flags default to false and change only through their setters.
 */
package java.beans;

import java.lang.reflect.Method;

public class PropertyDescriptor extends FeatureDescriptor {
	public PropertyDescriptor (String propertyName,
							   Method getter,
							   Method setter)
		throws IntrospectionException {
		// TBD - argument checking
		this.setName(propertyName);
		_getter = getter;
		_setter = setter;
		}


	public PropertyDescriptor (String propertyName,
							   String beanClassName)
		throws IntrospectionException {
		// TBD - argument checking
		this.setName(propertyName);
		// Nothing is looked up from the bean class name, so a descriptor built here has no read or
		// write method.
		_getter = null;
		_setter = null;
		}


	public PropertyDescriptor (String propertyName,
							   Class beanClass)
		throws IntrospectionException {
		// TBD - argument checking
		this.setName(propertyName);
		// As with the String form, the Class argument is not used to find accessors, and both
		// accessors stay null.
		_getter = null;
		_setter = null;
		}


	public PropertyDescriptor (String propertyName,
							   String beanClassName,
							   String getterName,
							   String setterName)
		throws IntrospectionException {
		// TBD
		throw new IntrospectionException(
			"PropertyDescriptor constructor 3 not implemented");
		}


	public PropertyDescriptor (String propertyName,
							   Class beanClass,
							   String getterName,
							   String setterName)
		throws IntrospectionException {
		// TBD
		throw new IntrospectionException(
			"PropertyDescriptor constructor 3 not implemented");
		}


	public Class getPropertyEditorClass () {
		// TBD
		return null;
		}


	public Class getPropertyType () {
		// TBD
		return null;
		}


	public Method getReadMethod () {
		return _getter;
		}


	public Method getWriteMethod () {
		return _setter;
		}


	public boolean isBound () {
		return _bound;
		}


	public boolean isConstrained () {
		return _constrained;
		}


	public void setBound (boolean bound) {
		_bound = bound;
		}


	public void setConstrained (boolean constrained) {
		_constrained = constrained;
		}


	public void setPropertyEditorClass (Class propertyEditorClass) {
		// TBD
		}


	Method _getter;
	Method _setter;
	/**
	 * Both flags are plain fields that start false. The class never reads them itself, so keeping
	 * them meaningful is up to callers.
	 */
	boolean _bound;
	boolean _constrained;
}
