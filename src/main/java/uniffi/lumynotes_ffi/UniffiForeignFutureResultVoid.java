package uniffi.lumynotes_ffi;

import com.sun.jna.Structure;

/**
 * The result of a foreign future with no value: its call status alone.
 */
@Structure.FieldOrder({"callStatus"})
public class UniffiForeignFutureResultVoid extends Structure {
    // With no value field, success or failure is read from callStatus alone.
    public UniffiRustCallStatus.ByValue callStatus = new UniffiRustCallStatus.ByValue();

    // By-value variant, so JNA passes the struct itself rather than a pointer to it.
    public static final class UniffiByValue extends UniffiForeignFutureResultVoid implements Structure.ByValue {
    }
}
