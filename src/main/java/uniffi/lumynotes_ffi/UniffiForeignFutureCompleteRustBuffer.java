/*
 * JNA callback receiving a long callback-data value and a RustBuffer result struct passed by
 * value.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteRustBuffer extends Callback {
    void callback(final long callbackData, final UniffiForeignFutureResultRustBuffer.UniffiByValue result);
}
