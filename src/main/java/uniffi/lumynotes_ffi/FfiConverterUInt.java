/*
 * Moves an UnsignedInt across the boundary as its raw 32 bits in a Java int, so values above
 * Integer.MAX_VALUE appear negative on the Java side but keep their bit pattern. Methods taking an
 * UnsignedInt unwrap bits and forward to int overloads, and each value uses 4 bytes in a buffer.
 */
package uniffi.lumynotes_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterUInt implements FfiConverter<UnsignedInt, Integer> {
    public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

    private FfiConverterUInt() {
    }

    public int lift(int value) {
        return value;
    }

    // Boxed entry points delegate to the raw int overloads below.
    @Override
    public UnsignedInt lift(Integer value) {
        int lifted = lift(value.intValue());
        return new UnsignedInt(lifted);
    }

    @Override
    public UnsignedInt read(ByteBuffer buf) {
        int value = readInt(buf);
        return new UnsignedInt(value);
    }

    public int readInt(ByteBuffer buf) {
        // Reads 4 bytes in the buffer's byte order, and lift passes them through unchanged.
        return lift(buf.getInt());
    }

    @Override
    public Integer lower(UnsignedInt value) {
        return lower(value.bits);
    }

    public Integer lower(int value) {
        return value;
    }

    @Override
    public long allocationSize(UnsignedInt value) {
        return allocationSize(value.bits);
    }

    public long allocationSize(int value) {
        return 4L;
    }

    @Override
    public void write(UnsignedInt value, ByteBuffer buf) {
        write(value.bits, buf);
    }

    public void write(int value, ByteBuffer buf) {
        // For example, the unsigned value 4294967295 is held as -1 and written as four 0xFF bytes.
        buf.putInt(value);
    }

    @Override
    public UnsignedInt liftFromRustBuffer(RustBuffer.ByValue value) {
        int lifted = liftIntFromRustBuffer(value);
        return new UnsignedInt(lifted);
    }

    public int liftIntFromRustBuffer(RustBuffer.ByValue value) {
        // The default lift yields an UnsignedInt, and its bits are taken back out for callers that
        // want a primitive.
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value).bits;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(UnsignedInt value) {
        return lowerIntoRustBuffer(value.bits);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(int value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new UnsignedInt(value));
    }
}
