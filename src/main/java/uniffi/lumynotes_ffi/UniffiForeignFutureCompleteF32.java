/*
 * JNA callback receiving a long callback-data value and an F32 result struct passed by value.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteF32 extends Callback {
    void callback(final long callbackData, final UniffiForeignFutureResultF32.UniffiByValue result);
}
