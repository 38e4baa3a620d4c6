// Stand-in for the netscape.application toolkit: an object that carries out named commands.
package netscape.application;

public interface Target {
    public void performCommand(String command, Object data);
}
