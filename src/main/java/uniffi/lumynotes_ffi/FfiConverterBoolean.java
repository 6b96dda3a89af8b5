/*
 * Converts a Java Boolean to and from the single byte the native side uses, both as a direct
 * argument and inside a buffer. The buffer forms go through the shared FfiConverter helpers, so a
 * whole-buffer lift frees the buffer and rejects leftover bytes.
 */
package uniffi.lumynotes_ffi;

import java.nio.ByteBuffer;

/**
 * A boolean travels as one byte: 0 is false, anything else true.
 */
public final class FfiConverterBoolean implements FfiConverter<Boolean, Byte> {
    public static final FfiConverterBoolean INSTANCE = new FfiConverterBoolean();

    private FfiConverterBoolean() {
    }

    @Override
    public Boolean lift(Byte value) {
        // Any nonzero byte is true, so a byte 2 lifts to true and lowers back as 1.
        return value.byteValue() != 0;
    }

    @Override
    public Byte lower(Boolean value) {
        return value ? (byte) 1 : (byte) 0;
    }

    @Override
    public Boolean read(ByteBuffer buf) {
        return lift(buf.get());
    }

    @Override
    public long allocationSize(Boolean value) {
        return 1L;
    }

    @Override
    public void write(Boolean value, ByteBuffer buf) {
        buf.put(lower(value));
    }

    @Override
    public Boolean liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Boolean value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
