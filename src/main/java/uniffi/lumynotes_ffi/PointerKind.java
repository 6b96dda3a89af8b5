package uniffi.lumynotes_ffi;

import h1.EnumEntries;
import h1.EnumEntriesList;

import p1.DefaultConstructorMarker;

/**
 * Input device kinds; declaration order defines ordinal(), so adding or reordering members changes
 * each ordinal.
 */
public enum PointerKind {
    PEN,
    ERASER,
    FINGER,
    MOUSE;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final EnumEntries entries = new EnumEntriesList(values());

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public static EnumEntries<PointerKind> getEntries() {
        return entries;
    }
}
