/*
 * Applies one fixed colour, captured at construction, as the activity's ink colour.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import live.lumy.notes.MainActivity;

// Sets the ink colour and refreshes the brush and toolbar.
public final class ColourSetAction implements Function0 {
    public final MainActivity activity;

    public final int c;

    public ColourSetAction(MainActivity activity, int c) {
        this.activity = activity;
        this.c = c;
    }

    @Override
    public final Object invoke() {
        // The colour is stored first so that applyBrush and rebuildToolbar both see the new value.
        activity.inkColor = c;
        activity.applyBrush();
        activity.rebuildToolbar();
        return kotlin.Unit.INSTANCE;
    }
}
