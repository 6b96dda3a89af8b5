package uniffi.lumynotes_ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Native layout puts returnValue before callStatus, whatever order the Java fields are declared
 * in.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultF32 extends Structure {
    public UniffiRustCallStatus.ByValue callStatus;
    public float returnValue;

    public UniffiForeignFutureResultF32() {
        this(0.0f, null, 3, null);
    }

    // callStatus must not be null.
    public UniffiForeignFutureResultF32(float returnValue, UniffiRustCallStatus.ByValue byValue) {
        Intrinsics.checkNotNullParameter(byValue, "callStatus");
        this.returnValue = returnValue;
        this.callStatus = byValue;
    }

    // Mask bit 1 defaults returnValue to 0.0f; bit 2 defaults callStatus to a fresh status object.
    public UniffiForeignFutureResultF32(float returnValue, UniffiRustCallStatus.ByValue byValue, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? 0.0f : returnValue, (i & 2) != 0 ? new UniffiRustCallStatus.ByValue() : byValue);
    }

    // Copies the status by reference, so both structs then share the same status object.
    public final void uniffiSetValue$app_release(UniffiForeignFutureResultF32 uniffiForeignFutureResultF32) {
        Intrinsics.checkNotNullParameter(uniffiForeignFutureResultF32, "other");
        this.returnValue = uniffiForeignFutureResultF32.returnValue;
        this.callStatus = uniffiForeignFutureResultF32.callStatus;
    }

    // By-value variant, so JNA passes the struct itself rather than a pointer to it.
    public static final class UniffiByValue extends UniffiForeignFutureResultF32 implements Structure.ByValue {
        public UniffiByValue() {
            this(0.0f, null, 3, null);
        }

        public UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue byValue, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? 0.0f : returnValue, (i & 2) != 0 ? new UniffiRustCallStatus.ByValue() : byValue);
        }

        public UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue byValue) {
            super(returnValue, byValue);
            Intrinsics.checkNotNullParameter(byValue, "callStatus");
        }
    }
}
