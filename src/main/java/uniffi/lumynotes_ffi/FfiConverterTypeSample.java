/*
 * Serializes a Sample as six floats (x, y, pressure, tilt, azimuth and tMs) followed by its
 * PointerKind. read consumes the fields in exactly that order to call the Sample constructor, so
 * the constructor's argument order, the getters used in write and the sizes summed in
 * allocationSize all have to stay aligned. The RustBuffer methods go through shared defaults that
 * use these three.
 */
package uniffi.lumynotes_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSample implements FfiConverterRustBuffer<Sample> {
    public static final FfiConverterTypeSample INSTANCE = new FfiConverterTypeSample();

    private FfiConverterTypeSample() {
    }

    @Override
    public Sample read(ByteBuffer buf) {
        // Java evaluates arguments left to right, so each read call advances the buffer in field
        // order.
        return new Sample(
                FfiConverterFloat.INSTANCE.read(buf),
                FfiConverterFloat.INSTANCE.read(buf),
                FfiConverterFloat.INSTANCE.read(buf),
                FfiConverterFloat.INSTANCE.read(buf),
                FfiConverterFloat.INSTANCE.read(buf),
                FfiConverterFloat.INSTANCE.read(buf),
                FfiConverterTypePointerKind.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize(Sample value) {
        // The total is the six float sizes plus the fixed 4 bytes that FfiConverterTypePointerKind
        // reports for the kind.
        return FfiConverterFloat.INSTANCE.allocationSize(value.getX()) +
            FfiConverterFloat.INSTANCE.allocationSize(value.getY()) +
            FfiConverterFloat.INSTANCE.allocationSize(value.getPressure()) +
            FfiConverterFloat.INSTANCE.allocationSize(value.getTilt()) +
            FfiConverterFloat.INSTANCE.allocationSize(value.getAzimuth()) +
            FfiConverterFloat.INSTANCE.allocationSize(value.getTMs()) +
            FfiConverterTypePointerKind.INSTANCE.allocationSize(value.getKind());
    }

    @Override
    public void write(Sample value, ByteBuffer buf) {
        FfiConverterFloat.INSTANCE.write(value.getX(), buf);
        FfiConverterFloat.INSTANCE.write(value.getY(), buf);
        FfiConverterFloat.INSTANCE.write(value.getPressure(), buf);
        FfiConverterFloat.INSTANCE.write(value.getTilt(), buf);
        FfiConverterFloat.INSTANCE.write(value.getAzimuth(), buf);
        FfiConverterFloat.INSTANCE.write(value.getTMs(), buf);
        // The kind goes last, matching read, where it is the final constructor argument.
        FfiConverterTypePointerKind.INSTANCE.write(value.getKind(), buf);
    }

    @Override
    public Sample liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Sample value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public Sample lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(Sample value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
