/*
 * Serializes a Geometry as two float sequences written back to back, outline first and centreline
 * second, and reads them back in that same order. The buffer carries no field tags, so read, write
 * and allocationSize must stay in step; swapping two calls would silently exchange the two lists.
 * The four RustBuffer methods hand off to shared defaults that drive read, write and
 * allocationSize.
 */
package uniffi.lumynotes_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeGeometry implements FfiConverterRustBuffer<Geometry> {
    public static final FfiConverterTypeGeometry INSTANCE = new FfiConverterTypeGeometry();

    private FfiConverterTypeGeometry() {
    }

    @Override
    public Geometry read(ByteBuffer buf) {
        return new Geometry(
                FfiConverterSequenceFloat.INSTANCE.read(buf),
                FfiConverterSequenceFloat.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize(Geometry value) {
        // The size is the sum of the two sequences' encoded sizes, with no header of its own.
        return FfiConverterSequenceFloat.INSTANCE.allocationSize(value.getOutline()) +
            FfiConverterSequenceFloat.INSTANCE.allocationSize(value.getCentreline());
    }

    @Override
    public void write(Geometry value, ByteBuffer buf) {
        FfiConverterSequenceFloat.INSTANCE.write(value.getOutline(), buf);
        FfiConverterSequenceFloat.INSTANCE.write(value.getCentreline(), buf);
    }

    @Override
    public Geometry liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Geometry value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public Geometry lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(Geometry value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
