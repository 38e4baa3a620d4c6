/*
 * Describes a bean by its class name, plus an optional customizer class name, and turns those
 * names into Class objects only when asked. Each constructor passes the bean class name to
 * setName, so the feature name is always that class name. The two getters cache a successful
 * Class.forName result in a field and return null when the lookup fails.
 */
package java.beans;

public class BeanDescriptor extends FeatureDescriptor {

	public BeanDescriptor (String beanClassName)
		throws IntrospectionException {
		_beanClassName = beanClassName;
		this.setName(_beanClassName);
		}


	public BeanDescriptor (Class beanClass)
		throws IntrospectionException {
		// Filling the cache here means getBeanClass returns this Class without ever calling
		// Class.forName.
		_beanClassBuffer = beanClass;
		_beanClassName = beanClass.getName();
		this.setName(_beanClassName);
		}


	public BeanDescriptor (String beanClassName,
						   String customizerClassName)
		throws IntrospectionException {
		_beanClassName = beanClassName;
		_customizerClassName = customizerClassName;
		this.setName(_beanClassName);
		}


	public Class getBeanClass () {
		try {
			// A successful lookup is cached. A ClassNotFoundException returns null and leaves the
			// cache empty, so a later call tries again.
			if (_beanClassBuffer == null)
				_beanClassBuffer = Class.forName(_beanClassName);
			return _beanClassBuffer;
			}
		catch (ClassNotFoundException e) {
			return null;
			}
		}


	public Class getCustomizerClass () {
		try {
			if (_customiserBuffer == null)
			{
				// If the descriptor was built without a customizer name, this returns null and no
				// lookup is attempted.
				if (_customizerClassName == null)
					return null;
				_customiserBuffer = Class.forName(_customizerClassName);
			}
			return _customiserBuffer;
			}
		catch (ClassNotFoundException e) {
			return null;
			}
		}


	String _beanClassName;
	Class _beanClassBuffer;
	String _customizerClassName;
	Class _customiserBuffer;
}
