/*
 * JNA callback receiving a long callback-data value and an I64 result struct passed by value.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI64 extends Callback {
    void callback(final long callbackData, final UniffiForeignFutureResultI64.UniffiByValue result);
}
