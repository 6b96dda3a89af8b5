package app.ui;

import kotlin.jvm.functions.Function1;

import live.lumy.notes.MainActivity;

// Takes one value from the activity's controls: 0 receives a stroke's JSON,
// 1 sets the current tool's width, any other sets the pressure value.
public final class SettingsCallback implements Function1 {
    /**
     * Selects the branch in invoke: 0 ignores the value, 1 stores a width, any other value sets
     * pressure.
     */
    public final int kind;
    public final MainActivity activity;

    public SettingsCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
    switch (kind) {
        case 0: {
            // the stroke JSON is not used here
        } return kotlin.Unit.INSTANCE;
        case 1: {
            // The cast throws ClassCastException unless the caller passes a Float.
            Float width = (Float) value;
        // Width is kept per tool, so switching tools keeps each tool's own width.
        activity.brushWidths.put(activity.tool, width);
        activity.applyBrush();
        } return kotlin.Unit.INSTANCE;
        default: {
            Float pressure = (Float) value;
        // The brush is reapplied right after so the new pressure takes effect at once.
        activity.pressure = pressure;
        activity.applyBrush();
        } return kotlin.Unit.INSTANCE;
    }
}
}
