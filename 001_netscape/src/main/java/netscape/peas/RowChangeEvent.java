/*
 * Carries one row change from a provider to its listeners: the change type, column, old and new
 * values, the provider, and the NotifyList that goes with the message.
 */
package netscape.peas;

import java.util.EventObject;

public class RowChangeEvent extends EventObject {
   public RowChangeEvent(Object oSource, int iType, String sColumnAffected, Object oOldValue,
                         Object oNewValue, RowProvider oRowProvider, NotifyList oNotifyList) {
      super(oSource);
      miType = iType;
      msColumnAffected = sColumnAffected;
      moOldValue = oOldValue;
      moNewValue = oNewValue;
      moRowProvider = oRowProvider;
      moNotifyList = oNotifyList;
   }

   /** @return 1: the column layout changed; 2: a value changed */
   public int getType() { return miType; }
   public String getColumnAffected() { return msColumnAffected; }
   public Object getOldValue() { return moOldValue; }
   public Object getNewValue() { return moNewValue; }
   public RowProvider getRowProvider() { return moRowProvider; }
   public NotifyList getNotifyList() { return moNotifyList; }

   private int miType;
   private String msColumnAffected;
   private Object moOldValue;
   private Object moNewValue;
   private RowProvider moRowProvider;
   /**
    * Shared by every listener the message reaches, so that RowChangeSupport.propegateRowChange
    * passes the message on only to listeners that have not had it yet.
    */
   private NotifyList moNotifyList;
}
