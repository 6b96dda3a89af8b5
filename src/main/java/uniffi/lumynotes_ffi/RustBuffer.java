package uniffi.lumynotes_ffi;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A byte buffer owned by the native library: capacity, then the length in use, then the data.
 * The field order must match the native struct.
 */
@Structure.FieldOrder({"capacity", "len", "data"})
public class RustBuffer extends Structure {
    public static final Companion Companion = new Companion();

    // capacity is what was allocated; len counts the bytes in use.
    public long capacity;
    public long len;
    public Pointer data;

    public static class ByValue extends RustBuffer implements Structure.ByValue {
    }

    /**
     * The bytes in use, read big-endian as the wire format is; a buffer with no data reads empty.
     */
    public final ByteBuffer asByteBuffer() {
        // A null data pointer reads as zero bytes instead of throwing.
        ByteBuffer buf = this.data == null ? ByteBuffer.allocate(0) : this.data.getByteBuffer(0L, this.len);
        return buf.order(ByteOrder.BIG_ENDIAN);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A new buffer of at least size bytes, len 0; the caller owns it.
         */
        public final ByValue alloc(long size) {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            ByValue buf = UniffiLib.INSTANCE.ffi_lumynotes_ffi_rustbuffer_alloc(size, status);
            // The status is checked before the pointer, so a native error surfaces as its own
            // exception and not as the null-data one.
            Lumynotes_ffiKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
            // Callers write through data straight away, so a null pointer is refused here rather
            // than failing later.
            if (buf.data == null) {
                throw new RuntimeException("RustBuffer.alloc() returned null data pointer (size=" + size + ")");
            }
            return buf;
        }

        /**
         * Hands the buffer back to the native library; it must not be used afterwards.
         */
        public final void free(ByValue buf) {
            // Each buffer is freed exactly once. The lift paths already free what they read, so
            // callers must not free those buffers again.
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.ffi_lumynotes_ffi_rustbuffer_free(buf, status);
            Lumynotes_ffiKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        }
    }
}
