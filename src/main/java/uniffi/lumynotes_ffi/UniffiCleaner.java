/*
 * Cleanup abstraction in which register pairs an object with a Runnable and returns a Cleanable
 * whose clean() triggers that action. Companion is a stateless singleton.
 */
package uniffi.lumynotes_ffi;

public interface UniffiCleaner {
    Companion COMPANION = Companion.INSTANCE;

    Cleanable register(final Object obj, final Runnable runnable);

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    public interface Cleanable {
        void clean();
    }
}
