/*
 * Encodes a list of SmoothingLevel values as a 4-byte count followed by each level, using
 * FfiConverterTypeSmoothingLevel. The list crosses the boundary as one whole buffer, whose lift
 * frees it and rejects leftover bytes.
 */
package uniffi.lumynotes_ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A sequence of smoothing levels: an i32 count, then each item.
 */
public final class FfiConverterSequenceTypeSmoothingLevel implements FfiConverterRustBuffer<List<SmoothingLevel>> {
    public static final FfiConverterSequenceTypeSmoothingLevel INSTANCE = new FfiConverterSequenceTypeSmoothingLevel();

    private FfiConverterSequenceTypeSmoothingLevel() {
    }

    @Override
    public List<SmoothingLevel> read(ByteBuffer buf) {
        // The count must match the number of items that follow. Reading fewer items leaves bytes
        // behind, which the whole-buffer lift rejects, and reading more runs past the end of the
        // buffer.
        int count = buf.getInt();
        List<SmoothingLevel> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(FfiConverterTypeSmoothingLevel.INSTANCE.read(buf));
        }
        return items;
    }

    @Override
    public long allocationSize(List<SmoothingLevel> value) {
        long size = 4L;
        for (SmoothingLevel item : value) {
            size += FfiConverterTypeSmoothingLevel.INSTANCE.allocationSize(item);
        }
        return size;
    }

    @Override
    public void write(List<SmoothingLevel> value, ByteBuffer buf) {
        // Writes value.size() as the count before the items so that read knows how many to take;
        // an empty list writes the count 0 alone.
        buf.putInt(value.size());
        for (SmoothingLevel item : value) {
            FfiConverterTypeSmoothingLevel.INSTANCE.write(item, buf);
        }
    }

    @Override
    public List<SmoothingLevel> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<SmoothingLevel> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public List<SmoothingLevel> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(List<SmoothingLevel> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
