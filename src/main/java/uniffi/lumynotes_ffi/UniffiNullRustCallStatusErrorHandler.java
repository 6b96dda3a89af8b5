/*
 * Turns any error buffer into a generic InternalException. It frees the buffer first, so the
 * error's contents are discarded and only the fixed message remains.
 */
package uniffi.lumynotes_ffi;

import kotlin.jvm.internal.Intrinsics;

public final class UniffiNullRustCallStatusErrorHandler implements UniffiRustCallStatusErrorHandler<InternalException> {
    public static final UniffiNullRustCallStatusErrorHandler INSTANCE = new UniffiNullRustCallStatusErrorHandler();

    private UniffiNullRustCallStatusErrorHandler() {
    }

    @Override
    public InternalException lift(RustBuffer.ByValue errorBuf) {
        Intrinsics.checkNotNullParameter(errorBuf, "error_buf");
        // The buffer is released here because nothing reads it after lift returns.
        RustBuffer.Companion.free(errorBuf);
        return new InternalException("Unexpected CALL_ERROR");
    }
}
