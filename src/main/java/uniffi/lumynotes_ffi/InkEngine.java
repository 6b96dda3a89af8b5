/*
 * Wraps a native ink engine, reached through an opaque long handle, so Java code can feed it pen
 * samples, read the point count and geometry, cancel, and finish the stroke as JSON. Every native
 * method goes through the same counting steps on callCounter: increment it by compare-and-set,
 * clone the handle natively, make the call, then decrement in a finally block. The counter starts
 * at 1 for the object's own reference, which destroy or close gives up once. Whichever decrement
 * reaches zero runs the cleaner action that frees the native handle, and any call started after
 * that throws IllegalStateException.
 */
package uniffi.lumynotes_ffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class InkEngine implements Disposable, AutoCloseable, InkEngineInterface {
   public static final InkEngine.Companion Companion = new InkEngine.Companion((DefaultConstructorMarker)null);
   /**
    * Flipped once by destroy, so calling close or destroy again cannot give up the object's own
    * count a second time.
    */
   private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
   /**
    * Starts at 1 for the object's own reference, and each call in flight adds one. Zero means the
    * native object has been released and no call may start.
    */
   private final AtomicLong callCounter = new AtomicLong(1L);
   /**
    * Native handle, or 0 for an engine built from NoHandle.
    */
   private final long handle;
   /**
    * Null only for the NoHandle constructor, so the release paths skip cleaning there.
    */
   private final UniffiCleaner.Cleanable cleanable;

   public InkEngine(UniffiWithHandle withHandle, long handle) {
      Intrinsics.checkNotNullParameter(withHandle, "withHandle");
      this.handle = handle;
      // The action holds only the raw handle, not this engine, so the registration itself does not
      // keep the engine reachable.
      this.cleanable = UniffiLib.INSTANCE.getCLEANER().register(this, new InkEngine.UniffiCleanAction(handle));
   }

   /**
    * Builds an engine with no native object: handle 0 and no cleanable. Any method call bumps the
    * counter, fails in uniffiCloneHandle with InternalException, and drops the counter back to 1.
    */
   public InkEngine(NoHandle noHandle) {
      Intrinsics.checkNotNullParameter(noHandle, "noHandle");
      this.handle = 0L;
      this.cleanable = null;
   }

   public InkEngine(BrushSpec brush) {
      // The brush is converted and the native constructor is run in a static helper because Java
      // requires this(...) to be the first statement.
      this(UniffiWithHandle.INSTANCE, newHandle(brush));
   }

   private static long newHandle(BrushSpec brush) {
      Intrinsics.checkNotNullParameter(brush, "brush");
      UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      // The brush is lowered to its FFI form, and the status the native side fills in is checked
      // before the handle is returned.
      long newHandle = UniffiLib.INSTANCE.uniffi_lumynotes_ffi_fn_constructor_inkengine_new(
         FfiConverterTypeBrushSpec.INSTANCE.lower(brush), status
      );
      Lumynotes_ffiKt.uniffiCheckCallStatus(handler, status);
      return newHandle;
   }

   /**
    * Runs block with a freshly cloned handle while holding a count, so a destroy during the block
    * cannot free the native object under it. The result is cast to R without a type check.
    */
   public final <R> R callWithHandle(Function1 block) {
      Intrinsics.checkNotNullParameter(block, "block");

      // compareAndSet fails if another thread changed the counter between get and set, in which
      // case the read and the checks are repeated.
      while (true) {
         long current = this.callCounter.get();
         if (current == 0L) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " object has already been destroyed");
         }

         // Refuses to increment at Long.MAX_VALUE, where current + 1 would wrap to Long.MIN_VALUE.
         if (current == Long.MAX_VALUE) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
         }

         if (this.callCounter.compareAndSet(current, current + 1L)) {
            Object result;
            try {
               result = block.invoke(this.uniffiCloneHandle());
            } finally {
               // Gives up this call's count, and if destroy ran meanwhile, this call is the last
               // holder. Example: counter 1, call starts (2), destroy (1), call ends (0), so clean
               // frees the handle here.
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }

            return (R)result;
         }
      }
   }

   @Override
   public void cancel() {
      while (true) {
         long current = this.callCounter.get();
         if (current == 0L) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " object has already been destroyed");
         }

         if (current == Long.MAX_VALUE) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
         }

         if (this.callCounter.compareAndSet(current, current + 1L)) {
            try {
               // The native call receives a clone of the handle, not this.handle itself.
               long cloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               UniffiLib.INSTANCE.uniffi_lumynotes_ffi_fn_method_inkengine_cancel(cloneHandle, status);
               Lumynotes_ffiKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }

            return;
         }
      }
   }

   @Override
   public synchronized void close() {
      // Same release path as destroy, so try-with-resources gives up the object's own count on
      // exit.
      this.destroy();
   }

   @Override
   public void destroy() {
      // The flag makes a second destroy a no-op, because otherwise each call would drop a count
      // and could reach zero while calls are still running. Example: counter 3 with two calls
      // running; destroy leaves 2, and whichever of those calls ends last triggers the clean.
      if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
         UniffiCleaner.Cleanable cleanable = this.cleanable;
         if (cleanable != null) {
            cleanable.clean();
         }
      }
   }

   @Override
   public String finishAsJson() {
      FfiConverterOptionalString converter = FfiConverterOptionalString.INSTANCE;

      while (true) {
         long current = this.callCounter.get();
         if (current == 0L) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " object has already been destroyed");
         }

         if (current == Long.MAX_VALUE) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
         }

         if (this.callCounter.compareAndSet(current, current + 1L)) {
            RustBuffer.ByValue value;
            try {
               long cloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               value = UniffiLib.INSTANCE
                  .uniffi_lumynotes_ffi_fn_method_inkengine_finish_as_json(cloneHandle, status);
               Lumynotes_ffiKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }

            // Lifting happens after the count is released, since it only reads the returned
            // buffer. The optional-string converter can yield null.
            return converter.lift(value);
         }
      }
   }

   @Override
   public Geometry geometry(float chordTol) {
      FfiConverterTypeGeometry converter = FfiConverterTypeGeometry.INSTANCE;

      while (true) {
         long current = this.callCounter.get();
         if (current == 0L) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " object has already been destroyed");
         }

         if (current == Long.MAX_VALUE) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
         }

         if (this.callCounter.compareAndSet(current, current + 1L)) {
            RustBuffer.ByValue value;
            try {
               long cloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // chordTol goes through the float converter, and the returned buffer is decoded
               // into a Geometry only after the count is released.
               value = UniffiLib.INSTANCE
                  .uniffi_lumynotes_ffi_fn_method_inkengine_geometry(cloneHandle, FfiConverterFloat.INSTANCE.lower(chordTol), status);
               Lumynotes_ffiKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }

            return converter.lift(value);
         }
      }
   }

   public final UniffiCleaner.Cleanable getCleanable() {
      return this.cleanable;
   }

   public final long getHandle() {
      return this.handle;
   }

   /**
    * Becomes true as soon as destroy runs, even while calls in flight still keep the native object
    * alive.
    */
   public final boolean getUniffiIsDestroyed() {
      return this.wasDestroyed.get();
   }

   @Override
   public int pointCount() {
      FfiConverterUInt converter = FfiConverterUInt.INSTANCE;

      while (true) {
         long current = this.callCounter.get();
         if (current == 0L) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " object has already been destroyed");
         }

         if (current == Long.MAX_VALUE) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
         }

         if (this.callCounter.compareAndSet(current, current + 1L)) {
            int pointCount;
            try {
               long cloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               pointCount = UniffiLib.INSTANCE
                  .uniffi_lumynotes_ffi_fn_method_inkengine_point_count(cloneHandle, status);
               Lumynotes_ffiKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }

            // The native result arrives as an int and is passed through the unsigned-int
            // converter.
            return converter.lift(pointCount);
         }
      }
   }

   @Override
   public boolean pushSample(Sample s) {
      Intrinsics.checkNotNullParameter(s, "s");
      FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;

      while (true) {
         long current = this.callCounter.get();
         if (current == 0L) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " object has already been destroyed");
         }

         if (current == Long.MAX_VALUE) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
         }

         if (this.callCounter.compareAndSet(current, current + 1L)) {
            byte result;
            try {
               long cloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               result = UniffiLib.INSTANCE
                  .uniffi_lumynotes_ffi_fn_method_inkengine_push_sample(
                     cloneHandle, FfiConverterTypeSample.INSTANCE.lower(s), status
                  );
               Lumynotes_ffiKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }

            // The native boolean comes back as a byte, which FfiConverterBoolean turns into a Java
            // boolean.
            return converter.lift(result);
         }
      }
   }

   @Override
   public boolean pushSamples(List<Sample> samples) {
      Intrinsics.checkNotNullParameter(samples, "samples");
      FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;

      while (true) {
         long current = this.callCounter.get();
         if (current == 0L) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " object has already been destroyed");
         }

         if (current == Long.MAX_VALUE) {
            throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
         }

         if (this.callCounter.compareAndSet(current, current + 1L)) {
            byte result;
            try {
               long cloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // The whole list is lowered into one buffer and sent in a single native call rather
               // than one call per sample.
               result = UniffiLib.INSTANCE
                  .uniffi_lumynotes_ffi_fn_method_inkengine_push_samples(
                     cloneHandle, FfiConverterSequenceTypeSample.INSTANCE.lower(samples), status
                  );
               Lumynotes_ffiKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }

            return converter.lift(result);
         }
      }
   }

   /**
    * Asks the native side for a new handle to the same object. Each method calls this inside its
    * counted region, so the object cannot be freed during the clone.
    */
   public final long uniffiCloneHandle() {
      try {
         if (this.handle == 0L) {
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
         } else {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long cloneHandle = UniffiLib.INSTANCE.uniffi_lumynotes_ffi_fn_clone_inkengine(this.handle, status);
            Lumynotes_ffiKt.uniffiCheckCallStatus(handler, status);
            return cloneHandle;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Static nested class, so it carries no reference back to the engine.
    */
   public static final class UniffiCleanAction implements Runnable {
      private final long handle;

      public UniffiCleanAction(long handle) {
         this.handle = handle;
      }

      @Override
      public void run() {
         // Handle 0 has no native object behind it, so there is nothing to free.
         if (this.handle != 0L) {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_lumynotes_ffi_fn_free_inkengine(this.handle, status);
            Lumynotes_ffiKt.uniffiCheckCallStatus(handler, status);
         }
      }
   }
}
