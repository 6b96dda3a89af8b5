/*
 * JNA callback receiving a long callback-data value and an I16 result struct passed by value.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI16 extends Callback {
    void callback(final long callbackData, final UniffiForeignFutureResultI16.UniffiByValue result);
}
