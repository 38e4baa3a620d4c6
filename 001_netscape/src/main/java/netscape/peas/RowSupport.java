package netscape.peas;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
*
* Supports Row interface
*
*/

public class RowSupport implements Row {

   /**
   * Constructor to use class as a delegate for a Row implementer.
   * @param oDelegator The implementer of Row who is using me as a delegate.
   * @param bDelegatorOwnsDataContext Does delegator own the data
   *        context?  If so, send in true. Else send in false.
   */
   public RowSupport(Row oDelegator, boolean bDelegatorOwnsDataContext) {
      // Events and delegated calls go through moDelegator, so the delegator's overrides, not these
      // methods, receive them.
      moDelegator = oDelegator;
      if (bDelegatorOwnsDataContext)
         claimDataContext(oDelegator);

      // Property events name the delegator as their source, not this helper object.
      moPropertyChangeSupport = new PropertyChangeSupport(oDelegator);
      moRowChangeSupport = new RowChangeSupport(moDelegator);
   }

   /**
   * Constructor to use class in an inheritance relationship
   * @param bDelegatorOwnsDataContext Does delegator own the data
   *        context?  If so, send in true. Else send in false.
   */
   public RowSupport(boolean bDelegatorOwnsDataContext) {
      // When this class is used as a base class, the row delegates to itself, so subclass
      // overrides still receive calls made through moDelegator.
      moDelegator = this;
      if (bDelegatorOwnsDataContext)
         claimDataContext(moDelegator);

      moPropertyChangeSupport = new PropertyChangeSupport(moDelegator);
      moRowChangeSupport = new RowChangeSupport(moDelegator);
   }

   /**
   * Return an implementer of the requested interface
   * @param sInterfaceName Name of the interface to get
   * @return The implementer of the requested interface
   */
   public Object getInterface(String sInterfaceName) {
      // Only the Row and RowChangeListener names are answered, both by the delegator. Any other
      // name, null included, gives null.
      if ("netscape.peas.Row".equals(sInterfaceName) ||
          "netscape.peas.RowChangeListener".equals(sInterfaceName))
         return getRowDelegator();
      else
         return null;
   }

   /**
   * Claim control of the data context for this class.  If this
   *  class is going to populate the data context, then it must
   *  claim it first.
   * @param oOwner Who is now the owner of the data context.
   * @return Success or failure
   */
   private boolean claimDataContext(Row oOwner) {
      // Only the first claim takes effect. Once an owner is set, later claims return false. A null
      // owner returns true without marking the data context as held.
      if (moDataContextOwner == null) {
         if (oOwner != moDataContextOwner) {
            mbHasDataContext = true;
            moDataContextOwner = oOwner;
         }
         return true;
      } else
         return false;
   }

   /**
   * Set the column names.
   * @param aColumnNames Array of column names.
   * @param aColumnWidths Array of column widths.
   * @param oNotify A NotifyList to send back to listener to indicate
   *        whether he needs to propegate messages to other members
   *        of his server group.
   */
   public void setColumnNames(String[] aColumnNames, int[] aColumnWidths, NotifyList oNotify) {
      // The arrays are stored as given, not copied, so later changes by the caller show through.
      // The event is fired after the lock is released.
      synchronized (this) {
         maColumnWidths = aColumnWidths;
         maColumnNames = aColumnNames;
      }

      // change type 1: column layout changed
      moDelegator.fireRowChange(1, null, null, null,
                                  moDelegator, oNotify);
   }


   /**
   * Remember the current column values as the original values of the row
   */
   protected synchronized void resetOriginalValues() {
      // getColumnValues makes fresh copies, so later edits to maValues leave the originals
      // unchanged. Every value must then be a non-null String.
      maOriginalValues = getColumnValues();
      mbValuesChanged = false;

   }

   /**
   * Set the column values.
   * @param aValues Array of values.
   * @param bNotify Whether or not to notify listeners of this value change.
   */
   public void setColumnValues(Object[] aValues, boolean bNotify) {

      // Values and their originals are replaced under one lock, so a reader never sees new values
      // paired with stale originals or a stale changed flag.
      synchronized (this) {
         maValues = aValues;
         resetOriginalValues();
      }

      // Events are fired outside the lock, one property event and one row event per column. The
      // old value is passed as null, so PropertyChangeSupport delivers each event even when the
      // value did not change.
      if (bNotify) {
         for (int i=0; i<getNumColumns(); i++) {
            String sColumnName = getColumnName(i);
            Object oNewValue = getValueByNumber(i);
             // fire events; change type 2: value changed
            moDelegator.firePropertyChange(sColumnName, null, getValueByNumber(i));
            moDelegator.fireRowChange(2, sColumnName,
                                         null, oNewValue, getRowDelegator(), null);
         }
      }

   }

