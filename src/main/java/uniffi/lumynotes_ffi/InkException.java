/*
 * Errors raised by the native ink code, as one abstract checked exception with three variants:
 * Crypto, Finished, and Invalid carrying a reason. ErrorHandler turns an error buffer from a
 * failed native call into the matching variant through FfiConverterTypeInkError.
 */
package uniffi.lumynotes_ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class InkException extends Exception {
   public static final InkException.ErrorHandler ErrorHandler = new InkException.ErrorHandler((DefaultConstructorMarker)null);

   private InkException() {
   }

   public InkException(DefaultConstructorMarker marker) {
      this();
   }

   public static final class ErrorHandler implements UniffiRustCallStatusErrorHandler<InkException> {
      private ErrorHandler() {
      }

      @Override
      public InkException lift(RustBuffer.ByValue error_buf) {
         Intrinsics.checkNotNullParameter(error_buf, "error_buf");
         // The converter reads the buffer and picks which subclass to build.
         return FfiConverterTypeInkError.INSTANCE.lift(error_buf);
      }

      public ErrorHandler(DefaultConstructorMarker marker) {
         this();
      }
   }

   public static final class Crypto extends InkException {
      public Crypto() {
         super((DefaultConstructorMarker)null);
      }

      @Override
      public String getMessage() {
         // Crypto and Finished carry no fields, so their message is the empty string.
         return "";
      }
   }

   public static final class Finished extends InkException {
      public Finished() {
         super((DefaultConstructorMarker)null);
      }

      @Override
      public String getMessage() {
         return "";
      }
   }

   public static final class Invalid extends InkException {
      private final String reason;

      public Invalid(String reason) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(reason, "reason");
         this.reason = reason;
      }

      public final String getReason() {
         return this.reason;
      }

      @Override
      public String getMessage() {
         // Example: reason "bad input" gives the message "reason=bad input".
         return "reason=" + this.reason;
      }
   }
}
