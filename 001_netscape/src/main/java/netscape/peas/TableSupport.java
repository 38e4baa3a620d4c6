package netscape.peas;

import java.util.Vector;

/**
 * Supports the Table interface, as the base of a data source: keeps the rows fetched, which the
 * subclass fetches a block of the fetch buffer size at a time, and the current row, whose values
 * are this Row's values.
 */
public class TableSupport extends RowSupport implements Table {

   /**
   * @param bDelegatorOwnsDataContext Does this table own the data context?
   */
   public TableSupport(boolean bDelegatorOwnsDataContext) {
      super(bDelegatorOwnsDataContext);
   }

   public Object getInterface(String sInterfaceName) {
      // These names are answered with this table. All others go to RowSupport.
      if ("netscape.peas.Table".equals(sInterfaceName) ||
          "netscape.peas.TableProvider".equals(sInterfaceName) ||
          "netscape.peas.TableReceiver".equals(sInterfaceName))
         return this;
      else
         return super.getInterface(sInterfaceName);
   }

   public String getQuery() { return msQuery; }
   public void setQuery(String sQuery) { msQuery = sQuery; }
   public int getFetchBufferSize() { return miFetchBufferSize; }
   public void setFetchBufferSize(int iBufferSize) { miFetchBufferSize = iBufferSize; }
   public boolean getRowsPending() { return mbRowsPending; }
   public void setRowsPending(boolean bRowsPending) { mbRowsPending = bRowsPending; }
   public int getNumRowsFetched() { return mvRows.size(); }
   public Table getTable() { return this; }
   /**
    * The table is itself its current row.
    */
   public RowProvider getCurrentRowValues() { return this; }
   public int getCurrentRowNumber() { return miCurrentRow; }
   public boolean isCurrentRowChanged() { return isRowChanged(); }

   /**
   * Start afresh: forget the rows, then fetch the first block.
   */
   public void executeQuery() {
      // The old rows and the current row go before anything is fetched. Rows pending is set first,
      // so the subclass's fetch sees there may be rows.
      mvRows.removeAllElements();
      miCurrentRow = 0;
      mbRowsPending = true;
      fetchMoreRows();
   }

   /**
   * The subclass fetches the next block here, through addRowValues and setRowsPending.
   */
   public void fetchMoreRows() {
   }

   /**
   * Append a row, with a copy of the values given
   * @param bNotify Tell the table change listeners
   */
   public void addRowValues(Object[] aValues, boolean bNotify) {
      // A copy is stored, so later changes to the caller's array do not reach the row. The row
      // sent, size - 1, is the new row counted from 0.
      mvRows.addElement(aValues.clone());
      if (bNotify)
         fireTableChange(1006, mvRows.size() - 1, 0, null, this, null);
   }

   /**
   * Append a row of empty strings, which isNewRow takes for new.
   */
   public void addRow() {
      String[] aValues = new String[getNumColumns()];
      for (int i = 0; i < aValues.length; i++)
         aValues[i] = "";
      addRowValues(aValues, true);
   }

   public Object[] getNonCurrentRowValues(int iRowNumber) {
      // The row is counted from 1, and a number out of range throws. The copy keeps the caller's
      // changes out of the stored row.
      return ((Object[]) mvRows.elementAt(iRowNumber - 1)).clone();
   }

   public boolean setCurrentRowNumber(int iNewRowNumber) {
      return doSetCurrentRowNumber(iNewRowNumber, true, true, null);
   }

   /**
   * Write the current row if it changed, then make the new row's values this Row's values.
   * The row that is already current is neither written nor reloaded.
   */
   public boolean doSetCurrentRowNumber(int iNewRowNumber, boolean bNotify,
                                        boolean bUpdateView, NotifyList oNotifyList) {
      // 0, meaning no row, is refused as well.
      if (iNewRowNumber < 1 || iNewRowNumber > getNumRowsFetched())
         return false;
      // Returns before updateCurrentRow, so unwritten changes to the current row stay as they are.
      if (iNewRowNumber == miCurrentRow)
         return true;
      // Written before miCurrentRow moves, so doUpdateRow gets the old row's values.
      updateCurrentRow();
      miCurrentRow = iNewRowNumber;
      setColumnValues(getNonCurrentRowValues(iNewRowNumber), bNotify);
      return true;
   }

