/*
 * Java-side runtime for calls into the native lumynotes_ffi library: status codes, library name
 * lookup, cleaner choice, status checking, checks that the loaded library matches these bindings,
 * and two exported functions. Each outgoing call creates a fresh UniffiRustCallStatus, passes it
 * to a UniffiLib function, then hands it to uniffiCheckCallStatus before lifting the returned
 * buffer, so an error or panic is thrown before any result is decoded. Calls arriving from the
 * native side go through uniffiTraitInterfaceCall. It records failures in the status the native
 * side supplied instead of throwing them.
 */
package uniffi.lumynotes_ffi;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class Lumynotes_ffiKt {
    /**
     * Status codes written into UniffiRustCallStatus.code; uniffiTraitInterfaceCall writes
     * UNIFFI_CALL_UNEXPECTED_ERROR for an unexpected error.
     */
    public static final byte UNIFFI_CALL_SUCCESS = 0;
    public static final byte UNIFFI_CALL_ERROR = 1;
    public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = 2;
    private static final long UNIFFI_HANDLEMAP_INITIAL = 1;
    private static final long UNIFFI_HANDLEMAP_DELTA = 2;
    public static final void uniffiEnsureInitialized() {
        // Touching both instances triggers their static initialization
        IntegrityCheckingUniffiLib integrityCheckingUniffiLib = IntegrityCheckingUniffiLib.INSTANCE;
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
    }

    /**
     * Picks the cleaner by probing for java.lang.ref.Cleaner, which the JDK provides from Java 9
     * on; when the class is absent, ClassNotFoundException selects the JNA-based UniffiJnaCleaner
     * instead.
     */
    static final UniffiCleaner create(UniffiCleaner.Companion companion) {
        UniffiCleaner cleaner;
        try {
            Class.forName("java.lang.ref.Cleaner");
            cleaner = new JavaLangRefCleaner();
        } catch (ClassNotFoundException unused) {
            cleaner = new UniffiJnaCleaner();
        }
        return cleaner;
    }

    /**
     * Looks up the system property uniffi.component.<componentName>.libraryOverride; for
     * componentName "lumynotes_ffi" that is uniffi.component.lumynotes_ffi.libraryOverride, and
     * when it is unset the name "lumynotes_ffi" is returned.
     */
    static final synchronized String findLibraryName(String componentName) {
        String property = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
        return property == null ? "lumynotes_ffi" : property;
    }

    /**
     * The call fills the status it is given; its return value is held until the status check
     * passes, so on an error or panic the value is discarded and an exception is thrown instead.
     */
    private static final <U, E extends Exception> U uniffiRustCallWithError(UniffiRustCallStatusErrorHandler<E> statusErrorHandler, Function1 call) {
        UniffiRustCallStatus _status = new UniffiRustCallStatus();
        U returnValue = (U)call.invoke(_status);
        uniffiCheckCallStatus(statusErrorHandler, _status);
        return returnValue;
    }

    /**
     * Same as uniffiRustCallWithError but with the null handler, for calls that declare no error
     * type.
     */
    private static final <U> U uniffiRustCall(Function1 call) {
        return (U)uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler.INSTANCE, call);
    }

    /**
     * Checks success, error and panic in that order; any other code falls through to the final
     * InternalException.
     */
    static final <E extends Exception> void uniffiCheckCallStatus(UniffiRustCallStatusErrorHandler<E> errorHandler, UniffiRustCallStatus status) {
        try {
            if (status.isSuccess()) {
                return;
            }
            if (status.isError()) {
                // An error status means error_buf holds a serialized error of the call's declared
                // type, which the handler decodes into E.
                throw errorHandler.lift(status.error_buf);
            }
            // On a panic, a non-empty buffer is decoded as the panic message; a zero-length buffer
            // gets the fixed text "Rust panic".
            if (status.isPanic()) {
                if (status.error_buf.len > 0L) {
                    throw new InternalException(FfiConverterString.INSTANCE.lift(status.error_buf));
                } else {
                    throw new InternalException("Rust panic");
                }
            }
            throw new InternalException("Unknown rust call status: " + status + ".code");
        } catch (Throwable thrown) {
            // Every exception thrown above, including a checked E, arrives here and is rethrown
            // unchanged, so this method needs no throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Runs makeCall and passes its result to writeReturn; on success the status is left untouched.
     * Only Exception is caught, so an Error propagates to the caller.
     */
    public static final <T> void uniffiTraitInterfaceCall(UniffiRustCallStatus callStatus, Function0 makeCall, Function1 writeReturn) {
        Intrinsics.checkNotNullParameter(callStatus, "callStatus");
        Intrinsics.checkNotNullParameter(makeCall, "makeCall");
        Intrinsics.checkNotNullParameter(writeReturn, "writeReturn");
        try {
            writeReturn.invoke(makeCall.invoke());
        } catch (Exception exception) {
            String stackTrace;
            // If formatting the stack trace itself fails, an empty string is sent so the status is
            // still marked as failed.
            try {
                StringWriter stringWriter = new StringWriter();

                PrintWriter printWriter = new PrintWriter(stringWriter);
                exception.printStackTrace(printWriter);
                printWriter.flush();
                stackTrace = stringWriter.toString();
            } catch (Throwable th) {
                stackTrace = "";
            }
            // The status carries the unexpected-error code with the stack trace text as its error
            // buffer, which lets the native side report the Java failure.
            callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR;

            callStatus.error_buf = FfiConverterString.INSTANCE.lower(stackTrace);
        }
    }

    public static final <T, E extends Throwable> void uniffiTraitInterfaceCallWithError(UniffiRustCallStatus callStatus, Function0 makeCall, Function1 writeReturn, Function1 lowerError) {
        Intrinsics.checkNotNullParameter(callStatus, "callStatus");
        Intrinsics.checkNotNullParameter(makeCall, "makeCall");
        Intrinsics.checkNotNullParameter(writeReturn, "writeReturn");
        Intrinsics.checkNotNullParameter(lowerError, "lowerError");
        try {
            writeReturn.invoke(makeCall.invoke());
        } catch (Exception exception) {
            throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
        }
    }

    /**
     * Stops at load time when the library reports a contract version other than the one these
     * bindings expect, before any buffer layout could be misread.
     */
    static final void uniffiCheckContractApiVersion(IntegrityCheckingUniffiLib lib) {
        if (30 != lib.ffi_lumynotes_ffi_uniffi_contract_version()) {
            throw new RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project");
        }
    }

    /**
     * Compares the checksum the library reports for each function, method and constructor with the
     * value these bindings were built against. The first mismatch throws, so a changed native
     * signature is caught before any call uses it.
     */
    static final void uniffiCheckApiChecksums(IntegrityCheckingUniffiLib lib) {
        if (lib.uniffi_lumynotes_ffi_checksum_func_smoothing_levels() != 22600) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_lumynotes_ffi_checksum_func_stroke_json_to_svg_path() != 35933) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_lumynotes_ffi_checksum_method_devicekeys_ecdh_pk() != 13647) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_lumynotes_ffi_checksum_method_devicekeys_export_seeds() != 7998) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_lumynotes_ffi_checksum_method_devicekeys_fingerprint() != 33881) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_lumynotes_ffi_checksum_method_devicekeys_kem_ek() != 28942) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_lumynotes_ffi_checksum_method_devicekeys_sign() != 45508) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_lumynotes_ffi_checksum_method_devicekeys_sign_vk() != 11029) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_lumynotes_ffi_checksum_method_inkengine_cancel() != 43474) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_lumynotes_ffi_checksum_method_inkengine_finish_as_json() != 7122) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_lumynotes_ffi_checksum_method_inkengine_geometry() != 35067) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_lumynotes_ffi_checksum_method_inkengine_point_count() != 63149) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_lumynotes_ffi_checksum_method_inkengine_push_sample() != 43413) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_lumynotes_ffi_checksum_method_inkengine_push_samples() != 22938) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_lumynotes_ffi_checksum_constructor_devicekeys_from_seeds() != 48576) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_lumynotes_ffi_checksum_constructor_devicekeys_generate() != 49668) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
        if (lib.uniffi_lumynotes_ffi_checksum_constructor_inkengine_new() != 32136) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
    }

    /**
     * Passes t to block and destroys t afterwards, whether block returns or throws.
     */
    public static final <T extends Disposable, R> R use(T t, Function1 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        try {
            return (R)block.invoke(t);
        } finally {
            // A null t is skipped. Any throwable from destroy is swallowed so it never replaces
            // block's result or exception.
            if (t != null) {
                try {
                    t.destroy();
                } catch (Throwable th) {
                }
            }
        }
    }

    /**
     * Lowers json into a buffer and calls the native function. A failure is decoded by
     * InkException.ErrorHandler and thrown; on success the returned buffer is decoded as a String.
     */
    public static final String strokeJsonToSvgPath(final String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        FfiConverterString converter = FfiConverterString.INSTANCE;
        InkException.ErrorHandler errorHandler = InkException.ErrorHandler;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_lumynotes_ffi_fn_func_stroke_json_to_svg_path(converter.lower(json), status);
        // Checked before lifting, so an error buffer is never decoded as the result string.
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(value);
    }

    /**
     * Takes no arguments and declares no error type, so the null handler is used; the returned
     * buffer is decoded into a list of SmoothingLevel values.
     */
    public static final List<SmoothingLevel> smoothingLevels() {
        FfiConverterSequenceTypeSmoothingLevel converter = FfiConverterSequenceTypeSmoothingLevel.INSTANCE;
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_lumynotes_ffi_fn_func_smoothing_levels(status);
        uniffiCheckCallStatus(errorHandler, status);
        return converter.lift(value);
    }

    // Rethrows a throwable without the compiler requiring it to be declared
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the cast does nothing at runtime
        // and the original throwable, checked or not, leaves unchanged.
        throw (T) thrown;
    }
}
