/*
 * Describes the TableApplet bean to java.beans introspection with three event sets
 * (propertyChange, rowChange, tableChange), no properties and no methods, and tableChange as the
 * default event. The constructor builds the event descriptors, and the getters return the stored
 * arrays.
 */
package netscape.peas;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class TableAppletBeanInfo extends SimpleBeanInfo {
    
    /* ================================================== constructors */
    public TableAppletBeanInfo () throws Exception {
        /* invoke event descriptor constructor */
        _eventSetDescriptor = new EventSetDescriptor[3];
        // This EventSetDescriptor form follows the simple naming pattern, so TableApplet must have
        // add and remove methods named after each event set, such as addPropertyChangeListener.
        // Otherwise it throws an IntrospectionException, which the constructor lets escape.
        _eventSetDescriptor[0] = new EventSetDescriptor(Class.forName("netscape.peas.TableApplet"),
            "propertyChange", Class.forName("java.beans.PropertyChangeListener"), "propertyChange");
        _eventSetDescriptor[1] = new EventSetDescriptor(Class.forName("netscape.peas.TableApplet"),
            "rowChange", Class.forName("netscape.peas.RowChangeListener"), "rowChange");
        _eventSetDescriptor[2] = new EventSetDescriptor(Class.forName("netscape.peas.TableApplet"),
            "tableChange", Class.forName("netscape.peas.TableChangeListener"), "tableChange");
    }
    
    /* ================================================== descriptors */
    public BeanDescriptor getBeanDescriptor () {
        BeanDescriptor beanDescriptor = null;
        try {
        beanDescriptor = new BeanDescriptor(Class.forName("netscape.peas.TableApplet"));
        } catch (Exception e) {
        }
        return beanDescriptor;
    }
    public EventSetDescriptor[] getEventSetDescriptors () {
        return _eventSetDescriptor;
    }
    public MethodDescriptor[] getMethodDescriptors () {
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
        // Index 2 selects the tableChange descriptor built in the constructor.
        return 2;
    }
    public int getDefaultPropertyIndex () {
        return -1;
    }
    
    /* ================================================== instance data */
    private MethodDescriptor[] _methodDescriptor = new MethodDescriptor[0];
    /**
     * Empty arrays rather than null tell the Introspector that no properties or methods are
     * exposed, instead of letting it discover them by reflection.
     */
    private PropertyDescriptor[] _propertyDescriptor = new PropertyDescriptor[0];
    private EventSetDescriptor[] _eventSetDescriptor;
}