   public boolean nextRow() { return setCurrentRowNumber(miCurrentRow + 1); }
   public boolean previousRow() { return setCurrentRowNumber(miCurrentRow - 1); }

   /**
   * A value set in a row makes that row the current row.
   */
   public void setTableValue(int iRow, int iColumn, Object oNewValue, NotifyList oNotify) {
      // A value for another row first moves there, which writes the old current row. If the move
      // fails, the value is dropped.
      if (iRow == miCurrentRow || setCurrentRowNumber(iRow))
         setValueByNumber(iColumn, oNewValue, oNotify);
   }

   /**
   * A changed current row goes to doUpdateRow, and its new values to the fetched rows.
   */
   public void updateCurrentRow() {
      // A current row of 0 means there is none, and nothing is written.
      if (miCurrentRow > 0 && isRowChanged()) {
         Object[] aNewValues = getColumnValues();
         doUpdateRow(getColumnNames(), aNewValues, getOriginalColumnValues());
         // Stored back in the current row's slot, at number - 1.
         mvRows.setElementAt(aNewValues, miCurrentRow - 1);
         resetOriginalValues();
      }
   }

   /**
   * Write a row to where the data lives; here the fetched rows are all there is.
   */
   public void doUpdateRow(Object[] aColumnNames, Object[] aNewValues, Object[] aOldValues) {
   }

   public void deleteRow() {
      deleteRow(miCurrentRow, true);
   }

   /**
   * Deleting the current row leaves no row current.
   */
   public void deleteRow(int iRowNumber, boolean bNotify) {
      // The row is counted from 1. Removing a row before the current one moves it down: current 5,
      // delete 2, current 4.
      mvRows.removeElementAt(iRowNumber - 1);
      if (iRowNumber == miCurrentRow)
         miCurrentRow = 0;
      else if (iRowNumber < miCurrentRow)
         miCurrentRow--;
   }

   public void addTableChangeListener(TableChangeListener oListener) {
      mvTableChangeListeners.addElement(oListener);
   }

   public void removeTableChangeListener(TableChangeListener oListener) {
      mvTableChangeListeners.removeElement(oListener);
   }

   /**
   * Send a new message; a null notify list starts a new one.
   */
   public void fireTableChange(int iChangeType, int iRowAffected, int iColumnAffected,
                               Object oNewValue, TableProvider oTableProvider, NotifyList oNotify) {
      // The message goes first to this table's own tableChange, which counts the table as notified
      // and hands the message to its listeners.
      tableChange(new TableChangeEvent(this, iChangeType, iRowAffected, iColumnAffected, oNewValue,
                                       oTableProvider, (oNotify == null) ? new NotifyList() : oNotify));
   }

   /**
   * Pass a message on to the listeners that have not had it yet.
   */
   public void tableChange(TableChangeEvent oEvent) {
      // The table and those already notified are left out, and the rest are marked before any is
      // called.
      Vector vListeners = oEvent.getNotifyList().toNotify(this, mvTableChangeListeners);
      for (int i = 0; i < vListeners.size(); i++)
         ((TableChangeListener) vListeners.elementAt(i)).tableChange(oEvent);
   }

   private String msQuery;
   /**
    * 0 until set.
    */
   private int miFetchBufferSize;
   private boolean mbRowsPending;
   /** The rows fetched, each an Object[] */
   private Vector mvRows = new Vector();
   /** Number (>0) of the current row, 0 for none */
   private int miCurrentRow;
   private Vector mvTableChangeListeners = new Vector();
}
