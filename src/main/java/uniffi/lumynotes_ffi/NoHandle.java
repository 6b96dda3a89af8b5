/*
 * Stateless singleton: the private constructor leaves INSTANCE as the only instance.
 */
package uniffi.lumynotes_ffi;

public final class NoHandle {
    public static final NoHandle INSTANCE = new NoHandle();

    private NoHandle() {
    }
}
