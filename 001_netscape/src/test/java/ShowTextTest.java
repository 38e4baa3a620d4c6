/*
 * Checks that ShowText's message comes from the message parameter, and is "Netscape" when none is
 * given.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import host.AppletHost;

class ShowTextTest {
    @Test
    void showsTheMessageParameterOrElseTheDefaultText() throws Exception {
        assertEquals("Hello", ((ShowText) AppletHost.start(new String[] {"ShowText", "message=Hello"})).getMessage());
        assertEquals("Netscape", ((ShowText) AppletHost.start(new String[] {"ShowText"})).getMessage());
    }
}
