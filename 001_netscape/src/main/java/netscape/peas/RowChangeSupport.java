package netscape.peas;

import java.util.Vector;

/**
 * The row change listeners of a row, and the sending of its messages to them.
 */
public class RowChangeSupport {
   public RowChangeSupport(Row oSource) {
      moSource = oSource;
   }

   public void addRowChangeListener(RowChangeListener oListener) {
      mvListeners.addElement(oListener);
   }

   /**
    * Removes only the first occurrence of the listener.
    */
   public void removeRowChangeListener(RowChangeListener oListener) {
      mvListeners.removeElement(oListener);
   }

   /**
   * Send a new message; a null notify list starts a new one.
   */
   public void fireRowChange(int iChangeType, String sColumnAffected, Object oOldValue,
                             Object oNewValue, RowProvider oRowProvider, NotifyList oNotify) {
      // A null list starts a new message. A given list continues a message already going round,
      // whose earlier listeners are skipped.
      propegateRowChange(new RowChangeEvent(moSource, iChangeType, sColumnAffected, oOldValue,
                                            oNewValue, oRowProvider,
                                            (oNotify == null) ? new NotifyList() : oNotify));
   }

   /**
   * Pass a message on to the listeners that have not had it yet.
   */
   public void propegateRowChange(RowChangeEvent oEvent) {
      // toNotify leaves out the source row and those already notified. It marks all the rest
      // before any is called, so one that fires back mid-loop cannot reach them twice.
      Vector vListeners = oEvent.getNotifyList().toNotify(moSource, mvListeners);
      for (int i = 0; i < vListeners.size(); i++)
         ((RowChangeListener) vListeners.elementAt(i)).rowChange(oEvent);
   }

   private Row moSource;
   private Vector mvListeners = new Vector();
}
