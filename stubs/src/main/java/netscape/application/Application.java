// Stand-in for the netscape.application toolkit's application, as a FoundationApplet runs it:
// a main view to add to, and the applet's parameters.
package netscape.application;

public class Application {
    FoundationApplet applet;
    private View mainView = new View();

    /** Called once the applet has made the application and shows its main view. */
    public void init() {
    }

    public View mainView() {
        return mainView;
    }

    public String getParameter(String name) {
        return applet.getParameter(name);
    }
}
