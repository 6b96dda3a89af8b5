package uniffi.lumynotes_ffi;

// Holds one unsigned byte in its raw bits, for the converters that Java calls.
public final class UnsignedByte {
    /**
     * Stored signed, so 255 is held as -1. Read it with Byte.toUnsignedInt.
     */
    public final byte bits;

    public UnsignedByte(byte bits) {
        this.bits = bits;
    }
}
