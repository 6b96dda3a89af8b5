/*
 * JNA callback receiving a long callback-data value and an F64 result struct passed by value.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteF64 extends Callback {
    void callback(final long callbackData, final UniffiForeignFutureResultF64.UniffiByValue result);
}
