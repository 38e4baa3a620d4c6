/*
 * Receives table change messages, such as a source's appended rows.
 */
package netscape.peas;

public interface TableChangeListener extends java.util.EventListener {
   public void tableChange(TableChangeEvent oEvent);
}
