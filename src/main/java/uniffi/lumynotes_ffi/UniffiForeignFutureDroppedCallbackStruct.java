/*
 * JNA structure laid out as a long handle followed by a UniffiForeignFutureDroppedCallback
 * pointer, in the order FieldOrder names. UniffiByValue is the subclass JNA passes by value rather
 * than by pointer.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Structure.FieldOrder({"handle", "free"})
public class UniffiForeignFutureDroppedCallbackStruct extends Structure {
    public long handle;
    public UniffiForeignFutureDroppedCallback free;

    public UniffiForeignFutureDroppedCallbackStruct() {
        this(0L, null, 3, null);
    }

    public UniffiForeignFutureDroppedCallbackStruct(long handle, UniffiForeignFutureDroppedCallback free) {
        this.handle = handle;
        this.free = free;
    }

    // Mask bit 1 resets handle to 0 and bit 2 resets free to null. The no-arg constructors pass
    // mask 3, so they give (0, null).
    public UniffiForeignFutureDroppedCallbackStruct(long handle, UniffiForeignFutureDroppedCallback free, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : handle, (mask & 2) != 0 ? null : free);
    }

    // Copies both fields; free is assigned by reference, so both structs then name the same
    // callback object.
    public final void uniffiSetValue(UniffiForeignFutureDroppedCallbackStruct other) {
        Intrinsics.checkNotNullParameter(other, "other");
        this.handle = other.handle;
        this.free = other.free;
    }

    public static final class UniffiByValue extends UniffiForeignFutureDroppedCallbackStruct implements Structure.ByValue {
        public UniffiByValue() {
            this(0L, null, 3, null);
        }

        public UniffiByValue(long handle, UniffiForeignFutureDroppedCallback free, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 0 : handle, (mask & 2) != 0 ? null : free);
        }

        public UniffiByValue(long handle, UniffiForeignFutureDroppedCallback free) {
            super(handle, free);
        }
    }
}
