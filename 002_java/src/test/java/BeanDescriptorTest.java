/*
 * Checks how BeanDescriptor resolves its bean and customizer class names: the same class on every
 * call, null for a name no class has, and null when no customizer is named.
 */
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.beans.BeanDescriptor;

import org.junit.jupiter.api.Test;

// Runs on 002's java.beans (patched into java.desktop), whose classes load names through the boot loader.
class BeanDescriptorTest {
    @Test
    void loadsTheBeanClassByNameOnceAndRetriesAMissingOne() throws Exception {
        BeanDescriptor found = new BeanDescriptor("java.lang.String");
        assertSame(String.class, found.getBeanClass());
        assertSame(String.class, found.getBeanClass());

        BeanDescriptor missing = new BeanDescriptor("no.such.Bean", "no.such.Customizer");
        assertNull(missing.getBeanClass());
        assertNull(missing.getBeanClass());
        assertNull(missing.getCustomizerClass());
        // A customizer name that loads comes back as its class.
        assertSame(Object.class, new BeanDescriptor("java.lang.String", "java.lang.Object").getCustomizerClass());
        assertNull(found.getCustomizerClass());
    }
}
