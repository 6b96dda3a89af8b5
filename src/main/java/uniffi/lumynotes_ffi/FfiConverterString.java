/*
 * Converts strings to UTF-8 in two layouts. As a direct argument or result, the buffer holds only
 * the raw bytes, sized by len; inside another buffer, the bytes follow a 4-byte length.
 * liftFromRustBuffer uses the prefixed layout, not the raw one that lift uses.
 */
package uniffi.lumynotes_ffi;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * A string argument or result is the buffer's raw UTF-8 bytes; inside another buffer it is an
 * i32 byte length, then the bytes.
 */
public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
    public static final FfiConverterString INSTANCE = new FfiConverterString();

    private FfiConverterString() {
    }

    @Override
    public String lift(RustBuffer.ByValue value) {
        try {
            ByteBuffer buf = value.asByteBuffer();
            byte[] bytes = new byte[buf.remaining()];
            buf.get(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } finally {
            // Freed in finally, so the buffer is released even if reading it throws; the caller
            // must not reuse it.
            RustBuffer.Companion.free(value);
        }
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // Allocates exactly the byte count and sets len to it, with no length prefix.
        RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc(bytes.length);
        rbuf.data.write(0L, bytes, 0, bytes.length);
        rbuf.len = bytes.length;
        return rbuf;
    }

    @Override
    public String read(ByteBuffer buf) {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public long allocationSize(String value) {
        // The length counts UTF-8 bytes, not chars: "é" is 1 char but 2 bytes, so it needs 4 + 2 =
        // 6.
        return 4L + value.getBytes(StandardCharsets.UTF_8).length;
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buf.putInt(bytes.length);
        buf.put(bytes);
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
