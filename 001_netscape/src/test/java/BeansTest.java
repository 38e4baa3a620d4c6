/*
 * Checks two sides of the applet beans: what java.beans.Introspector finds through each bean's
 * BeanInfo, and what an applet started by AppletHost paints. The introspection test looks
 * descriptors up by name with named, which fails the test when a name is absent. The paint tests
 * render an applet into an image with painted and read single pixels, whose positions follow from
 * the width, height and value parameters given on the command line.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.FeatureDescriptor;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

import org.junit.jupiter.api.Test;

import host.AppletHost;
import netscape.peas.BarChart;
import netscape.peas.RowChangeListener;
import netscape.peas.StatusBar;
import netscape.peas.TableApplet;

class BeansTest {
    /**
     * Linear search by exact name; a missing name throws AssertionError, so a bare call also
     * asserts that the name is present.
     */
    static FeatureDescriptor named(String name, FeatureDescriptor[] descriptors) {
        for (FeatureDescriptor descriptor : descriptors)
            if (descriptor.getName().equals(name))
                return descriptor;
        throw new AssertionError("No " + name);
    }

    static void assertProperty(Class<?> bean, String name, String getter, String setter) throws Exception {
        BeanInfo info = Introspector.getBeanInfo(bean);
        // Confirms that the BeanInfo found describes this class itself and not another bean.
        assertSame(bean, info.getBeanDescriptor().getBeanClass());
        PropertyDescriptor property = (PropertyDescriptor) named(name, info.getPropertyDescriptors());
        assertEquals(getter, property.getReadMethod().getName());
        assertEquals(setter, property.getWriteMethod().getName());
    }

    @Test
    void theIntrospectorReadsEachBeanThroughItsBeanInfo() throws Exception {
        assertProperty(ShowText.class, "message", "getMessage", "setMessage");
        assertProperty(BarChart.class, "value", "getValue", "setValue");
        assertProperty(StatusBar.class, "percent", "getPercent", "setPercent");

        BeanInfo table = Introspector.getBeanInfo(TableApplet.class);
        EventSetDescriptor[] events = table.getEventSetDescriptors();
        // The result is unused: the call only asserts that a propertyChange event set exists.
        named("propertyChange", events);
        assertSame(RowChangeListener.class, ((EventSetDescriptor) named("rowChange", events)).getListenerType());
        // The default event index must point at tableChange, wherever it sits in the array.
        assertEquals("tableChange", events[table.getDefaultEventIndex()].getName());
    }

    /** What the applet paints on a white ground */
    static BufferedImage painted(java.applet.Applet applet) {
        BufferedImage image = new BufferedImage(applet.getWidth(), applet.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        // The white ground goes down first, so every pixel the applet leaves untouched reads as
        // white in the assertions.
        g.setColor(Color.white);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        applet.paint(g);
        return image;
    }

    @Test
    void barChartPaintsABarAsHighAsItsValue() throws Exception {
        BufferedImage image = painted(AppletHost.start(new String[] {"netscape.peas.BarChart", "value=40", "width=100", "height=100"}));
        // A 100-high chart with value 40 fills from y = 100 − 40 = 60 downward, so y 60 is blue
        // and the pixel above it is white.
        assertEquals(Color.blue.getRGB(), image.getRGB(30, 60));
        assertEquals(Color.white.getRGB(), image.getRGB(30, 59));
    }

    @Test
    void statusBarFillsItsPercentOfItsWidthAndWritesIt() throws Exception {
        BufferedImage image = painted(AppletHost.start(new String[] {"netscape.peas.StatusBar", "percent=25", "width=200", "height=20"}));
        // 25 percent of 200 is 50 pixels, so x 49 is the bar's last blue column and x 50 the first
        // white one.
        assertEquals(Color.blue.getRGB(), image.getRGB(49, 2));
        assertEquals(Color.white.getRGB(), image.getRGB(50, 2));
        // Any black pixel to the right of the bar shows that the percentage text was drawn.
        boolean written = false;
        for (int x = 50; x < 200; x++)
            for (int y = 0; y < 20; y++)
                written |= image.getRGB(x, y) == Color.black.getRGB();
        assertTrue(written);
    }
}
