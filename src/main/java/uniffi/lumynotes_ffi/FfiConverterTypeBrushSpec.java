/*
 * Lays out a BrushSpec as its nine fields in a fixed sequence, each through its own converter, and
 * passes the whole spec across the boundary as one buffer. read, allocationSize and write must
 * list the fields in the same sequence. read's sequence must also match the BrushSpec
 * constructor's parameter order, because the values are passed to the constructor by position.
 */
package uniffi.lumynotes_ffi;

import java.nio.ByteBuffer;

/**
 * A BrushSpec is written field by field: tool, widthSlider, the four colour bytes (R, G, B, A),
 * smoothing, stylusProfile, afterglow. read and write must keep this order.
 */
public final class FfiConverterTypeBrushSpec implements FfiConverterRustBuffer<BrushSpec> {
    public static final FfiConverterTypeBrushSpec INSTANCE = new FfiConverterTypeBrushSpec();

    private FfiConverterTypeBrushSpec() {
    }

    @Override
    public BrushSpec read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so these reads consume the buffer in
        // the listed order. Swapping two reads of the same type, such as two colour bytes or the
        // two floats, would still compile but would put values in the wrong fields.
        return new BrushSpec(
                FfiConverterTypeTool.INSTANCE.read(buf),
                FfiConverterFloat.INSTANCE.read(buf),
                FfiConverterUByte.INSTANCE.readByte(buf),
                FfiConverterUByte.INSTANCE.readByte(buf),
                FfiConverterUByte.INSTANCE.readByte(buf),
                FfiConverterUByte.INSTANCE.readByte(buf),
                FfiConverterTypeSmoothingLevel.INSTANCE.read(buf),
                FfiConverterTypeStylusProfile.INSTANCE.read(buf),
                FfiConverterFloat.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize(BrushSpec value) {
        // Sums the field sizes. write must not put more than this, since lowerIntoRustBuffer sizes
        // the new buffer from it and a ByteBuffer throws BufferOverflowException past its limit.
        return FfiConverterTypeTool.INSTANCE.allocationSize(value.getTool()) +
            FfiConverterFloat.INSTANCE.allocationSize(value.getWidthSlider()) +
            FfiConverterUByte.INSTANCE.allocationSize(value.getColorR()) +
            FfiConverterUByte.INSTANCE.allocationSize(value.getColorG()) +
            FfiConverterUByte.INSTANCE.allocationSize(value.getColorB()) +
            FfiConverterUByte.INSTANCE.allocationSize(value.getColorA()) +
            FfiConverterTypeSmoothingLevel.INSTANCE.allocationSize(value.getSmoothing()) +
            FfiConverterTypeStylusProfile.INSTANCE.allocationSize(value.getStylusProfile()) +
            FfiConverterFloat.INSTANCE.allocationSize(value.getAfterglow());
    }

    @Override
    public void write(BrushSpec value, ByteBuffer buf) {
        FfiConverterTypeTool.INSTANCE.write(value.getTool(), buf);
        FfiConverterFloat.INSTANCE.write(value.getWidthSlider(), buf);
        // The colour bytes go R, G, B, A, the same order in which read takes them.
        FfiConverterUByte.INSTANCE.write(value.getColorR(), buf);
        FfiConverterUByte.INSTANCE.write(value.getColorG(), buf);
        FfiConverterUByte.INSTANCE.write(value.getColorB(), buf);
        FfiConverterUByte.INSTANCE.write(value.getColorA(), buf);
        FfiConverterTypeSmoothingLevel.INSTANCE.write(value.getSmoothing(), buf);
        FfiConverterTypeStylusProfile.INSTANCE.write(value.getStylusProfile(), buf);
        FfiConverterFloat.INSTANCE.write(value.getAfterglow(), buf);
    }

    @Override
    public BrushSpec liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(BrushSpec value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public BrushSpec lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(BrushSpec value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
