/*
 * Supplies the text for ClientSideCursor's two reply error ids.
 */
package netscape.peas;

import netscape.palomar.util.CascadedException;

/**
 * ClientSideCursor's errors in reading its server's reply.
 */
public class CSCException extends CascadedException {
   public CSCException(int errorID) {
      super(errorID);
   }

   protected String lookup(int id) {
      switch (id) {
         case 3301:
            return "The server's reply holds no result table, or no column type table";
         case 3302:
            return "The server's result table holds no rows";
         // Any other id falls back to CascadedException's own text.
         default:
            return super.lookup(id);
      }
   }
}
