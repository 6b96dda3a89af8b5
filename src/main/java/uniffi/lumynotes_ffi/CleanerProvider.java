package uniffi.lumynotes_ffi;

import o1.a_2;

public final class CleanerProvider implements a_2 {
    @Override
    public final Object a() {
        return UniffiLib.getCleaner();
    }
}
