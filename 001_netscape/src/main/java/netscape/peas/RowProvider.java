package netscape.peas;

import java.beans.PropertyChangeListener;

/**
 * Gives out the column names and values of one row, and tells its listeners of their changes.
 */
public interface RowProvider {
   public int getNumColumns();
   public String[] getColumnNames();
   /** @return the column widths, or null if not available */
   public int[] getColumnWidths();
   public String getColumnName(int iColumnNumber);
   /**
    * The values are in the same order as getColumnNames.
    */
   public Object[] getColumnValues();
   public Object getValueByName(String sColumnName);
   public Object getValueByNumber(int iColumnNumber);

   public void addPropertyChangeListener(PropertyChangeListener x);
   public void removePropertyChangeListener(PropertyChangeListener x);
   public void firePropertyChange(String propertyName, Object oldValue, Object newValue);

   /**
    * Each listener gets a message at most once, through its notify list.
    */
   public void addRowChangeListener(RowChangeListener oRowReceiver);
   public void removeRowChangeListener(RowChangeListener oRowReceiver);
   /**
   * @param iChangeType 1: the column layout changed; 2: a value changed
   */
   public void fireRowChange(int iChangeType, String sColumnAffected, Object oOldValue,
                             Object oNewValue, RowProvider oRowProvider, NotifyList oNotify);
}
