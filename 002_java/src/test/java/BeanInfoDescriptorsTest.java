/*
 * Checks that ShowTextBeanInfo and TableAppletBeanInfo build their descriptors on these java.beans
 * classes, and that an event set and an indexed property made from Method objects keep the names
 * given. Names, bean classes and listener types are asserted, while read and add-listener methods
 * are expected to be null.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

import netscape.peas.RowChangeListener;
import netscape.peas.TableApplet;
import netscape.peas.TableAppletBeanInfo;

// 001's BeanInfo classes, run on 002's descriptors, which keep names and types but look up no methods
class BeanInfoDescriptorsTest {
    @Test
    void buildsTheBeansDescriptorsOnThisLibrary() throws Exception {
        ShowTextBeanInfo showText = new ShowTextBeanInfo();
        PropertyDescriptor message = showText.getPropertyDescriptors()[0];
        assertEquals("message", message.getName());
        assertNull(message.getReadMethod());
        assertSame(ShowText.class, showText.getBeanDescriptor().getBeanClass());

        TableAppletBeanInfo table = new TableAppletBeanInfo();
        // The bean descriptor's name is the full class name.
        assertEquals("netscape.peas.TableApplet", table.getBeanDescriptor().getName());
        assertSame(TableApplet.class, table.getBeanDescriptor().getBeanClass());
        EventSetDescriptor[] events = table.getEventSetDescriptors();
        // The event sets come in a fixed order, with rowChange at index 1.
        assertEquals("rowChange", events[1].getName());
        assertSame(RowChangeListener.class, events[1].getListenerType());
        assertNull(events[1].getAddListenerMethod());
        // The default event index picks tableChange.
        assertEquals("tableChange", events[table.getDefaultEventIndex()].getName());
    }

    @Test
    void namesTheEventSetAndIndexedPropertyBuiltFromMethods() throws Exception {
        Method rowChange = RowChangeListener.class.getMethod("rowChange", netscape.peas.RowChangeEvent.class);
        assertEquals("rowChange", new EventSetDescriptor("rowChange", RowChangeListener.class,
            new Method[] { rowChange }, null, null).getName());
        Method getColumnName = TableApplet.class.getMethod("getColumnName", int.class);
        // Only the indexed getter is given, and the name stays columnName.
        assertEquals("columnName", new IndexedPropertyDescriptor("columnName", null, null,
            getColumnName, null).getName());
    }
}
