/*
 * JNA callback receiving a long callback-data value and a U16 result struct passed by value.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU16 extends Callback {
    void callback(final long callbackData, final UniffiForeignFutureResultU16.UniffiByValue result);
}
