package netscape.peas;

/**
 * Gives out the fetched rows of a table, and tells its listeners of their changes.
 */
public interface TableProvider {
   /**
    * Only the rows fetched so far; more may be pending.
    */
   public int getNumRowsFetched();

   /** @return the current row's values, as a row */
   public RowProvider getCurrentRowValues();

   /** @param iRowNumber Number (>0) of a row */
   public Object[] getNonCurrentRowValues(int iRowNumber);

   public boolean isCurrentRowChanged();

   public void addTableChangeListener(TableChangeListener oListener);
   public void removeTableChangeListener(TableChangeListener oListener);
   /**
   * @param iChangeType 1006: rows were appended, from iRowAffected (counted from 0) on
   */
   public void fireTableChange(int iChangeType, int iRowAffected, int iColumnAffected,
                               Object oNewValue, TableProvider oTableProvider, NotifyList oNotify);
}
