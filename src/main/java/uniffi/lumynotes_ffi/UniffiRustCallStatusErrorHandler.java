/*
 * Converts the error buffer from a failed native call into a value of type E.
 */
package uniffi.lumynotes_ffi;

public interface UniffiRustCallStatusErrorHandler<E> {
    E lift(RustBuffer.ByValue errorBuf);
}
