package uniffi.lumynotes_ffi;

import com.sun.jna.Callback;

// Callback handler for async calls. It is invoked by Rust when the future is ready.
public interface UniffiRustFutureContinuationCallback extends Callback {
    /**
     * data echoes the callbackData given to poll, letting the caller find which pending call is
     * ready.
     */
    void callback(long data, byte pollResult);
}
