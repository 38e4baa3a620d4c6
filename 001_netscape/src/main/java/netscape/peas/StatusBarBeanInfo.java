/*
 * Describes the StatusBar bean to java.beans introspection with a fixed, hand-built set of
 * descriptors: one property named "percent", no events, no methods and no default event or
 * property. The constructor fills the descriptor arrays once, and the getters return those same
 * arrays.
 */
package netscape.peas;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class StatusBarBeanInfo extends SimpleBeanInfo {
    
    /* ================================================== constructors */
    public StatusBarBeanInfo () throws Exception {
        /* invoke property descriptor constructor */
        _propertyDescriptor [0] = new PropertyDescriptor("percent", Class.forName("netscape.peas.StatusBar"));
        /* invoke event descriptor constructor */
        _eventSetDescriptor = new EventSetDescriptor[0];
    }
    
    /* ================================================== descriptors */
    public BeanDescriptor getBeanDescriptor () {
        BeanDescriptor beanDescriptor = null;
        try {
        // Any failure while building the descriptor is swallowed, so callers receive null rather
        // than an exception.
        beanDescriptor = new BeanDescriptor(Class.forName("netscape.peas.StatusBar"));
        } catch (Exception e) {
        }
        return beanDescriptor;
    }
    public EventSetDescriptor[] getEventSetDescriptors () {
        return _eventSetDescriptor;
    }
    public MethodDescriptor[] getMethodDescriptors () {
        // An empty array rather than null tells the Introspector that no methods are exposed; null
        // would make it fall back to discovering them by reflection.
        return _methodDescriptor;
    }
    public PropertyDescriptor[] getPropertyDescriptors () {
        return _propertyDescriptor;
    }
    
    /* ================================================== additional descriptors */
    public BeanInfo[] getAdditionalBeanInfo () {
        return null;
    }
    public int getDefaultEventIndex () {
        return -1;
    }
    public int getDefaultPropertyIndex () {
        return -1;
    }
    
    /* ================================================== instance data */
    private MethodDescriptor[] _methodDescriptor = new MethodDescriptor[0];
    /**
     * Sized to one slot here because field initializers run before the constructor body that
     * writes slot 0.
     */
    private PropertyDescriptor[] _propertyDescriptor = new PropertyDescriptor[1];
    private EventSetDescriptor[] _eventSetDescriptor;
}
