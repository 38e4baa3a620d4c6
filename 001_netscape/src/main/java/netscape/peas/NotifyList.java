package netscape.peas;

import java.util.Vector;

/**
 * Goes with one message through a group of listeners that pass messages on to each other, and
 * keeps it from going round for ever: a listener that has had the message is not sent it again.
 */
public class NotifyList {
   /**
   * @return those of the listeners that have not had the message yet; they, and the sender, now
   *         count as having had it
   */
   public synchronized Vector toNotify(Object oSender, Vector vListeners) {
      // The sender counts as notified, so a listener that passes the message back cannot reach it
      // again.
      if (!mvNotified.contains(oSender))
         mvNotified.addElement(oSender);

      Vector vResult = new Vector();
      // Holds the listeners' lock so they cannot change while being read.
      synchronized (vListeners) {
         for (int i = 0; i < vListeners.size(); i++) {
            Object oListener = vListeners.elementAt(i);
            if (!mvNotified.contains(oListener)) {
               mvNotified.addElement(oListener);
               vResult.addElement(oListener);
            }
         }
      }
      return vResult;
   }

   /**
    * Everything that has had this one message. It only grows, so a list serves one message.
    */
   private Vector mvNotified = new Vector();
}