   /**
   * Set one name for a column
   * @param  iCol index of column to set
   * @param sName Column name
   */
   public void setColumnName(int iCol, String sName) {
      synchronized (this) {
         // There is no bounds check here: an index outside the current name array throws
         // ArrayIndexOutOfBoundsException.
         maColumnNames[iCol] = sName;
      }
   }

   /**
   * Set one width for a column
   * @param iCol index of column to set
   * @param iWidth Column width
   */
   public synchronized void setColumnWidth(int iCol, int iWidth) {
         maColumnWidths[iCol] = iWidth;
   }


   /**
   * Set number of columns for this row
   * @param iNumColumns Column count
   */
   public void setNumColumns(int iNumColumns) {
      // This discards all names, widths and values. Names become empty strings, widths become -1
      // (unavailable), values and originals become null, and the changed flag is cleared.
      synchronized (this) {

         maColumnNames = new String[iNumColumns];
         maColumnWidths = new int[iNumColumns];
         maValues = new Object[iNumColumns];
         maOriginalValues = new Object[iNumColumns];
         mbValuesChanged = false;

         for (int i=0; i<iNumColumns; i++) {
            maColumnNames[i] = new String("");
            maColumnWidths[i] = -1;
         }
         // The count is set only after the new arrays are in place.
         miNumColumns = iNumColumns;
      }
   }


   /**
   * Return number of columns in this row
   * @return number of columns in row
   */
   public int getNumColumns() {
      synchronized (this) {
         return miNumColumns;
      }
   }

   /**
   * Get column names from provider
   * @return The names of the columns in one row
   */
   public String[] getColumnNames() {

      // Returns a shallow copy, or null when no names are set. Any exception is printed and also
      // yields null.
      String[] aResult = null;

      try {
         synchronized (this) {
            if (maColumnNames != null)
                  aResult = (String[]) maColumnNames.clone();
         }
      } catch (java.lang.Exception ex) {
         System.out.println("Caught exception in RS.getColumnNames: " + ex);
      }

      return aResult;
   }

   /**
   * Get a single column name from delegator
   * @param iColumnNumber Index of column whose name will be returned
   * @return The name of column
   */
   public String getColumnName(int iColumnNumber) {

      // Numbers outside the column count give null.
      if (maColumnNames == null || !isValidColumnNumber(iColumnNumber))
         return null;

      String sResult;
      synchronized (this) {
         sResult = maColumnNames[iColumnNumber];
      }

      return sResult;

   }

   /**
   * Get any column width information from provider
   * @return Any column width information, or null if not available
   */
   public int[] getColumnWidths() {

      int iNumColumns = getNumColumns();
      // Copies only the first getNumColumns() widths, so the width array must be at least that
      // long. The copy keeps callers from changing the stored widths.
      if ((iNumColumns < 0) || (maColumnWidths == null))
         return null;

      int[] aResult = new int[iNumColumns];

      synchronized (this) {
         for (int i=0; i<iNumColumns; i++) {
            aResult[i] = maColumnWidths[i];
         }
      }

      return aResult;

   }


   /**
   * Get a single column's width
   * @param iColumnNumber Index of column
   * @return This column's width, or -1 if unavailable
   */
   public int getColumnWidth(int iColumnNumber) {

      int iResult = -1;

      if ((maColumnWidths == null) || !isValidColumnNumber(iColumnNumber))
         return -1;

      synchronized (this) {
         iResult = maColumnWidths[iColumnNumber];
      }

      return iResult;
   }


   /**
   * Get column values from provider
   * @return The new values of the columns in one row
   */
   public Object[] getColumnValues() {
      // The result is a String[] of fresh copies. Every stored value must be a non-null String, or
      // a ClassCastException or NullPointerException is thrown. Callers storing non-Strings into
      // the result get ArrayStoreException.
      String[] aResult = null;
      synchronized (this) {
         int size = maValues.length;
         aResult = new String[size];
         for(int i=0;i < size;i++)
         aResult[i] = new String((String)maValues[i]);
      }

      return aResult;
   }

