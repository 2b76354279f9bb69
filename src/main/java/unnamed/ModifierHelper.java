/*
 * Supplies a gz1 pair of key and source. When both match ContentUtils.e and JobKey.s, the shared
 * DEFAULT is returned. Otherwise one instance is remembered in the composer and rebuilt only when
 * an argument changes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ModifierHelper {
   public static final gz1 DEFAULT;

   static {
      DEFAULT = new gz1(ContentUtils.e, JobKey.s);
   }

   public static final gz1 rememberPair(id key, fh source, RenderContext composer, int changedFlags) {
      return remember(key, source, composer, changedFlags);
   }

   public static final gz1 remember(id key, fh source, RenderContext composer, int changedFlags) {
      // Both branches call composer.V with a branch-specific constant first and composer.p(false)
      // last.
      if (key.equals(ContentUtils.e) && Intrinsics.areEqual(source, JobKey.s)) {
         composer.V(-1073830487);
         composer.p(false);
         return DEFAULT;
      } else {
         composer.V(-1073779616);
         // a new instance is needed when either argument changed since the last composition
         boolean changed = ((changedFlags & 14 ^ 6) > 4 && composer.f(key) || (changedFlags & 6) == 4)
            | ((changedFlags & 112 ^ 48) > 32 && composer.f(source) || (changedFlags & 48) == 32);

         Object cached = composer.K();
         // EmptyComposeMarker.a means nothing is stored yet, so the first composition always
         // creates a pair and stores it with e0.
         if (changed || cached == EmptyComposeMarker.a) {
            cached = new gz1(key, source);
            composer.e0(cached);
         }

         gz1 result = (gz1)cached;
         composer.p(false);
         return result;
      }
   }
}
