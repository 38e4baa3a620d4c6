/*
 * Links a Table data source to a GridView. Appended-row events from the source fill the grid, and
 * commands from grid cells become current-row moves and value changes on the source. Each move of
 * the current row is shown again as the grid's current row. Grid rows and cells are counted from 0
 * and the source's rows from 1, so every crossing between them adds or takes away one.
 */
package netscape.peas;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import netscape.application.Application;
import netscape.application.Target;
import netscape.application.TextField;

/**
 * The application that TableApplet runs: it shows its data source's rows in a GridView, and
 * answers every Table call by handing it to that source. The source is a ClientSideCursor when
 * the applet has a URL parameter (its query from the Query parameter), else a JavaDummyCursor.
 */
public class TableApplication extends Application implements Table, Target {

   public void init() {
      // With no URL parameter the rows come from a JavaDummyCursor, and the Query parameter is not
      // read at all.
      String sURL = getParameter("URL");
      if (sURL != null) {
         ClientSideCursor oCursor = new ClientSideCursor();
         oCursor.setURL(sURL);
         oCursor.setQuery(getParameter("Query"));
         moTable = oCursor;
      } else
         moTable = new JavaDummyCursor();

      moGrid = new GridView(this);
      mainView().addSubview(moGrid);
      // The listener is added before executeQuery, which fetches the first block, so the events
      // for those rows already reach tableChange.
      moTable.addTableChangeListener(this);
      moTable.executeQuery();
   }

   /**
   * Rows appended to the source (1006) are added to the grid; from row 0 on, the grid starts
   * afresh with the source's columns. The grid's resize then asks for the next block.
   */
   public void tableChange(TableChangeEvent oEvent) {
      // Only appended-row events are handled, and any other type leaves the grid as it is.
      if (oEvent.getType() != 1006)
         return;
      // Row 0 means a fresh query, so the old grid rows go and the columns are taken from the
      // source before any row is added.
      if (oEvent.getRowAffected() == 0) {
         moGrid.removeAll();
         moGrid.setColumnInfo(getNumColumns(), getColumnNames(), getColumnWidths());
      }
      // Rows affected count from 0 and source rows from 1, so an event at row 4 with 6 rows
      // fetched adds source rows 5 and 6.
      for (int i = oEvent.getRowAffected(); i < getNumRowsFetched(); i++)
         moGrid.addRow(getNonCurrentRowValues(i + 1));
      moGrid.sizeTo();

      // While the source still reports rows pending, each handled event asks it for the next
      // block.
      if (getRowsPending())
         fetchMoreRows();
   }

   /**
   * From a grid cell: "startFocus" makes its row current, "change" sets its value in the table.
   */
   public void performCommand(String sCommand, Object oData) {
      // Grid cells are indexed row by row, so with 3 columns, index 7 gives row 1 + 7 / 3 = 3 and
      // column 7 % 3 = 1.
      int iIndex = moGrid.getIndex(oData);
      int iRow = 1 + iIndex / moGrid.getNumColumns();
      // A "change" passes the cell's text as a string, and setTableValue on the source makes that
      // row current first.
      if ("startFocus".equals(sCommand))
         setCurrentRowNumber(iRow);
      else if ("change".equals(sCommand))
         setTableValue(iRow, iIndex % moGrid.getNumColumns(), ((TextField) oData).stringValue(), null);
   }

   /**
   * Highlight the source's current row in the grid
   * @return bMoved
   */
   private boolean showCurrentRow(boolean bMoved) {
      // Source row numbers start at 1 and grid rows at 0, so the source's 0 for no current row
      // becomes -1 here.
      moGrid.setCurrentRow(moTable.getCurrentRowNumber() - 1);
      return bMoved;
   }

   /**
    * Each move goes on to the grid's current row, and the source's result comes back unchanged.
    */
   public boolean setCurrentRowNumber(int iNewRowNumber) { return showCurrentRow(moTable.setCurrentRowNumber(iNewRowNumber)); }
   public boolean doSetCurrentRowNumber(int iNewRowNumber, boolean bNotify,
                                        boolean bUpdateView, NotifyList oNotifyList) {
      boolean bMoved = moTable.doSetCurrentRowNumber(iNewRowNumber, bNotify, bUpdateView, oNotifyList);
      // The grid follows only when the caller asks for the view to be updated.
      return bUpdateView ? showCurrentRow(bMoved) : bMoved;
   }
   public boolean nextRow() { return showCurrentRow(moTable.nextRow()); }
   public boolean previousRow() { return showCurrentRow(moTable.previousRow()); }
   public void setTableValue(int iRow, int iColumn, Object oNewValue, NotifyList oNotify) {
      moTable.setTableValue(iRow, iColumn, oNewValue, oNotify);
      // Setting a value can move the current row, so the grid's current row is set again.
      showCurrentRow(true);
   }

