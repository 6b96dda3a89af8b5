package uniffi.lumynotes_ffi;

import com.sun.jna.Structure;

/**
 * The result of a foreign future with a u8 value: the value, then its call status.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU8 extends Structure {
    // The u8 is held in a signed byte, so 255 appears as -1. Read it with Byte.toUnsignedInt.
    public byte returnValue;
    public UniffiRustCallStatus.ByValue callStatus = new UniffiRustCallStatus.ByValue();

    // By-value variant, so JNA passes the struct itself rather than a pointer to it.
    public static final class UniffiByValue extends UniffiForeignFutureResultU8 implements Structure.ByValue {
    }
}
