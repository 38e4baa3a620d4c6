package netscape.peas;

import java.beans.PropertyChangeListener;

/**
 * A row gives out its columns and takes values in: set on it, or from the rows and properties
 * that it listens to.
 */
public interface Row extends RowProvider, RowChangeListener, PropertyChangeListener, GetInterface {
   public void setColumnNames(String[] aColumnNames, int[] aColumnWidths, NotifyList oNotify);
   /**
    * oNotify is the running message's list, so a change passed on does not return to where it
    * started.
    */
   public void setValueByName(String sColumnName, Object oNewValue, NotifyList oNotify);
   public void setValueByNumber(int iColumnNumber, Object oNewValue, NotifyList oNotify);
   /**
   * Take over the column layout of a provider
   * @return false if this row owns its data context and keeps its own layout
   */
   public boolean initializeColumnInfo(RowProvider oRowProvider);
}
