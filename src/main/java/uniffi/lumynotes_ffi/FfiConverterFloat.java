/*
 * Passes a 32-bit float straight through as a native argument, and stores it as 4 bytes in a
 * buffer in that buffer's byte order, which the RustBuffer helpers set to big-endian.
 */
package uniffi.lumynotes_ffi;

import java.nio.ByteBuffer;

/**
 * A 32-bit float passes by value as it is, and takes 4 bytes in a buffer.
 */
public final class FfiConverterFloat implements FfiConverter<Float, Float> {
    public static final FfiConverterFloat INSTANCE = new FfiConverterFloat();

    private FfiConverterFloat() {
    }

    @Override
    public Float lift(Float value) {
        return value;
    }

    @Override
    public Float lower(Float value) {
        return value;
    }

    @Override
    public Float read(ByteBuffer buf) {
        // Reads 4 bytes and moves the position by 4, which matches allocationSize and write.
        return buf.getFloat();
    }

    @Override
    public long allocationSize(Float value) {
        return 4L;
    }

    @Override
    public void write(Float value, ByteBuffer buf) {
        buf.putFloat(value);
    }

    @Override
    public Float liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Float value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
