/*
 * Declares the JNA direct-mapped entry points of the lumynotes_ffi native library and owns one
 * shared cleaner. Loading the class runs the static block, which sets up the lazy cleaner and then
 * binds every native method here to the library found by findLibraryName. Native objects travel as
 * long handles: constructors and clone return them, methods take them as ptr, and free releases
 * them. Structured data crosses as RustBuffer.ByValue structs. Most calls take a
 * UniffiRustCallStatus that the native side fills and callers read afterwards. Async results use a
 * poll, cancel, free and complete group for each return type, keyed by a future handle.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Native;

import kotlin.Lazy;
import kotlin.LazyKt;

// Contains the FFI function definitions, which are accessible via JNA direct mapping.
public final class UniffiLib {
    /**
     * Singleton through which the instance native methods are called; the private constructor
     * stops other instances.
     */
    public static final UniffiLib INSTANCE = new UniffiLib();

    /**
     * Holds the shared cleaner, read through getCLEANER. Kotlin's lazy with no mode given is
     * synchronized, so concurrent first reads still build only one cleaner.
     */
    private static final Lazy CLEANER;

    static {
        // The cleaner is built lazily through CleanerProvider, so nothing is created until
        // getCLEANER is first called.
        CLEANER = LazyKt.lazy(new CleanerProvider());
        // Binds the native methods to the named library. An error thrown here stops UniffiLib from
        // initializing, so none of its methods can be used.
        Native.register(UniffiLib.class, Lumynotes_ffiKt.findLibraryName("lumynotes_ffi"));
    }

    private UniffiLib() {
    }

    /**
     * Builds a cleaner through the companion. Each call gives a new one, so shared use should go
     * through getCLEANER.
     */
    private static final UniffiCleaner createCleaner() {
        return Lumynotes_ffiKt.create(UniffiCleaner.COMPANION);
    }

    /**
     * Returns the single cached cleaner, building it on the first call through CleanerProvider and
     * getCleaner.
     */
    public final UniffiCleaner getCLEANER() {
        return (UniffiCleaner) CLEANER.getValue();
    }

    // Creates a new cleaner; used as the initializer of the lazy CLEANER.
    public static UniffiCleaner getCleaner() {
        return createCleaner();
    }

    /**
     * Clone and free for DeviceKeys work on the raw long handle. Each handle from clone or a
     * constructor is a separate value that is later passed to free.
     */
    public final native long uniffi_lumynotes_ffi_fn_clone_devicekeys(
            long ptr,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native void uniffi_lumynotes_ffi_fn_free_devicekeys(
            long ptr,
            UniffiRustCallStatus _uniffi_out_err
    );

    /**
     * Constructors return the new object's handle as a long. from_seeds takes its seeds serialized
     * in a RustBuffer.
     */
    public final native long uniffi_lumynotes_ffi_fn_constructor_devicekeys_generate(
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native long uniffi_lumynotes_ffi_fn_constructor_devicekeys_from_seeds(
            RustBuffer.ByValue seeds,
            UniffiRustCallStatus _uniffi_out_err
    );

    /**
     * DeviceKeys getters return their value in a RustBuffer. Buffers that come back from native
     * calls are released through ffi_lumynotes_ffi_rustbuffer_free.
     */
    public final native RustBuffer.ByValue uniffi_lumynotes_ffi_fn_method_devicekeys_ecdh_pk(
            long ptr,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native RustBuffer.ByValue uniffi_lumynotes_ffi_fn_method_devicekeys_kem_ek(
            long ptr,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native RustBuffer.ByValue uniffi_lumynotes_ffi_fn_method_devicekeys_sign_vk(
            long ptr,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native RustBuffer.ByValue uniffi_lumynotes_ffi_fn_method_devicekeys_fingerprint(
            long ptr,
            UniffiRustCallStatus _uniffi_out_err
    );

    /**
     * The message goes in as a RustBuffer passed by value, and the result comes back the same way.
     */
    public final native RustBuffer.ByValue uniffi_lumynotes_ffi_fn_method_devicekeys_sign(
            long ptr,
            RustBuffer.ByValue message,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native RustBuffer.ByValue uniffi_lumynotes_ffi_fn_method_devicekeys_export_seeds(
            long ptr,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native long uniffi_lumynotes_ffi_fn_clone_inkengine(
            long ptr,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native void uniffi_lumynotes_ffi_fn_free_inkengine(
            long ptr,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native long uniffi_lumynotes_ffi_fn_constructor_inkengine_new(
            RustBuffer.ByValue pressureCurve,
            UniffiRustCallStatus _uniffi_out_err
    );

    /**
     * Returns a byte-wide result. push_samples takes a whole batch in one RustBuffer, so a single
     * native call covers many samples.
     */
    public final native byte uniffi_lumynotes_ffi_fn_method_inkengine_push_sample(
            long ptr,
            RustBuffer.ByValue sample,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native byte uniffi_lumynotes_ffi_fn_method_inkengine_push_samples(
            long ptr,
            RustBuffer.ByValue samples,
            UniffiRustCallStatus _uniffi_out_err
    );

    /**
     * Returns the count as a 32-bit int.
     */
    public final native int uniffi_lumynotes_ffi_fn_method_inkengine_point_count(
            long ptr,
            UniffiRustCallStatus _uniffi_out_err
    );

    /**
     * baseWidth crosses as a plain float rather than inside a buffer.
     */
    public final native RustBuffer.ByValue uniffi_lumynotes_ffi_fn_method_inkengine_geometry(
            long ptr,
            float baseWidth,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native RustBuffer.ByValue uniffi_lumynotes_ffi_fn_method_inkengine_finish_as_json(
            long ptr,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native void uniffi_lumynotes_ffi_fn_method_inkengine_cancel(
            long ptr,
            UniffiRustCallStatus _uniffi_out_err
    );

    /**
     * Free functions need no handle, only the status out-parameter.
     */
    public final native RustBuffer.ByValue uniffi_lumynotes_ffi_fn_func_smoothing_levels(
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native RustBuffer.ByValue uniffi_lumynotes_ffi_fn_func_stroke_json_to_svg_path(
            RustBuffer.ByValue strokeJson,
            UniffiRustCallStatus _uniffi_out_err
    );

    /**
     * poll asks the future behind handle to make progress. The callback later receives
     * callbackData back along with a poll result, so callers can match each wake-up to their
     * pending call.
     */
    public final native void ffi_lumynotes_ffi_rust_future_poll_u8(
            long handle,
            UniffiRustFutureContinuationCallback callback,
            long callbackData
    );

    /**
     * cancel and free take only the handle and no status, so they cannot report errors back.
     */
    public final native void ffi_lumynotes_ffi_rust_future_cancel_u8(
            long handle
    );

    public final native void ffi_lumynotes_ffi_rust_future_free_u8(
            long handle
    );

    /**
     * Unsigned 8-bit results come back in a byte, the width the native side returns; read it as
     * unsigned, for example -56 is 200.
     */
    public final native byte ffi_lumynotes_ffi_rust_future_complete_u8(
            long handle,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native void ffi_lumynotes_ffi_rust_future_poll_i8(
            long handle,
            UniffiRustFutureContinuationCallback callback,
            long callbackData
    );

    public final native void ffi_lumynotes_ffi_rust_future_cancel_i8(
            long handle
    );

    public final native void ffi_lumynotes_ffi_rust_future_free_i8(
            long handle
    );

    /**
     * Signed 8-bit results use the byte as it is.
     */
    public final native byte ffi_lumynotes_ffi_rust_future_complete_i8(
            long handle,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native void ffi_lumynotes_ffi_rust_future_poll_u16(
            long handle,
            UniffiRustFutureContinuationCallback callback,
            long callbackData
    );

    public final native void ffi_lumynotes_ffi_rust_future_cancel_u16(
            long handle
    );

    public final native void ffi_lumynotes_ffi_rust_future_free_u16(
            long handle
    );

    /**
     * Unsigned 16-bit results arrive in a short and must be read as unsigned, so -1 is 65535.
     */
    public final native short ffi_lumynotes_ffi_rust_future_complete_u16(
            long handle,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native void ffi_lumynotes_ffi_rust_future_poll_i16(
            long handle,
            UniffiRustFutureContinuationCallback callback,
            long callbackData
    );

    public final native void ffi_lumynotes_ffi_rust_future_cancel_i16(
            long handle
    );

    public final native void ffi_lumynotes_ffi_rust_future_free_i16(
            long handle
    );

    public final native short ffi_lumynotes_ffi_rust_future_complete_i16(
            long handle,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native void ffi_lumynotes_ffi_rust_future_poll_u32(
            long handle,
            UniffiRustFutureContinuationCallback callback,
            long callbackData
    );

    public final native void ffi_lumynotes_ffi_rust_future_cancel_u32(
            long handle
    );

    public final native void ffi_lumynotes_ffi_rust_future_free_u32(
            long handle
    );

    /**
     * Unsigned 32-bit results arrive in an int and must be read as unsigned, so -1 is 4294967295.
     */
    public final native int ffi_lumynotes_ffi_rust_future_complete_u32(
            long handle,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native void ffi_lumynotes_ffi_rust_future_poll_i32(
            long handle,
            UniffiRustFutureContinuationCallback callback,
            long callbackData
    );

    public final native void ffi_lumynotes_ffi_rust_future_cancel_i32(
            long handle
    );

    public final native void ffi_lumynotes_ffi_rust_future_free_i32(
            long handle
    );

    public final native int ffi_lumynotes_ffi_rust_future_complete_i32(
            long handle,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native void ffi_lumynotes_ffi_rust_future_poll_u64(
            long handle,
            UniffiRustFutureContinuationCallback callback,
            long callbackData
    );

    public final native void ffi_lumynotes_ffi_rust_future_cancel_u64(
            long handle
    );

    public final native void ffi_lumynotes_ffi_rust_future_free_u64(
            long handle
    );

    /**
     * Unsigned 64-bit results use the full long, so -1 is 18446744073709551615, which
     * Long.toUnsignedString prints.
     */
    public final native long ffi_lumynotes_ffi_rust_future_complete_u64(
            long handle,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native void ffi_lumynotes_ffi_rust_future_poll_i64(
            long handle,
            UniffiRustFutureContinuationCallback callback,
            long callbackData
    );

    public final native void ffi_lumynotes_ffi_rust_future_cancel_i64(
            long handle
    );

    public final native void ffi_lumynotes_ffi_rust_future_free_i64(
            long handle
    );

    public final native long ffi_lumynotes_ffi_rust_future_complete_i64(
            long handle,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native void ffi_lumynotes_ffi_rust_future_poll_f32(
            long handle,
            UniffiRustFutureContinuationCallback callback,
            long callbackData
    );

    public final native void ffi_lumynotes_ffi_rust_future_cancel_f32(
            long handle
    );

    public final native void ffi_lumynotes_ffi_rust_future_free_f32(
            long handle
    );

    public final native float ffi_lumynotes_ffi_rust_future_complete_f32(
            long handle,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native void ffi_lumynotes_ffi_rust_future_poll_f64(
            long handle,
            UniffiRustFutureContinuationCallback callback,
            long callbackData
    );

    public final native void ffi_lumynotes_ffi_rust_future_cancel_f64(
            long handle
    );

    public final native void ffi_lumynotes_ffi_rust_future_free_f64(
            long handle
    );

    public final native double ffi_lumynotes_ffi_rust_future_complete_f64(
            long handle,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native void ffi_lumynotes_ffi_rust_future_poll_rust_buffer(
            long handle,
            UniffiRustFutureContinuationCallback callback,
            long callbackData
    );

    public final native void ffi_lumynotes_ffi_rust_future_cancel_rust_buffer(
            long handle
    );

    public final native void ffi_lumynotes_ffi_rust_future_free_rust_buffer(
            long handle
    );

    /**
     * Buffer-typed results come back by value from complete, in the same shape as the synchronous
     * buffer calls.
     */
    public final native RustBuffer.ByValue ffi_lumynotes_ffi_rust_future_complete_rust_buffer(
            long handle,
            UniffiRustCallStatus _uniffi_out_err
    );

    public final native void ffi_lumynotes_ffi_rust_future_poll_void(
            long handle,
            UniffiRustFutureContinuationCallback callback,
            long callbackData
    );

    public final native void ffi_lumynotes_ffi_rust_future_cancel_void(
            long handle
    );

    public final native void ffi_lumynotes_ffi_rust_future_free_void(
            long handle
    );

    /**
     * Void futures have no result, but they still report failure through the status.
     */
    public final native void ffi_lumynotes_ffi_rust_future_complete_void(
            long handle,
            UniffiRustCallStatus _uniffi_out_err
    );

    /**
     * Allocates a buffer of size bytes on the native side. The size is passed as a long.
     */
    public final native RustBuffer.ByValue ffi_lumynotes_ffi_rustbuffer_alloc(
            long size,
            UniffiRustCallStatus _uniffi_out_err
    );

    /**
     * Builds a RustBuffer from the ForeignBytes view of bytes held on this side.
     */
    public final native RustBuffer.ByValue ffi_lumynotes_ffi_rustbuffer_from_bytes(
            ForeignBytes.ByValue bytes,
            UniffiRustCallStatus _uniffi_out_err
    );

    /**
     * Releases a RustBuffer returned from the native side, such as the one an error handler lifts.
     */
    public final native void ffi_lumynotes_ffi_rustbuffer_free(
            RustBuffer.ByValue buf,
            UniffiRustCallStatus _uniffi_out_err
    );

    /**
     * Asks for additional bytes of room in buf and returns the resulting buffer, which callers
     * keep in place of buf.
     */
    public final native RustBuffer.ByValue ffi_lumynotes_ffi_rustbuffer_reserve(
            RustBuffer.ByValue buf,
            long additional,
            UniffiRustCallStatus _uniffi_out_err
    );
}
