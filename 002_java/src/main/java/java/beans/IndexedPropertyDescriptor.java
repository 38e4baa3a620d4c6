/*
 * Records an indexed property by name along with its whole-property and per-element accessor
 * Methods. The name is kept both in _propertyName and in the base descriptor through setName. The
 * Method references are stored as passed.
 */
package java.beans;

import java.lang.reflect.Method;

public class IndexedPropertyDescriptor extends FeatureDescriptor {

	public IndexedPropertyDescriptor (String propertyName,
									  Method getter,
									  Method setter,
									  Method indexedGetter,
									  Method indexedSetter)
		throws IntrospectionException {
		this.setName(propertyName);
		// _getter and _setter cover the whole property, while _indexedGetter and _indexedSetter
		// cover single elements. Any of them may be null, since each is stored as given.
		_getter = getter;
		_setter = setter;
		_propertyName = propertyName;
		_indexedGetter = indexedGetter;
		_indexedSetter = indexedSetter;
		}


	public IndexedPropertyDescriptor (String propertyName,
									  String beanClassName)
		throws IntrospectionException {
		//TBD
		throw new IntrospectionException(
			"IndexedPropertyDescriptor constructor 3 not implemented");
		}


	public IndexedPropertyDescriptor (String propertyName,
									  String beanClassName,
									  String getterName,
									  String setterName,
									  String indexedGetterName,
									  String indexedSetterName)
		throws IntrospectionException {
		//TBD
		throw new IntrospectionException(
			"IndexedPropertyDescriptor constructor 3 not implemented");
		}


	public Class getIndexedPropertyType()
		{
		//TBD
		return null;
		}


	public Method getIndexedReadMethod()
		{
		//TBD
		return null;
		}


	public Method getIndexedWriteMethod()
		{
		//TBD
		return null;
		}


	Method _getter;
	Method _setter;
	Method _indexedGetter;
	Method _indexedSetter;
	Class _propertyType;
	String _propertyName;
}
