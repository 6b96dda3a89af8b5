/*
 * Carries an UnsignedByte across the boundary as its raw bits in a signed Java byte, with no
 * numeric conversion: lifting wraps the byte and lowering unwraps the bits field. Each
 * UnsignedByte-typed method delegates to a primitive byte overload that does the actual work, and
 * a buffer holds exactly one byte per value.
 */
package uniffi.lumynotes_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterUByte implements FfiConverter<UnsignedByte, Byte> {
    public static final FfiConverterUByte INSTANCE = new FfiConverterUByte();

    private FfiConverterUByte() {
    }

    public byte lift(byte value) {
        return value;
    }

    public final byte lift(int value) {
        // The int overload keeps only the low 8 bits, so 300 becomes 44.
        return (byte) value;
    }

    // Boxed entry points delegate to the raw byte overloads below.
    @Override
    public UnsignedByte lift(Byte value) {
        byte lifted = lift(value.byteValue());
        return new UnsignedByte(lifted);
    }

    @Override
    public UnsignedByte read(ByteBuffer buf) {
        byte value = readByte(buf);
        return new UnsignedByte(value);
    }

    public byte readByte(ByteBuffer buf) {
        // Consumes one byte, matching the 1 returned by allocationSize.
        return lift(buf.get());
    }

    @Override
    public Byte lower(UnsignedByte value) {
        return lower(value.bits);
    }

    public Byte lower(byte value) {
        return value;
    }

    @Override
    public long allocationSize(UnsignedByte value) {
        return allocationSize(value.bits);
    }

    public long allocationSize(byte value) {
        return 1L;
    }

    @Override
    public UnsignedByte liftFromRustBuffer(RustBuffer.ByValue value) {
        byte lifted = liftByteFromRustBuffer(value);
        return new UnsignedByte(lifted);
    }

    public byte liftByteFromRustBuffer(RustBuffer.ByValue value) {
        // Goes through the generic default path, then takes the byte back out through bits.
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value).bits;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(UnsignedByte value) {
        return lowerIntoRustBuffer(value.bits);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(byte value) {
        // The byte is rewrapped so that the default path, typed on UnsignedByte, can be reused.
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new UnsignedByte(value));
    }

    @Override
    public void write(UnsignedByte value, ByteBuffer buf) {
        write(value.bits, buf);
    }

    public void write(byte value, ByteBuffer buf) {
        // The byte goes into the buffer unchanged, so an unsigned 200 travels as the signed bits
        // -56.
        buf.put(value);
    }
}
