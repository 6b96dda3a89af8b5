/*
 * JNA callback receiving a long callback-data value and a U8 result struct passed by value.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU8 extends Callback {
    void callback(final long callbackData, final UniffiForeignFutureResultU8.UniffiByValue result);
}
