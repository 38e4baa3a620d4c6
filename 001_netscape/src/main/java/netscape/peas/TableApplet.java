/*
 * Presents a table-backed data source as an applet. Every Table and Row method, and every listener
 * and event-firing call, is forwarded unchanged to the TableApplication returned by application().
 * The applet keeps no row, column or listener state of its own, so each result comes from that
 * application object. Each forwarding call casts application() to TableApplication: a null result
 * fails with a NullPointerException, and an application of another type fails with a
 * ClassCastException.
 */
package netscape.peas;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import netscape.application.FoundationApplet;

public class TableApplet extends FoundationApplet implements Row, Table {
   /**
    * Resolves class names with plain Class.forName, which uses the loader that loaded this class.
    */
   public Class classForName(String className) throws ClassNotFoundException {
      return Class.forName(className);
   }

   /**
    * Answers the "ApplicationClass" parameter with the fixed TableApplication class name, whatever
    * the page supplies, and passes any other name to the superclass. A null name is harmless
    * because the constant is the receiver of equals.
    */
   public String getParameter(String sName) {
      if (gsApplicationClass.equals(sName))
         return gsApplicationClassValue;
      else
         return super.getParameter(sName);
   }

   /**
    * Interface lookup is answered entirely by the application object, so what comes back for a
    * given name depends on its implementation.
    */
   public Object getInterface(String sInterfaceName) {
      return ((TableApplication) application()).getInterface(sInterfaceName);
   }

   /**
    * Query and fetch-size settings are stored and executed by the application; the applet only
    * relays values in both directions.
    */
   public String getQuery() { return ((TableApplication)application()).getQuery(); }
   public void setQuery(String sNewQuery) { ((TableApplication)application()).setQuery(sNewQuery); }
   public int getFetchBufferSize() { return ((TableApplication)application()).getFetchBufferSize(); }
   public void setFetchBufferSize(int iNewBufferSize) { ((TableApplication)application()).setFetchBufferSize(iNewBufferSize); }
   public void executeQuery() { ((TableApplication)application()).executeQuery(); }
   /**
    * Both deleteRow overloads are passed through separately, so the application decides which row
    * the no-argument form removes.
    */
   public void deleteRow(int iRowNumber, boolean bNotify) { ((TableApplication)application()).deleteRow(iRowNumber, bNotify); }
   public void deleteRow() { ((TableApplication)application()).deleteRow(); }
   public void addRow() { ((TableApplication)application()).addRow(); }
   public void setTableValue(int iRow, int iColumn, Object oNewValue, NotifyList oNotify) {
      ((TableApplication)application()).setTableValue(iRow, iColumn, oNewValue, oNotify);
   }
   /**
    * Fetch progress is read from, and advanced by, the application on every call; nothing is
    * cached here.
    */
   public int getNumRowsFetched() { return ((TableApplication)application()).getNumRowsFetched(); }
   public boolean getRowsPending() { return ((TableApplication)application()).getRowsPending(); }
   public void fetchMoreRows() { ((TableApplication)application()).fetchMoreRows(); }
   /**
    * The boolean results of row navigation are whatever the application returns, so a false from
    * nextRow or previousRow comes straight from it.
    */
   public int getCurrentRowNumber() { return ((TableApplication)application()).getCurrentRowNumber(); }
   public boolean setCurrentRowNumber(int iNewRowNumber) { return ((TableApplication)application()).setCurrentRowNumber(iNewRowNumber); }
   /**
    * The notify, view-update and NotifyList arguments are forwarded in the same order, so the
    * application alone decides how listeners and the display are updated.
    */
   public boolean doSetCurrentRowNumber(int iNewRowNumber, boolean bNotify,
                                        boolean bUpdateView, NotifyList oNotifyList) { return ((TableApplication)application()).doSetCurrentRowNumber(iNewRowNumber,
                                        bNotify, bUpdateView, oNotifyList); }
   public boolean nextRow() { return ((TableApplication)application()).nextRow(); }
   public boolean previousRow() { return ((TableApplication)application()).previousRow(); }
   public Table getTable() { return ((TableApplication)application()).getTable(); }
   public RowProvider getCurrentRowValues() { return ((TableApplication)application()).getCurrentRowValues(); }
   /**
    * Table change listeners are kept by the application, and fireTableChange is raised through it
    * as well.
    */
   public void addTableChangeListener(TableChangeListener oListener) { ((TableApplication)application()).addTableChangeListener(oListener); }
   public void removeTableChangeListener(TableChangeListener oListener) { ((TableApplication)application()).removeTableChangeListener(oListener); }
   public void fireTableChange(int iChangeType, int iRowAffected,
                               int iColumnAffected, Object oNewValue,
                               TableProvider oTableProvider, NotifyList oNotify) {
      ((TableApplication)application()).fireTableChange(iChangeType, iRowAffected, iColumnAffected,
                                                        oNewValue, oTableProvider, oNotify);
   }
   public Object[] getNonCurrentRowValues(int iRowNumber) { return ((TableApplication)application()).getNonCurrentRowValues(iRowNumber); }
   public void updateCurrentRow() { ((TableApplication)application()).updateCurrentRow(); }
   /**
    * The column-name, new-value and old-value arrays are passed through as given; no copy is taken
    * here.
    */
   public void doUpdateRow(Object[] aColumnNames, Object[] aNewValues, Object[] aOldValues) {
      ((TableApplication)application()).doUpdateRow(aColumnNames, aNewValues, aOldValues);
   }

