package uniffi.lumynotes_ffi;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Moves one type across the boundary: lift and lower convert to and from the type the native call
 * takes; read and write put the value into a buffer, in allocationSize bytes at most.
 */
public interface FfiConverter<KotlinType, FfiType> {
    KotlinType lift(FfiType value);

    FfiType lower(KotlinType value);

    KotlinType read(ByteBuffer buf);

    long allocationSize(KotlinType value);

    void write(KotlinType value, ByteBuffer buf);

    KotlinType liftFromRustBuffer(RustBuffer.ByValue value);

    RustBuffer.ByValue lowerIntoRustBuffer(KotlinType value);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Reads one value that must fill the whole buffer, then frees the buffer.
         */
        public static <K, F> K liftFromRustBuffer(FfiConverter<K, F> converter, RustBuffer.ByValue rbuf) {
            ByteBuffer buf = rbuf.asByteBuffer();
            try {
                K item = converter.read(buf);
                // Leftover bytes mean read consumed less than was written, so the two sides
                // disagree on the layout. It fails rather than return a partial value.
                if (buf.hasRemaining()) {
                    throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
                }
                return item;
            } finally {
                RustBuffer.Companion.free(rbuf);
            }
        }

        /**
         * Writes the value into a new buffer whose len is the bytes written.
         */
        public static <K, F> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverter<K, F> converter, K value) {
            // allocationSize must cover every byte that write puts, or write runs past the buffer
            // and throws.
            RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc(converter.allocationSize(value));
            // Big-endian, the same order asByteBuffer reads with.
            ByteBuffer buf = rbuf.data.getByteBuffer(0L, rbuf.capacity).order(ByteOrder.BIG_ENDIAN);
            converter.write(value, buf);
            // len is the bytes actually written, which may be less than the capacity allocated.
            rbuf.len = buf.position();
            return rbuf;
        }
    }
}
