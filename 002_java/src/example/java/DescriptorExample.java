// 002_java's example: builds the descriptors of 001's ShowTextBeanInfo and TableAppletBeanInfo on
// 002's java.beans classes, patched into the JVM (see the README), and prints what they hold.
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.PropertyDescriptor;

public class DescriptorExample {
    public static void main(String[] args) throws Exception {
        print(new ShowTextBeanInfo());
        print(new netscape.peas.TableAppletBeanInfo());
    }

    /**
     * Prints the bean, then each property and each event set, marking the one at the default event
     * index.
     */
    static void print(BeanInfo info) {
        BeanDescriptor bean = info.getBeanDescriptor();
        System.out.println("bean " + bean.getName() + ", class " + bean.getBeanClass().getName());
        PropertyDescriptor[] properties = info.getPropertyDescriptors();
        for (int i = 0; i < properties.length; i++)
            System.out.println("  property " + properties[i].getName());
        EventSetDescriptor[] events = info.getEventSetDescriptors();
        for (int i = 0; i < events.length; i++)
            System.out.println("  event set " + events[i].getName() + ", listener type "
                + events[i].getListenerType().getName() + (i == info.getDefaultEventIndex() ? " (default)" : ""));
    }
}
