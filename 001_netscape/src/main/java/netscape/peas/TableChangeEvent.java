/*
 * Carries one table change from a TableProvider to its listeners: the type, first row affected,
 * column, new value, provider, and the NotifyList that goes with the message.
 */
package netscape.peas;

import java.util.EventObject;

public class TableChangeEvent extends EventObject {
   public TableChangeEvent(Object oSource, int iType, int iRowAffected, int iColumnAffected,
                           Object oNewValue, TableProvider oTableProvider, NotifyList oNotifyList) {
      super(oSource);
      miType = iType;
      miRowAffected = iRowAffected;
      miColumnAffected = iColumnAffected;
      moNewValue = oNewValue;
      moTableProvider = oTableProvider;
      moNotifyList = oNotifyList;
   }

   /** @return 1006: rows were appended, from the row affected on */
   public int getType() { return miType; }
   /** @return the first row affected, counted from 0 */
   public int getRowAffected() { return miRowAffected; }
   public int getColumnAffected() { return miColumnAffected; }
   public Object getNewValue() { return moNewValue; }
   public TableProvider getTableProvider() { return moTableProvider; }
   public NotifyList getNotifyList() { return moNotifyList; }

   private int miType;
   private int miRowAffected;
   /**
    * TableSupport.addRowValues sends 0 here for appended rows.
    */
   private int miColumnAffected;
   private Object moNewValue;
   private TableProvider moTableProvider;
   /**
    * Shared by every listener the message reaches, so that TableSupport.tableChange passes it on
    * only to listeners that have not had it yet.
    */
   private NotifyList moNotifyList;
}
