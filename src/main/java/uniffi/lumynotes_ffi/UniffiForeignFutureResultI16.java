package uniffi.lumynotes_ffi;

import com.sun.jna.Structure;

/**
 * The result of a foreign future with an i16 value: the value, then its call status.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultI16 extends Structure {
    // The field order is the native layout. Reordering the fields or changing returnValue's type
    // breaks every call that reads this struct.
    public short returnValue;
    public UniffiRustCallStatus.ByValue callStatus = new UniffiRustCallStatus.ByValue();

    // By-value variant, so JNA passes the struct itself rather than a pointer to it.
    public static final class UniffiByValue extends UniffiForeignFutureResultI16 implements Structure.ByValue {
    }
}
