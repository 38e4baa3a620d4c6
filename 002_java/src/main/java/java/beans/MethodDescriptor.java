/*
 * Pairs a reflected Method with an optional array of ParameterDescriptor objects. Any field the
 * chosen constructor does not set stays null. Both getters return the stored references unchanged.
 * No constructor here calls setName.
 */
package java.beans;

import java.lang.reflect.Method;

public class MethodDescriptor extends FeatureDescriptor {
	public MethodDescriptor (Method method) {
		_method = method;
		}


	public MethodDescriptor (Method method,
							 ParameterDescriptor[] parameterDescriptors) {
		_method = method;
		_parameterDescriptors = parameterDescriptors;
		}


	public MethodDescriptor (ParameterDescriptor[] parameterDescriptors) {
		_parameterDescriptors = parameterDescriptors;
		}


	public Method getMethod ()
		{
		return _method;
		}


	public ParameterDescriptor[] getParameterDescriptors ()
		{
		return _parameterDescriptors;
		}


	Method _method;
	ParameterDescriptor[] _parameterDescriptors;
}
