/*
 * JNA callback that native code calls with a long handle and that returns a long.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceClone extends Callback {
    long callback(final long handle);
}
