/*
 * Five smoothing strengths from OFF to MAXIMUM, the element type of the list smoothingLevels
 * returns. Companion holds no state, and getEntries returns the entries built once from values()
 * in declaration order.
 */
package uniffi.lumynotes_ffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SmoothingLevel {
    OFF,
    LIGHT,
    NATURAL,
    STRONG,
    MAXIMUM;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public static EnumEntries<SmoothingLevel> getEntries() {
        return entries;
    }
}
