package netscape.peas;

/**
 * A Table is also a Row, so it can take row events and give out column names and values itself.
 * Per the method docs, row numbers given to the current-row setters are above zero, and a fetch
 * buffer size of 0 means all records are fetched at once. getRowsPending is false when the record
 * set pointer is at either end or the set is empty. The notify list passed to setTableValue and
 * doSetCurrentRowNumber tells the listener whether to pass messages on to the rest of its group.
 */
public interface Table extends TableProvider, TableReceiver, Row, GetInterface {
   /**
   *  Get sql query
   *  @return the current query string
   */
   public String getQuery();

   /**
   * set the query string
   * @param sQuery Query string
   */
   public void setQuery(String sQuery);

   /**
   *  Get desired number of records that the bean should
   *  retrieve at one time
   *  @return the current buffer size, 0 meaning infinity
   */
   public int getFetchBufferSize();

   /**
   * Set desired number of records that the bean should
   * retrieve at one time
   * @param iBufferSize number of records to buffer, or 0 for all
   */
   public void setFetchBufferSize(int iBufferSize);

   /**
   * Tell data provider that he should execute the
   * current query
   */
   public void executeQuery();

   /**
    * Return false if the record set pointer is at the
    * beginning or end, or if there are no entries in the recordset,
    * else true
    * @return whether or not there are remaining rows in the recordset
   */
   public boolean getRowsPending();

   /**
   * Fetch more rows from provider, appending to current set of rows
   */
   public void fetchMoreRows();

   /**
   * Get the current row number
   * @return the number of current record (row)
   */
   public int getCurrentRowNumber();

   /**
   * set the current row number, default behavior
   * @param iNewRowNumber Number (>0) of row to be set as current
   */
   public boolean setCurrentRowNumber(int iNewRowNumber);

   /**
   * Set the current row number
   * @param  iNewRowNumber Number (>0) of row to be set as current
   * @param  bNotify Tell listeners about row change
   * @param  bUpdateView Should the UI be updated with the current row information
   * @return success or failure
   */
   public boolean doSetCurrentRowNumber(int iNewRowNumber, boolean bNotify,
                                        boolean bUpdateView, NotifyList oNotifyList);

   /**
   * Move to next row
   * @return if a moving happen
   */
   public boolean nextRow();

   /**
   * Move to previous row
   * @return if a moving happen
   */
   public boolean previousRow();
   /**
   * Delete the current row
   */
   public void deleteRow();

   /**
   * Delete a row by number
   * @param iRowNumber the row number to delete
   * @param bNotify Should we notify other serverList members
   */
   public void deleteRow(int iRowNumber, boolean bNotify);

   /**
   * Add a row to the end of the table
   */
   public void addRow();

   /**
   * Set the datum out of the specific location and update the
   * corresponding column controlled by that datum
   * @param iRow Row number of this record being changed
   * @param iColumn Column number of this record being changed
   * @param oNewValue New value for this record
   * @param oNotify A NotifyList to send back to listener to indicate
   *        whether he needs to propegate messages to other objects in
   *        the same ServerList
   */
   public void setTableValue(int iRow, int iColumn, Object oNewValue, NotifyList oNotify);

}
