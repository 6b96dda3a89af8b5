/*
 * Checked exception used for binding misuse, such as cloning a missing handle.
 */
package uniffi.lumynotes_ffi;

import kotlin.jvm.internal.Intrinsics;

public final class InternalException extends Exception {
   public InternalException(String message) {
      super(message);
      Intrinsics.checkNotNullParameter(message, "message");
   }
}
