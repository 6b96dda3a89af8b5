/*
 * Mirrors the native call-status struct that JNA fills after each call. code 0 means success, 1
 * means an error whose details sit in error_buf, and 2 means a panic. Callers test these values
 * through the three predicates, and Companion.create builds a by-value status from a given code
 * and buffer.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.Intrinsics;

/**
 * The field order must match the native struct layout, or JNA reads code and error_buf from the
 * wrong offsets.
 */
@Structure.FieldOrder({"code", "error_buf"})
public class UniffiRustCallStatus extends Structure {
    public static final Companion Companion = new Companion();

    public byte code;

    // Starts as an empty buffer so that a fresh status always has a struct for the native side to
    // fill.
    public RustBuffer.ByValue error_buf = new RustBuffer.ByValue();

    public static final class ByValue extends UniffiRustCallStatus implements Structure.ByValue {
    }

    public final boolean isError() {
        return this.code == 1;
    }

    public final boolean isPanic() {
        return this.code == 2;
    }

    public final boolean isSuccess() {
        return this.code == 0;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ByValue create(byte code, RustBuffer.ByValue errorBuf) {
            Intrinsics.checkNotNullParameter(errorBuf, "errorBuf");
            ByValue byValue = new ByValue();
            byValue.code = code;
            byValue.error_buf = errorBuf;
            return byValue;
        }
    }
}
