/*
 * Encodes a list of floats as a 4-byte count followed by each float in order, using
 * FfiConverterFloat for the items. Direct arguments and results travel as one whole buffer.
 */
package uniffi.lumynotes_ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A sequence of floats: an i32 count, then each item.
 */
public final class FfiConverterSequenceFloat implements FfiConverterRustBuffer<List<Float>> {
    public static final FfiConverterSequenceFloat INSTANCE = new FfiConverterSequenceFloat();

    private FfiConverterSequenceFloat() {
    }

    @Override
    public List<Float> read(ByteBuffer buf) {
        // The count comes first and sizes the list. A negative count makes the ArrayList
        // constructor throw IllegalArgumentException, and a count larger than the bytes left makes
        // a later getFloat throw BufferUnderflowException.
        int count = buf.getInt();
        List<Float> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(FfiConverterFloat.INSTANCE.read(buf));
        }
        return items;
    }

    @Override
    public long allocationSize(List<Float> value) {
        // Starts at 4 for the count, so three floats give 4 + 3 × 4 = 16 bytes and an empty list
        // gives 4.
        long size = 4L;
        for (Float item : value) {
            size += FfiConverterFloat.INSTANCE.allocationSize(item);
        }
        return size;
    }

    @Override
    public void write(List<Float> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (Float item : value) {
            FfiConverterFloat.INSTANCE.write(item, buf);
        }
    }

    @Override
    public List<Float> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<Float> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public List<Float> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(List<Float> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
