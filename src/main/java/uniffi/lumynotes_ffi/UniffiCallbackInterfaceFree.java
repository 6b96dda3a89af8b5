/*
 * JNA callback that native code calls with a long handle; it returns nothing.
 */
package uniffi.lumynotes_ffi;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFree extends Callback {
    void callback(final long handle);
}
