/*
 * Encodes a possibly null string as a one-byte tag; for a non-null value FfiConverterString's
 * length-prefixed UTF-8 follows the tag. Unlike a plain string, even a direct argument or result
 * travels as a whole buffer.
 */
package uniffi.lumynotes_ffi;

import java.nio.ByteBuffer;

/**
 * An optional string: a byte 0 for none, or 1 followed by the string.
 */
public final class FfiConverterOptionalString implements FfiConverterRustBuffer<String> {
    public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();

    private FfiConverterOptionalString() {
    }

    @Override
    public String read(ByteBuffer buf) {
        // Any nonzero tag means a string follows, while tag 0 reads no further bytes.
        return buf.get() == 0 ? null : FfiConverterString.INSTANCE.read(buf);
    }

    @Override
    public long allocationSize(String value) {
        // For example "ab" needs 1 tag byte + 4 length bytes + 2 data bytes = 7, and null needs 1.
        return value == null ? 1L : 1L + FfiConverterString.INSTANCE.allocationSize(value);
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterString.INSTANCE.write(value, buf);
        }
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public String lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
