/*
 * Encodes a Tool as a fixed 4-byte integer equal to its ordinal plus one, and decodes by
 * subtracting one and indexing Tool.values(), so the numbers follow declaration order.
 */
package uniffi.lumynotes_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeTool implements FfiConverterRustBuffer<Tool> {
    public static final FfiConverterTypeTool INSTANCE = new FfiConverterTypeTool();

    private FfiConverterTypeTool() {
    }

    @Override
    public Tool read(ByteBuffer buf) {
        try {
            // A value with no matching constant, such as 0 or a number beyond the last one, is
            // reported as RuntimeException instead of the raw index error.
            return Tool.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize(Tool value) {
        return 4L;
    }

    @Override
    public void write(Tool value, ByteBuffer buf) {
        // Mirrors read, so the second constant is written as 2.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public Tool liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Tool value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public Tool lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(Tool value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
