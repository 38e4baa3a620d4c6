// Stand-in for the browser that hosts an applet: shows the applet that the command line names in
// a window, with the name=value parameters that follow it (width and height size the applet),
// calls init() and start(), and exits when the window closes.
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

public class AppletHost implements AppletStub {
    private Hashtable parameters = new Hashtable();

    public static void main(String[] args) throws Exception {
        start(args);
    }

    public static Applet start(String[] args) throws Exception {
        AppletHost host = new AppletHost();
        for (int i = 1; i < args.length; i++) {
            int equals = args[i].indexOf('=');
            host.parameters.put(args[i].substring(0, equals).toLowerCase(), args[i].substring(equals + 1));
        }
        final Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        applet.setStub(host);
        // Set up before it joins the window, whose notices it may take for its own
        applet.init();

        Frame frame = new Frame(args[0]);
        frame.add(applet);
        frame.addNotify();
        Insets borders = frame.getInsets();
        frame.setSize(host.size("width", 600) + borders.left + borders.right,
                      host.size("height", 400) + borders.top + borders.bottom);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        applet.start();
        frame.setVisible(true);
        return applet;
    }

    private int size(String name, int otherwise) {
        String value = getParameter(name);
        return value == null ? otherwise : Integer.parseInt(value);
    }

    /** Parameter names, as in an applet tag, are the same in any case. */
    public String getParameter(String name) {
        return (String) parameters.get(name.toLowerCase());
    }

    /**
     * Always true here. A browser's stub reports an applet active only between start and stop.
     */
    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        try {
            return new File(".").toURI().toURL();
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public URL getCodeBase() {
        return getDocumentBase();
    }

    public AppletContext getAppletContext() {
        return null;
    }

    /**
     * A browser resizes the applet on request; this host ignores it.
     */
    public void appletResize(int width, int height) {
    }
}
