/*
 * Runs the activity's toolbar actions, chosen by the action number fixed at construction. Clearing
 * only opens a confirmation dialog, and ClearPageListener does the work. The colour dialog shares
 * three integer holders among ColourChannelCallback, ColourSliderListener and ColourPickListener,
 * so the edited colour lives there until Use is pressed. The document actions hand off to the
 * system picker, and the choice comes back to the activity's onActivityResult under request code
 * 1001 or 1002.
 */
package app.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import live.lumy.notes.MainActivity;
import live.lumy.notes.ink.InkView;

// Actions of the activity: 0 asks to clear the page, 1 opens the colour picker,
// 2 and 3 pick a PDF or an image, 4 undoes the last stroke, any other reports the activity fully drawn.
public final class ToolbarActionCallback implements Function0 {
    public final int action;
    public final AppCompatActivity host;

    public ToolbarActionCallback(AppCompatActivity host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final Object invoke() {
    switch (action) {
        case 0: {
            // Every branch except the last casts the host to MainActivity, so a host of another
            // type makes those actions throw ClassCastException.
            AlertDialog.Builder builder = new AlertDialog.Builder((MainActivity)host);
        builder.setTitle("Clear this page?");
        builder.setMessage("Every stroke on it will be removed. This cannot be undone.");
        builder.setPositiveButton("Clear", new ClearPageListener((MainActivity)host));
        builder.setNegativeButton("Keep", null);
        builder.show();
        } return kotlin.Unit.INSTANCE;
        case 1: {
            MainActivity activity = (MainActivity)host;
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(activity.dp(20), activity.dp(16), activity.dp(20), activity.dp(8));
        View preview = new View(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.dp(48));
        layoutParams.bottomMargin = activity.dp(12);
        preview.setLayoutParams(layoutParams);
        preview.setBackgroundColor(activity.inkColor);
        box.addView(preview);
        // Each holder is seeded from the current ink colour; for example ink 0xFF3366CC gives 51,
        // 102 and 204.
        Ref.IntRef r = new Ref.IntRef();
        r.element = Color.red(activity.inkColor);
        Ref.IntRef g = new Ref.IntRef();
        g.element = Color.green(activity.inkColor);
        Ref.IntRef b = new Ref.IntRef();
        b.element = Color.blue(activity.inkColor);
        // The triple keeps a copy of the initial value, while the callback gets the holder itself,
        // so slider moves change the holder and not the triple.
        for (Triple channel : CollectionsKt.listOf(new Triple("Red", r.element, new ColourChannelCallback(r, 0)), new Triple("Green", g.element, new ColourChannelCallback(g, 1)), new Triple("Blue", b.element, new ColourChannelCallback(b, 2)))) {
            String label = (String)channel.getFirst();
        int value = ((Integer)channel.getSecond()).intValue();
        Function1 set = (Function1)channel.getThird();
        box.addView(activity.createLabel(label));
        SeekBar bar = new SeekBar(activity);
        bar.setMax(255);
        // Progress is set before the listener is attached, so this initial value neither calls the
        // callback nor repaints the preview.
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(new ColourSliderListener(set, preview, r, g, b));
        box.addView(bar);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Pick a colour");
        builder.setView(box);
        // Cancel leaves the activity's colour unchanged; only Use copies the holders back.
        builder.setPositiveButton("Use", new ColourPickListener(activity, r, g, b));
        builder.setNegativeButton("Cancel", null);
        builder.show();
        } return kotlin.Unit.INSTANCE;
        case 2: {
            MainActivity activity = (MainActivity)host;
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("application/pdf");
        // The request code is what tells this PDF pick apart from the image pick below, which uses
        // 1002.
        activity.startActivityForResult(intent, 1001);
        } return kotlin.Unit.INSTANCE;
        case 3: {
            MainActivity activity = (MainActivity)host;
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        activity.startActivityForResult(intent, 1002);
        } return kotlin.Unit.INSTANCE;
        case 4: {
            MainActivity activity = (MainActivity)host;
        InkView ink = activity.ink;
        if (ink == null) Intrinsics.throwUninitializedPropertyAccessException("ink");
        java.util.ArrayList strokes = ink.strokes;
        // Emptiness is checked first because remove(size - 1) on an empty list would throw.
        if (strokes.isEmpty()) {
            activity.showToast("Nothing to undo");
        } else {
            // Only the most recently added stroke is removed, one per call.
            strokes.remove(strokes.size() - 1);
            ink.invalidate();
        }
        } return kotlin.Unit.INSTANCE;
        default: {
            // This branch alone returns null instead of Unit.
            host.reportFullyDrawn();
        } return null;
    }
}
}
