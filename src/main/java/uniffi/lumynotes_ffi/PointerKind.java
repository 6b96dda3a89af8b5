/*
 * Four pointer input kinds in declaration order. Companion holds no state, and getEntries returns
 * the entries list, which is built once from values() when the enum class initializes.
 */
package uniffi.lumynotes_ffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PointerKind {
    PEN,
    ERASER,
    FINGER,
    MOUSE;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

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
