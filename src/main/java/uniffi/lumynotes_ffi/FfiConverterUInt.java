package uniffi.lumynotes_ffi;

import f1.f;

import java.nio.ByteBuffer;

/**
 * Unsigned 32-bit values pass as plain Java ints with the bits unchanged. Values above
 * Integer.MAX_VALUE appear negative, so 4294967295 arrives as -1.
 */
public final class FfiConverterUInt implements FfiConverter<f, Integer> {
    public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

    private FfiConverterUInt() {
    }

    public int lift(int value) {
        return value;
    }

    // Boxed entry points delegate to the raw int overloads below.
    @Override
    public f lift(Integer value) {
        int lifted = lift(value.intValue());
        return new f(lifted);
    }

    @Override
    public f read(ByteBuffer buf) {
        int value = readInt(buf);
        return new f(value);
    }

    public int readInt(ByteBuffer buf) {
        // Reads 4 bytes in the buffer's byte order and advances the position by 4.
        return lift(buf.getInt());
    }

    @Override
    public Integer lower(f value) {
        return lower(value.a);
    }

    public Integer lower(int value) {
        return value;
    }

    @Override
    public long allocationSize(f value) {
        return allocationSize(value.a);
    }

    public long allocationSize(int value) {
        // Fixed width: every value takes 4 bytes, whatever its magnitude.
        return 4L;
    }

    @Override
    public void write(f value, ByteBuffer buf) {
        write(value.a, buf);
    }

    public void write(int value, ByteBuffer buf) {
        buf.putInt(value);
    }

    @Override
    public f liftFromRustBuffer(RustBuffer.ByValue value) {
        int lifted = liftIntFromRustBuffer(value);
        return new f(lifted);
    }

    public int liftIntFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value).a;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(f value) {
        return lowerIntoRustBuffer(value.a);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(int value) {
        // Rewrapped because the generic default path works on the lifted type, not on a raw int.
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new f(value));
    }
}
