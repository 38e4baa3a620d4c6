// Stand-in for the netscape.application toolkit's view. Each view has an AWT component that AWT
// draws and delivers input to. A view is not that component itself: GridView's getWidth() and
// getHeight() answer its column width and row height, and AWT would read them as its size.
package netscape.application;

import java.awt.Component;
import java.awt.Container;
import java.awt.Panel;

import netscape.util.Vector;

public class View {
    private Vector subviews = new Vector();
    private LayoutManager layoutManager;
    private Component component;

    public View() {
        this(new Panel(null));
    }

    protected View(Component component) {
        this.component = component;
    }

    /** The AWT component that shows this view. */
    public Component component() {
        return component;
    }

    /** The view's own live list: removing a subview removes it from here. */
    public Vector subviews() {
        return subviews;
    }

    public void addSubview(View view) {
        subviews.addElement(view);
        ((Container) component).add(view.component);
    }

    public void removeSubview(View view) {
        subviews.removeElement(view);
        ((Container) component).remove(view.component);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** Places the view in its superview. */
    public void setBounds(int x, int y, int width, int height) {
        component.setBounds(x, y, width, height);
    }

    /** Sizes the view, and lays its subviews out. */
    public void sizeTo(int width, int height) {
        component.setSize(width, height);
        if (layoutManager != null)
            layoutManager.layoutView(this);
    }
}
