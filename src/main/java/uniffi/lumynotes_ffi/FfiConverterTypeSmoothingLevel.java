/*
 * Stores a SmoothingLevel as a 4-byte integer holding its ordinal plus one, and reads it back by
 * subtracting one and indexing values(). The mapping depends on the enum's declaration order, so
 * inserting or moving a constant shifts every later number.
 */
package uniffi.lumynotes_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSmoothingLevel implements FfiConverterRustBuffer<SmoothingLevel> {
    public static final FfiConverterTypeSmoothingLevel INSTANCE = new FfiConverterTypeSmoothingLevel();

    private FfiConverterTypeSmoothingLevel() {
    }

    @Override
    public SmoothingLevel read(ByteBuffer buf) {
        try {
            // For example, 1 gives the first constant, while 0 or a number above the constant
            // count falls outside the array and is rethrown below as RuntimeException.
            return SmoothingLevel.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize(SmoothingLevel value) {
        return 4L;
    }

    @Override
    public void write(SmoothingLevel value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public SmoothingLevel liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SmoothingLevel value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public SmoothingLevel lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(SmoothingLevel value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
