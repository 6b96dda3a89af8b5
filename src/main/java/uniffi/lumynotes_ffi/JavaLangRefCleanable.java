/*
 * Adapts a java.lang.ref.Cleaner.Cleanable to the binding's own Cleanable interface by delegating
 * clean. The wrapped clean runs the registered action at most once, whether it is called directly
 * or fired after the object becomes unreachable.
 */
package uniffi.lumynotes_ffi;

import kotlin.jvm.internal.Intrinsics;

final class JavaLangRefCleanable implements UniffiCleaner.Cleanable {
   private final java.lang.ref.Cleaner.Cleanable cleanable;

   public JavaLangRefCleanable(java.lang.ref.Cleaner.Cleanable cleanable) {
      super();
      Intrinsics.checkNotNullParameter(cleanable, "cleanable");
      this.cleanable = cleanable;
   }

   public final java.lang.ref.Cleaner.Cleanable getCleanable() {
      return this.cleanable;
   }

   @Override
   public void clean() {
      this.cleanable.clean();
   }
}
