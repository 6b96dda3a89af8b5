/*
 * JNA callback receiving a long callback-data value and a U64 result struct passed by value.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU64 extends Callback {
    void callback(final long callbackData, final UniffiForeignFutureResultU64.UniffiByValue result);
}
