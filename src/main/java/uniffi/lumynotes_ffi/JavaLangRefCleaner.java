/*
 * Implements the binding's cleaner on java.lang.ref.Cleaner. register ties a cleanup task to the
 * reachability of a value and wraps the returned Cleanable, so the task runs either on an explicit
 * clean or after the value becomes unreachable.
 */
package uniffi.lumynotes_ffi;

import java.lang.ref.Cleaner;

import kotlin.jvm.internal.Intrinsics;

final class JavaLangRefCleaner implements UniffiCleaner {
   private final Cleaner cleaner;

   public JavaLangRefCleaner() {
      // Each Cleaner.create call starts its own cleaner thread.
      this.cleaner = Cleaner.create();
   }

   public final Cleaner getCleaner() {
      return this.cleaner;
   }

   @Override
   public UniffiCleaner.Cleanable register(Object value, Runnable cleanUpTask) {
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(cleanUpTask, "cleanUpTask");
      Cleaner.Cleanable cleanable = this.cleaner.register(value, cleanUpTask);
      return new JavaLangRefCleanable(cleanable);
   }
}
