/*
 * Describes an event set: its name, the listener interface type, the listener methods, and the
 * methods that add and remove listeners, plus unicast and default-event-set flags. The
 * constructors store what they receive and the getters return the same references. Anything a
 * given constructor does not store stays null. The flags start false and change only through their
 * setters.
 */
package java.beans;

import java.lang.reflect.Method;

public class EventSetDescriptor extends FeatureDescriptor {
	public EventSetDescriptor (String eventSetName,
							   Class listenerType,
							   Method[] listenerMethods,
							   Method addListenerMethod,
							   Method removeListenerMethod)
		throws IntrospectionException {
		// The name is kept in two places: it is passed to setName and also stored in
		// _eventSetName.
		this.setName(eventSetName);
		_eventSetName = eventSetName;
		_listenerType = listenerType;
		// The array reference is stored, not copied, so later changes the caller makes to it show
		// through getListenerMethods.
		_listenerMethods = listenerMethods;
		_addListenerMethod = addListenerMethod;
		_removeListenerMethod = removeListenerMethod;
		}


	public EventSetDescriptor (String sourceClassName,
							   String eventSetName,
							   String listenerClassName,
							   String listenerMethodName)
		throws IntrospectionException {
		// This form records only the name. The listener type, listener methods and add/remove
		// methods all stay null.
		this.setName(eventSetName);
		}


	public EventSetDescriptor (Class sourceClass,
							   String eventSetName,
							   Class listenerType,
							   String listenerMethodName)
		throws IntrospectionException {
		this.setName(eventSetName);
		// Only the name and listener type are kept, so the method getters return null for a
		// descriptor built this way.
		_listenerType = listenerType;

		}


	public EventSetDescriptor (String sourceClassName,
							   String eventSetName,
							   String listenerClassName,
							   String listenerMethodNames[],
							   String addListenerMethodName,
							   String removeListenerMethodName)
		throws IntrospectionException {
		//TBD
		throw new IntrospectionException(
			"EventSetDescriptor constructor 3 not implemented");
		}


	public Method getAddListenerMethod () {
		return _addListenerMethod;
		}


	public Method[] getListenerMethods () {
		return _listenerMethods;
		}


	public Class getListenerType () {
		return _listenerType;
		}


	public Method getRemoveListenerMethod () {
		return _removeListenerMethod;
		}


	public boolean isUnicast () {
		return _unicast;
		}


	public void setUnicast (boolean unicast) {
		_unicast = unicast;
		}


	public void setInDefaultEventSet (boolean inDefaultEventSet) {
		_isInDefaultEventSet = inDefaultEventSet;
		}


	public boolean isInDefaultEventSet () {
		return 	_isInDefaultEventSet;
		}


	String _eventSetName;
	Class _listenerType;
	Method[] _listenerMethods;
	Method _addListenerMethod;
	Method _removeListenerMethod;
	/**
	 * Both flags start false, so an event set counts as multicast and outside the default set
	 * until a setter says otherwise.
	 */
	boolean _unicast = false;
	boolean _isInDefaultEventSet = false;
}
