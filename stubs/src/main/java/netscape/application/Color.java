// Stand-in for the netscape.application toolkit's colors, on AWT's.
package netscape.application;

public class Color extends java.awt.Color {
    public static final Color white = new Color(255, 255, 255);
    public static final Color pink = new Color(255, 175, 175);
    public static final Color yellow = new Color(255, 255, 0);

    public Color(int red, int green, int blue) {
        super(red, green, blue);
    }
}
