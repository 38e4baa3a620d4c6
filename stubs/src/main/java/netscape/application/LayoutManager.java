// Stand-in for the netscape.application toolkit: lays a view's subviews out when the view is sized.
package netscape.application;

public interface LayoutManager {
    public void layoutView(View view);
}
