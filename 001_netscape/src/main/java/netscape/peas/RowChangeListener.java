/*
 * Receives each row change message that a RowChangeSupport passes on.
 */
package netscape.peas;

public interface RowChangeListener extends java.util.EventListener {
   public void rowChange(RowChangeEvent oEvent);
}
