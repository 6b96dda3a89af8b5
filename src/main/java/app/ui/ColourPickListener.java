/*
 * Applies the colour chosen in the picker dialog. It reads the three holders the sliders have been
 * updating, packs them into one colour, stores it on the activity, then refreshes the brush and
 * toolbar.
 */
package app.ui;

import kotlin.jvm.internal.Ref;

import live.lumy.notes.MainActivity;

// The "Use" handler for the colour dialog: builds the ink colour from the three slider values.
public final class ColourPickListener implements android.content.DialogInterface.OnClickListener {
    public final MainActivity activity;

    public final Ref.IntRef r;

    public final Ref.IntRef g;

    public final Ref.IntRef b;

    public ColourPickListener(MainActivity activity, Ref.IntRef r, Ref.IntRef g, Ref.IntRef b) {
        this.activity = activity;
        this.r = r;
        this.g = g;
        this.b = b;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        // Color.rgb sets alpha to 255, so the picked ink is always opaque; for example 255, 128, 0
        // gives 0xFFFF8000.
        int c = android.graphics.Color.rgb(r.element, g.element, b.element);
        activity.inkColor = c;
        activity.applyBrush();
        activity.rebuildToolbar();
    }
}
