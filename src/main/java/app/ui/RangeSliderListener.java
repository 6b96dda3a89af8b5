package app.ui;

import kotlin.jvm.functions.Function1;

// Maps a user's slider progress (in hundredths) onto [min, max] and passes it on.
public final class RangeSliderListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final Function1 callback;

    public final float min;

    public final float max;

    public RangeSliderListener(Function1 callback, float min, float max) {
        this.callback = callback;
        this.min = min;
        this.max = max;
    }

    @Override
    public final void onProgressChanged(android.widget.SeekBar bar, int progress, boolean fromUser) {
        // Only user moves are passed on. Example: min 1, max 11, progress 50 gives 1 + 0.5 * 10 = 6.
        if (fromUser) callback.invoke(Float.valueOf(min + (progress / 100f) * (max - min)));
    }

    @Override
    public final void onStartTrackingTouch(android.widget.SeekBar bar) { }

    @Override
    public final void onStopTrackingTouch(android.widget.SeekBar bar) { }
}
