package uniffi.lumynotes_ffi;

import com.sun.jna.Structure;

/**
 * The result of a foreign future with a RustBuffer value: the value, then its call status.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultRustBuffer extends Structure {
    // The buffer sits inline by value, so its capacity, len and data fields come before callStatus
    // in memory.
    public RustBuffer.ByValue returnValue = new RustBuffer.ByValue();
    public UniffiRustCallStatus.ByValue callStatus = new UniffiRustCallStatus.ByValue();

    // By-value variant, so JNA passes the struct itself rather than a pointer to it.
    public static final class UniffiByValue extends UniffiForeignFutureResultRustBuffer implements Structure.ByValue {
    }
}
