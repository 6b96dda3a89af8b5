/*
 * Maps each PointerKind constant to a 4-byte integer equal to its ordinal plus one, so the first
 * constant is written as 1. Reading subtracts one and indexes values(), which means reordering the
 * enum's constants changes the numbers sent across.
 */
package uniffi.lumynotes_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePointerKind implements FfiConverterRustBuffer<PointerKind> {
    public static final FfiConverterTypePointerKind INSTANCE = new FfiConverterTypePointerKind();

    private FfiConverterTypePointerKind() {
    }

    @Override
    public PointerKind read(ByteBuffer buf) {
        try {
            // A value of 0 gives index -1, and a value past the constant count overruns the array;
            // both raise ArrayIndexOutOfBoundsException, which is caught and rethrown as
            // RuntimeException.
            return PointerKind.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize(PointerKind value) {
        return 4L;
    }

    @Override
    public void write(PointerKind value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public PointerKind liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(PointerKind value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public PointerKind lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(PointerKind value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