   /**
   * get the original row values
   * @return the original values of the row.
   */
   public Object[] getOriginalColumnValues() {
      // Same rules as getColumnValues, applied to the snapshot taken at the last reset.
      String[] aResult = null;
      synchronized(this){
         int size = maOriginalValues.length;
         aResult = new String[size];
         for(int i=0;i<size;i++)
         aResult[i] = new String((String)maOriginalValues[i]);
      }
      return aResult;
   }


   /**
   * Get a single column's value by column name
   * @param sColumnName name of column to return
   * @return The value of the named column
   */
   public Object getValueByName(String sColumnName) {
      // An unknown name maps to -1, which getValueByNumber turns into null.
      int iColumnNumber = getColumnNumber(sColumnName);
      return moDelegator.getValueByNumber(iColumnNumber);
   }

   /**
   * Get a single column's value
   * @param iColumnNumber Index of column whose value will be returned
   * @return The value of iColumnNumber
   */
   public Object getValueByNumber(int iColumnNumber) {

      if (!isValidColumnNumber(iColumnNumber) || (maValues == null))
         return null;

      Object oResult = null;
      synchronized (this) {
         oResult = maValues[iColumnNumber];
      }

      return oResult;
   }

   /* property change methods */
   public void addPropertyChangeListener(PropertyChangeListener x) {
      moPropertyChangeSupport.addPropertyChangeListener(x);
   }
   public void removePropertyChangeListener(PropertyChangeListener x) {
      moPropertyChangeSupport.removePropertyChangeListener(x);
   }

   /**
   * Add a RowChangeListener to support events.
   */
   public void addRowChangeListener(RowChangeListener oRowReceiver)  {

      // When this row holds the data context, the column names are read before the listener is
      // added. Exceptions are printed, not rethrown.
      try {
         if (mbHasDataContext)
            getColumnNames();

         moRowChangeSupport.addRowChangeListener(oRowReceiver);
      } catch (java.lang.Exception e) {
         System.out.println("Caught exception in RowSupport.addRowChangeListener");
      }
   }


   /**
   * Remove a RowChangeListener.
   */
   public void removeRowChangeListener(RowChangeListener oRowReceiver)  {

      moRowChangeSupport.removeRowChangeListener(oRowReceiver);

   }

   /**
   * Called when a property for an object that we are listening to changes
   * @param oEvent Information about the property event
   */
   public void propertyChange(PropertyChangeEvent oEvent) {
      // Each property change is treated as a column value change, matched by property name.
      // Unknown names store nothing.
      moDelegator.setValueByName(oEvent.getPropertyName(), oEvent.getNewValue(), null);
   }
   /**
   * return whether or not the row has changed
   */
   public boolean isRowChanged(){
    // True after any value is set since the last reset or setNumColumns, even if the new value
    // equals the old one.
    return mbValuesChanged;
   }

   /**
   * Called when a row in an object that we are listening to changes
   * @param oEvent Information about the row event
   */
   public void rowChange(RowChangeEvent oEvent) {
      // Whatever the type, the event is then passed on to this row's own listeners. An exception
      // while handling it skips that step and is only printed.
      try {
         // Type 1 means the column layout changed and type 2 means a single value changed. Other
         // types are only passed on.
         switch (oEvent.getType()) {
            case 1:
            {
               // columns changed: take over the column layout
               RowProvider oRowProvider = oEvent.getRowProvider();
               // Has no effect (returns false) when this row owns the data context.
               moDelegator.initializeColumnInfo(oRowProvider);
               break;
            }

            case 2:
            {
               // value changed: set the value into this object
               oEvent.getRowProvider();
               String sPropertyName = oEvent.getColumnAffected();
               Object oNewValue = oEvent.getNewValue();
               // The incoming notify list is passed on so the receiver can decide whether to
               // propagate further.
               moDelegator.setValueByName(sPropertyName, oNewValue, oEvent.getNotifyList());
               break;
            }

            default:
                break;
            }


            // now notify all of the listeners of this RowChange event
         moRowChangeSupport.propegateRowChange(oEvent);

         } catch (java.lang.Exception ex) {
            System.out.println("Caught exception in RowSupport.rowChange" + ex);
         }
   }

   /**
   * Set a single column's value
   * @param  sColumnName Name of column whose value will be set
   * @param  oNewValue New value for column
   */
   public void setValueByName(String sColumnName, Object oNewValue, NotifyList oNotify) {
      try {
         int iColumnNumber = getColumnNumber(sColumnName);
         moDelegator.setValueByNumber(iColumnNumber, oNewValue, oNotify);
      } catch (java.lang.Exception ex) {
         System.out.println("Caught exception in RowSupport.setValueByName: " + ex);
      }
   }


