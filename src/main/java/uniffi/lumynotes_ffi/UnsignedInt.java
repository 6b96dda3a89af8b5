package uniffi.lumynotes_ffi;

// Holds one unsigned int in its raw bits, for the converters that Java calls.
public final class UnsignedInt {
    /**
     * Stored signed, so 4294967295 is held as -1. Read it with Integer.toUnsignedLong.
     */
    public final int bits;

    public UnsignedInt(int bits) {
        this.bits = bits;
    }
}
