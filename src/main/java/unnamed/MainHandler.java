/*
 * Extends Android's Handler with three constructors that bind it to a given Looper, one of them
 * also taking a Callback for messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
   public MainHandler(Looper looper, int mode) {
      super(looper);
      Looper.getMainLooper();
   }

   public MainHandler(Looper looper) {
      super(looper);
   }

   public MainHandler(Looper looper, Callback callback) {
      super(looper, callback);
   }
}
