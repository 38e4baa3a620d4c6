package netscape.peas;

/**
 * Takes in the changes made to a table's rows, and writes them to where its data lives.
 */
public interface TableReceiver extends TableChangeListener {
   public Table getTable();

   /** Write the current row, if it changed */
   public void updateCurrentRow();

   /**
    * The three arrays go by column: index i of each is the same column.
    */
   public void doUpdateRow(Object[] aColumnNames, Object[] aNewValues, Object[] aOldValues);
}
