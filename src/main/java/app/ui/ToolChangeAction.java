/*
 * Applies one toolbar choice to the activity. Kind 0 casts the held enum to a tool, any other kind
 * casts it to a smoothing level, and either way the brush and toolbar are then refreshed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import live.lumy.notes.MainActivity;

import uniffi.lumynotes_ffi.SmoothingLevel;
import uniffi.lumynotes_ffi.Tool;

// Sets the activity's tool (0) or smoothing level (any other) and refreshes the brush and toolbar.
public final class ToolChangeAction implements Function0 {
    public final int kind;
    public final MainActivity activity;
    /**
     * Typed as a plain Enum, so the cast in invoke must match kind; otherwise a ClassCastException
     * is thrown when the action runs.
     */
    public final Enum value;

    public ToolChangeAction(MainActivity activity, Enum value, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final Object invoke() {
    switch (kind) {
        case 0: {
            activity.tool = (Tool) value;
        activity.applyBrush();
        activity.rebuildToolbar();
        } return kotlin.Unit.INSTANCE;
        default: {
            activity.smoothing = (SmoothingLevel) value;
        activity.applyBrush();
        activity.rebuildToolbar();
        } return kotlin.Unit.INSTANCE;
    }
}
}
