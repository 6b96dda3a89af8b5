/*
 * JNA callback receiving a long callback-data value and an I32 result struct passed by value.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI32 extends Callback {
    void callback(final long callbackData, final UniffiForeignFutureResultI32.UniffiByValue result);
}
