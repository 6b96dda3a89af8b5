/*
 * Holds only a singleton instance; the class has no other members.
 */
package uniffi.lumynotes_ffi;

public final class UniffiWithHandle {
    public static final UniffiWithHandle INSTANCE = new UniffiWithHandle();

    private UniffiWithHandle() {
    }
}
