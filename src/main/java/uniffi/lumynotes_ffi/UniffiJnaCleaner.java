package uniffi.lumynotes_ffi;

import com.sun.jna.internal.Cleaner;

/**
 * The fallback cleaner for runtimes without java.lang.ref.Cleaner: JNA's own cleaner thread runs
 * each action once its object becomes unreachable.
 */
final class UniffiJnaCleaner implements UniffiCleaner {
    private final Cleaner cleaner = Cleaner.getCleaner();

    @Override
    public UniffiCleaner.Cleanable register(Object value, Runnable cleanUpTask) {
        // The method reference adapts JNA's Cleanable so callers see only UniffiCleaner.Cleanable.
        return this.cleaner.register(value, cleanUpTask)::clean;
    }
}
