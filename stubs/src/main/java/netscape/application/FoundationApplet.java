// Stand-in for the netscape.application toolkit's applet: on init it makes the application that
// the ApplicationClass parameter names, shows its main view and starts it.
package netscape.application;

import java.awt.BorderLayout;

public class FoundationApplet extends java.applet.Applet {
    private Application application;

    public Class classForName(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    public Application application() {
        return application;
    }

    public void init() {
        try {
            application = (Application) classForName(getParameter("ApplicationClass"))
                .getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Can't make the application: " + e, e);
        }
        application.applet = this;
        setLayout(new BorderLayout());
        add(application.mainView().component());
        application.init();
    }
}
