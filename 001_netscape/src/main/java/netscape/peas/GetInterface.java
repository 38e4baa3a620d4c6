/*
 * Declares a way to look up an object by a class-name string.
 */
package netscape.peas;

public interface GetInterface {
    public Object getInterface(String className);
}
