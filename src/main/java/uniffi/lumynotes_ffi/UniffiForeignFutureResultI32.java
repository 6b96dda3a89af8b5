package uniffi.lumynotes_ffi;

import com.sun.jna.Structure;

/**
 * The result of a foreign future with an i32 value: the value, then its call status.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultI32 extends Structure {
    // The field order is the native layout. A signed i32 maps straight onto Java's int, so no
    // conversion is needed.
    public int returnValue;
    public UniffiRustCallStatus.ByValue callStatus = new UniffiRustCallStatus.ByValue();

    // By-value variant, so JNA passes the struct itself rather than a pointer to it.
    public static final class UniffiByValue extends UniffiForeignFutureResultI32 implements Structure.ByValue {
    }
}
