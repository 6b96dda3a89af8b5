/*
 * Converts StylusProfile constants to 4-byte integers and back, writing the ordinal plus one and
 * reading by using the value minus one as the index into values(). Every constant costs exactly 4
 * bytes, and declaration order decides the numbers.
 */
package uniffi.lumynotes_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeStylusProfile implements FfiConverterRustBuffer<StylusProfile> {
    public static final FfiConverterTypeStylusProfile INSTANCE = new FfiConverterTypeStylusProfile();

    private FfiConverterTypeStylusProfile() {
    }

    @Override
    public StylusProfile read(ByteBuffer buf) {
        try {
            // Out-of-range input, including 0, which becomes index -1, throws
            // ArrayIndexOutOfBoundsException; that exception is wrapped in a RuntimeException that
            // keeps it as the cause.
            return StylusProfile.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize(StylusProfile value) {
        return 4L;
    }

    @Override
    public void write(StylusProfile value, ByteBuffer buf) {
        // The first constant is written as 1, never 0.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public StylusProfile liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(StylusProfile value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public StylusProfile lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(StylusProfile value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
