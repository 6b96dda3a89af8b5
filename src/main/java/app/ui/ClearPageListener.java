/*
 * Empties the activity's ink view once the clear dialog is confirmed. It drops every stored
 * stroke, cancels and detaches any current engine, then asks the view to redraw.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import live.lumy.notes.MainActivity;
import live.lumy.notes.ink.InkView;

import uniffi.lumynotes_ffi.InkEngine;

// The OnClickListener for the "Clear this page?" confirmation dialog.
public final class ClearPageListener implements android.content.DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ClearPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        InkView ink = activity.ink;
        // The ink view is a late-initialised property, so reading it before the activity sets it
        // throws instead of yielding null.
        if (ink == null) Intrinsics.throwUninitializedPropertyAccessException("ink");
        ink.strokes.clear();
        InkEngine engine = ink.engine;
        if (engine != null) engine.cancel();
        ink.engine = null;
        // Without invalidate, the removed strokes would stay on screen until some other redraw.
        ink.invalidate();
    }
}
