/*
 * Encodes a list of Sample values as a 4-byte count followed by each sample, using
 * FfiConverterTypeSample to read and write each one. As an argument or result the list is lifted
 * or lowered as one whole buffer.
 */
package uniffi.lumynotes_ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A sequence of samples: an i32 count, then each item.
 */
public final class FfiConverterSequenceTypeSample implements FfiConverterRustBuffer<List<Sample>> {
    public static final FfiConverterSequenceTypeSample INSTANCE = new FfiConverterSequenceTypeSample();

    private FfiConverterSequenceTypeSample() {
    }

    @Override
    public List<Sample> read(ByteBuffer buf) {
        // The count is read before any item and sets the list's starting capacity; the items are
        // then read back in the order write put them.
        int count = buf.getInt();
        List<Sample> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(FfiConverterTypeSample.INSTANCE.read(buf));
        }
        return items;
    }

    @Override
    public long allocationSize(List<Sample> value) {
        // Adds the 4 bytes of the count to each sample's own size. The total must cover what write
        // puts, since lowerIntoRustBuffer allocates the new buffer from it.
        long size = 4L;
        for (Sample item : value) {
            size += FfiConverterTypeSample.INSTANCE.allocationSize(item);
        }
        return size;
    }

    @Override
    public void write(List<Sample> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (Sample item : value) {
            FfiConverterTypeSample.INSTANCE.write(item, buf);
        }
    }

    @Override
    public List<Sample> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<Sample> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public List<Sample> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(List<Sample> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