   public void deleteRow() { deleteRow(getCurrentRowNumber(), true); }
   public void deleteRow(int iRowNumber, boolean bNotify) {
      // Row numbers outside 1 to the number of rows fetched are ignored before the source or the
      // grid is touched, and grid rows are one less.
      if (iRowNumber < 1 || iRowNumber > getNumRowsFetched())
         return;
      moTable.deleteRow(iRowNumber, bNotify);
      moGrid.removeRowAt(iRowNumber - 1);
      moGrid.sizeTo();
      // Deleting can shift or clear the source's current row.
      showCurrentRow(true);
   }

   /**
    * Returns the source itself, not this application.
    */
   public Table getTable() { return moTable; }

   /**
    * From here on, each call is passed straight to the source.
    */
   public Object getInterface(String sInterfaceName) { return moTable.getInterface(sInterfaceName); }
   public String getQuery() { return moTable.getQuery(); }
   public void setQuery(String sNewQuery) { moTable.setQuery(sNewQuery); }
   public int getFetchBufferSize() { return moTable.getFetchBufferSize(); }
   public void setFetchBufferSize(int iNewBufferSize) { moTable.setFetchBufferSize(iNewBufferSize); }
   public void executeQuery() { moTable.executeQuery(); }
   public void addRow() { moTable.addRow(); }
   public int getNumRowsFetched() { return moTable.getNumRowsFetched(); }
   public boolean getRowsPending() { return moTable.getRowsPending(); }
   public void fetchMoreRows() { moTable.fetchMoreRows(); }
   public int getCurrentRowNumber() { return moTable.getCurrentRowNumber(); }
   public RowProvider getCurrentRowValues() { return moTable.getCurrentRowValues(); }
   public void addTableChangeListener(TableChangeListener oListener) { moTable.addTableChangeListener(oListener); }
   public void removeTableChangeListener(TableChangeListener oListener) { moTable.removeTableChangeListener(oListener); }
   public void fireTableChange(int iChangeType, int iRowAffected, int iColumnAffected, Object oNewValue,
                               TableProvider oTableProvider, NotifyList oNotify) {
      moTable.fireTableChange(iChangeType, iRowAffected, iColumnAffected, oNewValue, oTableProvider, oNotify);
   }
   public Object[] getNonCurrentRowValues(int iRowNumber) { return moTable.getNonCurrentRowValues(iRowNumber); }
   public void updateCurrentRow() { moTable.updateCurrentRow(); }
   public void doUpdateRow(Object[] aColumnNames, Object[] aNewValues, Object[] aOldValues) {
      moTable.doUpdateRow(aColumnNames, aNewValues, aOldValues);
   }
   public boolean isCurrentRowChanged() { return moTable.isCurrentRowChanged(); }

   public void setColumnNames(String[] aColumnNames, int[] aColumnWidths, NotifyList oNotify) {
      moTable.setColumnNames(aColumnNames, aColumnWidths, oNotify);
   }
   public int getNumColumns() { return moTable.getNumColumns(); }
   public String[] getColumnNames() { return moTable.getColumnNames(); }
   public int[] getColumnWidths() { return moTable.getColumnWidths(); }
   public String getColumnName(int iColumnNumber) { return moTable.getColumnName(iColumnNumber); }
   public Object[] getColumnValues() { return moTable.getColumnValues(); }
   public Object getValueByName(String sColumnName) { return moTable.getValueByName(sColumnName); }
   public Object getValueByNumber(int iColumnNumber) { return moTable.getValueByNumber(iColumnNumber); }
   public void addPropertyChangeListener(PropertyChangeListener x) { moTable.addPropertyChangeListener(x); }
   public void removePropertyChangeListener(PropertyChangeListener x) { moTable.removePropertyChangeListener(x); }
   public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
      moTable.firePropertyChange(propertyName, oldValue, newValue);
   }
   public void addRowChangeListener(RowChangeListener oRowReceiver) { moTable.addRowChangeListener(oRowReceiver); }
   public void removeRowChangeListener(RowChangeListener oRowReceiver) { moTable.removeRowChangeListener(oRowReceiver); }
   public void fireRowChange(int iChangeType, String sColumnAffected, Object oOldValue, Object oNewValue,
                             RowProvider oRowProvider, NotifyList oNotify) {
      moTable.fireRowChange(iChangeType, sColumnAffected, oOldValue, oNewValue, oRowProvider, oNotify);
   }
   public void propertyChange(PropertyChangeEvent oEvent) { moTable.propertyChange(oEvent); }
   public void rowChange(RowChangeEvent oEvent) { moTable.rowChange(oEvent); }
   public void setValueByName(String sColumnName, Object oNewValue, NotifyList oNotify) {
      moTable.setValueByName(sColumnName, oNewValue, oNotify);
   }
   public void setValueByNumber(int iColumnNumber, Object oNewValue, NotifyList oNotify) {
      moTable.setValueByNumber(iColumnNumber, oNewValue, oNotify);
   }
   public boolean initializeColumnInfo(RowProvider oRowProvider) { return moTable.initializeColumnInfo(oRowProvider); }

   /**
    * Null until init runs, so every delegating method needs init to have run first.
    */
   private TableSupport moTable;
   /**
    * Filled through tableChange and shortened by deleteRow.
    */
   private GridView moGrid;
}
