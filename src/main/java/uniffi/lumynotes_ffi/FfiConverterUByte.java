package uniffi.lumynotes_ffi;

import f1.e_2;

import java.nio.ByteBuffer;

/**
 * An unsigned byte travels as a raw Java byte with its 8 bits unchanged. Values above 127
 * therefore look negative when viewed as a Java byte.
 */
public final class FfiConverterUByte implements FfiConverter<e_2, Byte> {
    public static final FfiConverterUByte INSTANCE = new FfiConverterUByte();

    private FfiConverterUByte() {
    }

    public byte lift(byte value) {
        return value;
    }

    public final byte lift(int value) {
        // The cast keeps only the low 8 bits, so 300 becomes 44.
        return (byte) value;
    }

    // Boxed entry points delegate to the raw byte overloads below.
    @Override
    public e_2 lift(Byte value) {
        byte lifted = lift(value.byteValue());
        return new e_2(lifted);
    }

    @Override
    public e_2 read(ByteBuffer buf) {
        byte value = readByte(buf);
        return new e_2(value);
    }

    public byte readByte(ByteBuffer buf) {
        // Reads exactly one byte and advances the buffer position by one.
        return lift(buf.get());
    }

    @Override
    public Byte lower(e_2 value) {
        return lower(value.a);
    }

    public Byte lower(byte value) {
        return value;
    }

    @Override
    public long allocationSize(e_2 value) {
        return allocationSize(value.a);
    }

    public long allocationSize(byte value) {
        return 1L;
    }

    @Override
    public e_2 liftFromRustBuffer(RustBuffer.ByValue value) {
        byte lifted = liftByteFromRustBuffer(value);
        return new e_2(lifted);
    }

    public byte liftByteFromRustBuffer(RustBuffer.ByValue value) {
        // Goes through the generic default path, then takes the byte back out through a.
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value).a;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(e_2 value) {
        return lowerIntoRustBuffer(value.a);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(byte value) {
        // The byte is wrapped again because the default path works on the lifted type.
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new e_2(value));
    }

    @Override
    public void write(e_2 value, ByteBuffer buf) {
        write(value.a, buf);
    }

    public void write(byte value, ByteBuffer buf) {
        buf.put(value);
    }
}
