/*
 * Handles changes on any of the three colour sliders. The per-channel callback first stores the
 * new progress in its holder, then the preview strip is repainted from all three holders; the
 * touch start and stop events do nothing.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

// The SeekBar listener shared by the three per-channel sliders: keeps the preview strip in step.
public final class ColourSliderListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final Function1 callback;

    public final View preview;

    public final Ref.IntRef r;

    public final Ref.IntRef g;

    public final Ref.IntRef b;

    public ColourSliderListener(Function1 callback, View preview, Ref.IntRef r, Ref.IntRef g, Ref.IntRef b) {
        this.callback = callback;
        this.preview = preview;
        this.r = r;
        this.g = g;
        this.b = b;
    }

    @Override
    public final void onProgressChanged(android.widget.SeekBar bar, int progress, boolean fromUser) {
        // The callback must run before the colour is rebuilt, or the preview would still show the
        // moving channel's previous value. Progress stays within 0 to 255, the bars' maximum,
        // which matches Color.rgb's channel range.
        callback.invoke(Integer.valueOf(progress));
        int c = android.graphics.Color.rgb(r.element, g.element, b.element);
        preview.setBackgroundColor(c);
    }

    @Override
    public final void onStartTrackingTouch(android.widget.SeekBar bar) { }

    @Override
    public final void onStopTrackingTouch(android.widget.SeekBar bar) { }
}
