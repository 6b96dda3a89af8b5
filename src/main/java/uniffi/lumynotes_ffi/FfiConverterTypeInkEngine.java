/*
 * Converts an InkEngine object to and from a 64-bit handle rather than serializing its contents.
 * Lowering asks the object for a handle through uniffiCloneHandle, and lifting wraps a received
 * handle in a new InkEngine; inside a byte buffer the handle takes up a single 8-byte long.
 */
package uniffi.lumynotes_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeInkEngine implements FfiConverter<InkEngine, Long> {
    public static final FfiConverterTypeInkEngine INSTANCE = new FfiConverterTypeInkEngine();

    private FfiConverterTypeInkEngine() {
    }

    @Override
    public long allocationSize(InkEngine value) {
        return 8L;
    }

    // Bridges the boxed FFI handle to the primitive overload.
    @Override
    public InkEngine lift(Long value) {
        return lift(value.longValue());
    }

    public InkEngine lift(long value) {
        return new InkEngine(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public InkEngine liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public Long lower(InkEngine value) {
        return value.uniffiCloneHandle();
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(InkEngine value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public InkEngine read(ByteBuffer buf) {
        // Consumes exactly 8 bytes, matching allocationSize.
        return lift(buf.getLong());
    }

    @Override
    public void write(InkEngine value, ByteBuffer buf) {
        // Writing goes through lower, so every write calls uniffiCloneHandle.
        buf.putLong(lower(value).longValue());
    }
}