   /**
   * Set a single column's value
   * @param  iColumnNumber Index of column whose value will be set
   * @param  oNewValue New value for column iColumnNumber
   */
   public void setValueByNumber(int iColumnNumber, Object oNewValue, NotifyList oNotify) {

         try {
         // An invalid index stores nothing, yet the events below still fire. The changed flag is
         // set even when the new value equals the old.
         if (isValidColumnNumber(iColumnNumber)) {
            synchronized (this) {
               if(oNewValue instanceof String)
                  maValues[iColumnNumber] = new String((String)oNewValue);
               else
               maValues[iColumnNumber] = oNewValue;
               mbValuesChanged = true;
            }
         }

         // The old value is null here too, so the property event is never suppressed as unchanged.
         firePropertyChange(getColumnName(iColumnNumber), null, oNewValue);
         fireRowChange(2, getColumnName(iColumnNumber),
                        null, oNewValue,getRowDelegator(), oNotify);

      } catch (java.lang.Exception ex) {
         System.out.println("Caught exception in RowSupport.setValueByNumber: " + ex);
      }

   }

   /**
    * Rows that own their data context keep their layout and return false. Otherwise names are
    * copied from the provider, widths default to -1 when the provider gives none, and values are
    * reset to null; originals are left as they were. Null names set the count to 0 but keep the
    * old arrays. Both of these cases return true.
    */
   public boolean initializeColumnInfo(RowProvider oRowProvider) {


      if (mbHasDataContext)
         return false;

      String[] aNames = oRowProvider.getColumnNames();
      int[] aWidths = oRowProvider.getColumnWidths();

      if (aNames != null) {
         synchronized (this) {
            miNumColumns = aNames.length;
            maColumnNames = new String[miNumColumns];
            maColumnWidths = new int[miNumColumns];
            maValues = new Object[miNumColumns];

            for (int i=0; i<miNumColumns; i++) {
               maColumnNames[i] = new String(aNames[i]);
               maColumnWidths[i] = ((aWidths != null) ? aWidths[i] : -1);
               maValues[i] = null;
            }
         }

      } else
         miNumColumns = 0;

      return true;

   }


   /**
    * True only if each of the first miNumColumns old values is an empty String; with no columns it
    * is true. The elements must be non-null Strings.
    */
   protected boolean isNewRow(Object[] oOldValue){
      boolean ret = true;
      for(int i=0;i<miNumColumns;i++){
         if(((String)oOldValue[i]).length()>0){
            ret=false;
            break;
         }
      }
      return ret;
   }


   /**
    * Exact, case-sensitive match; with duplicate names the first one wins. A null name or no names
    * gives -1.
    */
   public int getColumnNumber(String sColumnName) {

      if ((sColumnName == null) || (maColumnNames == null))
         return -1;

      for (int i=0; i<getNumColumns(); i++) {
         if (sColumnName.equals(maColumnNames[i]))
            return i;
      }

      return -1;

   }


   /**
    * Valid numbers run from 0 to getNumColumns() - 1.
    */
   public boolean isValidColumnNumber(int iColumnNumber) {
      if ((iColumnNumber < 0) || (iColumnNumber >= getNumColumns()))
         return false;
      return true;
   }


   public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
      moPropertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
   }

   public void fireRowChange(int iChangeType, String sColumnAffected, Object oOldValue,
                             Object oNewValue, RowProvider oRowProvider, NotifyList oNotify)  {

      // An exception while firing is printed and not rethrown, so the caller carries on.
      try {
         moRowChangeSupport.fireRowChange(iChangeType, sColumnAffected, oOldValue,
                                       oNewValue, oRowProvider, oNotify);
      } catch (java.lang.Exception ex) {
         System.out.println("Caught exception in RowSupport.fireRowChange: " + ex);
      }
   }

   /**
   * Get the row delegator.
   * @return the Row this support object works for
   */
   protected Row getRowDelegator() {
      return moDelegator;
   }


   /** Data record */
   private boolean mbValuesChanged = false;

   private PropertyChangeSupport moPropertyChangeSupport;
   private RowChangeSupport moRowChangeSupport;

   private String[] maColumnNames;
   private int[] maColumnWidths;
   private Object[] maValues;

   private boolean mbHasDataContext = false;
   /**
    * Set at most once, by the first successful claimDataContext.
    */
   private Row moDataContextOwner;
   private Row moDelegator;

   /**
    * Bounds checks use this count, not the array lengths.
    */
   private int miNumColumns;

   private Object[] maOriginalValues;

}
