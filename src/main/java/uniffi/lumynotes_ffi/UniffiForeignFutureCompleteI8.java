/*
 * JNA callback receiving a long callback-data value and an I8 result struct passed by value.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI8 extends Callback {
    void callback(final long callbackData, final UniffiForeignFutureResultI8.UniffiByValue result);
}