   public boolean isCurrentRowChanged(){ return ((TableApplication)application()).isCurrentRowChanged();}
   public void tableChange(TableChangeEvent oEvent) { ((TableApplication)application()).tableChange(oEvent); }

   /**
    * Column layout calls go to the application, which also answers the column getters below.
    */
   public void setColumnNames(String[] aColumnNames, int[] aColumnWidths, NotifyList oNotify) {
      ((TableApplication)application()).setColumnNames(aColumnNames, aColumnWidths, oNotify);
   }
   public int getNumColumns() { return ((TableApplication)application()).getNumColumns(); }
   public String[] getColumnNames() { return ((TableApplication)application()).getColumnNames(); }
   public int[] getColumnWidths() { return ((TableApplication)application()).getColumnWidths(); }
   public String getColumnName(int iColumnNumber) { return ((TableApplication)application()).getColumnName(iColumnNumber); }
   public Object[] getColumnValues() { return ((TableApplication)application()).getColumnValues(); }
   public Object getValueByName(String sColumnName) { return ((TableApplication)application()).getValueByName(sColumnName); }
   public Object getValueByNumber(int iColumnNumber) { return ((TableApplication)application()).getValueByNumber(iColumnNumber); }
   /**
    * Property and row change listener registration, and the matching fire methods, all go to the
    * application rather than to any support object in this class.
    */
   public void addPropertyChangeListener(PropertyChangeListener x) { ((TableApplication)application()).addPropertyChangeListener(x); }
   public void removePropertyChangeListener(PropertyChangeListener x) { ((TableApplication)application()).removePropertyChangeListener(x); }
   public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
      ((TableApplication)application()).firePropertyChange(propertyName, oldValue, newValue);
   }
   public void addRowChangeListener(RowChangeListener oRowReceiver) { ((TableApplication)application()).addRowChangeListener(oRowReceiver); }
   public void removeRowChangeListener(RowChangeListener oRowReceiver) { ((TableApplication)application()).removeRowChangeListener(oRowReceiver); }
   public void fireRowChange(int iChangeType, String sColumnAffected, Object oOldValue, Object oNewValue,
                             RowProvider oRowProvider, NotifyList oNotify) {
      ((TableApplication)application()).fireRowChange(iChangeType, sColumnAffected, oOldValue, oNewValue, oRowProvider, oNotify);
   }
   /**
    * Incoming property and row events are handed to the application as they arrive; this applet
    * does no filtering or dispatch by event type.
    */
   public void propertyChange(PropertyChangeEvent oEvent) { ((TableApplication)application()).propertyChange(oEvent); }
   public void rowChange(RowChangeEvent oEvent) { ((TableApplication)application()).rowChange(oEvent); }
   public void setValueByName(String sColumnName, Object oNewValue, NotifyList oNotify) {
      ((TableApplication)application()).setValueByName(sColumnName, oNewValue, oNotify);
   }
   public void setValueByNumber(int iColumnNumber, Object oNewValue, NotifyList oNotify) {
      ((TableApplication)application()).setValueByNumber(iColumnNumber, oNewValue, oNotify);
   }
   /**
    * The boolean result is the application's own answer.
    */
   public boolean initializeColumnInfo(RowProvider oRowProvider) {
      return ((TableApplication)application()).initializeColumnInfo(oRowProvider);
   }

   /**
    * Parameter name intercepted by getParameter, paired with the class name returned for it just
    * below.
    */
   public static final String gsApplicationClass = "ApplicationClass";
   public static final String gsApplicationClassValue = "netscape.peas.TableApplication";
}
