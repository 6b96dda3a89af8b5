/*
 * Three stylus profiles in declaration order. Companion holds no state, and getEntries returns the
 * entries list, which is built once from values() when the enum class initializes.
 */
package uniffi.lumynotes_ffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum StylusProfile {
    S_PEN,
    APPLE_PENCIL,
    GENERIC;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public static EnumEntries<StylusProfile> getEntries() {
        return entries;
    }
}
