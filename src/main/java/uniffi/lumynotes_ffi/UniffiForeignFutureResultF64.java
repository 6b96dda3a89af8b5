package uniffi.lumynotes_ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Native layout puts returnValue before callStatus, whatever order the Java fields are declared
 * in.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultF64 extends Structure {
    public UniffiRustCallStatus.ByValue callStatus;
    public double returnValue;

    public UniffiForeignFutureResultF64() {
        this(0.0d, null, 3, null);
    }

    // callStatus must not be null.
    public UniffiForeignFutureResultF64(double returnValue, UniffiRustCallStatus.ByValue byValue) {
        Intrinsics.checkNotNullParameter(byValue, "callStatus");
        this.returnValue = returnValue;
        this.callStatus = byValue;
    }

    // Mask bit 1 defaults returnValue to 0.0d; bit 2 defaults callStatus to a fresh status object.
    public UniffiForeignFutureResultF64(double returnValue, UniffiRustCallStatus.ByValue byValue, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? 0.0d : returnValue, (i & 2) != 0 ? new UniffiRustCallStatus.ByValue() : byValue);
    }

    // Copies the status by reference, so both structs then share the same status object.
    public final void uniffiSetValue$app_release(UniffiForeignFutureResultF64 uniffiForeignFutureResultF64) {
        Intrinsics.checkNotNullParameter(uniffiForeignFutureResultF64, "other");
        this.returnValue = uniffiForeignFutureResultF64.returnValue;
        this.callStatus = uniffiForeignFutureResultF64.callStatus;
    }

    // By-value variant, so JNA passes the struct itself rather than a pointer to it.
    public static final class UniffiByValue extends UniffiForeignFutureResultF64 implements Structure.ByValue {
        public UniffiByValue() {
            this(0.0d, null, 3, null);
        }

        public UniffiByValue(double returnValue, UniffiRustCallStatus.ByValue byValue, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? 0.0d : returnValue, (i & 2) != 0 ? new UniffiRustCallStatus.ByValue() : byValue);
        }

        public UniffiByValue(double returnValue, UniffiRustCallStatus.ByValue byValue) {
            super(returnValue, byValue);
            Intrinsics.checkNotNullParameter(byValue, "callStatus");
        }
    }
}
