/*
 * JNA callback receiving a long callback-data value and a U32 result struct passed by value.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU32 extends Callback {
    void callback(final long callbackData, final UniffiForeignFutureResultU32.UniffiByValue result);
}
