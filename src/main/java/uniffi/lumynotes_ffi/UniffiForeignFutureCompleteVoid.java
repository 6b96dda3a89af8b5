/*
 * JNA callback receiving a long callback-data value and a void result struct, which carries only a
 * status, passed by value.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteVoid extends Callback {
    void callback(final long callbackData, final UniffiForeignFutureResultVoid.UniffiByValue result);
}
