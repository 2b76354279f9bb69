/*
 * Groups static wrappers around newer Android platform calls. They read the SDK extension version
 * for API level 30 and construct a WindowInsetsAnimation and its Bounds from insets. noop has an
 * empty body.
 */
package unnamed;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsCompatHelper {
   public static int getExtensionVersion() {
      return SdkExtensions.getExtensionVersion(30);
   }

   public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
      return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
   }

   public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
      return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
   }

   public static void noop() {
   }
}
