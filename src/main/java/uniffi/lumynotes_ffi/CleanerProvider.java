/*
 * Supplies a freshly built cleaner from UniffiLib when the lazy cleaner is first read.
 */
package uniffi.lumynotes_ffi;

import kotlin.jvm.functions.Function0;

public final class CleanerProvider implements Function0 {
    @Override
    public final Object invoke() {
        return UniffiLib.getCleaner();
    }
}
