/*
 * JNA structure holding a float result followed by a by-value call status. FieldOrder fixes this
 * memory layout whatever order the fields are declared in. The two-argument constructor rejects a
 * null status, and UniffiByValue is the form JNA passes by value.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultF32 extends Structure {
    public UniffiRustCallStatus.ByValue callStatus;
    public float returnValue;

    public UniffiForeignFutureResultF32() {
        this(0.0f, null, 3, null);
    }

    public UniffiForeignFutureResultF32(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
        Intrinsics.checkNotNullParameter(callStatus, "callStatus");
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // Mask bit 1 resets returnValue to 0.0f and bit 2 substitutes a fresh
    // UniffiRustCallStatus.ByValue. With mask 3 and a null status, as the no-arg constructor
    // passes, the null check downstream therefore still succeeds.
    public UniffiForeignFutureResultF32(float returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0f : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    // The status reference is assigned, not duplicated, so both structs then point at one status
    // object.
    public final void uniffiSetValue(UniffiForeignFutureResultF32 other) {
        Intrinsics.checkNotNullParameter(other, "other");
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultF32 implements Structure.ByValue {
        public UniffiByValue() {
            this(0.0f, null, 3, null);
        }

        public UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 0.0f : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
            Intrinsics.checkNotNullParameter(callStatus, "callStatus");
        }
    }
}
