/*
 * Checks that each toolbar control changes the ink view's brush and shows its state. Tools and
 * smoothing levels show it by alpha, colour swatches by a ring drawn in their background, and
 * sliders through the brush's values. Undo, Clear and the custom colour dialog are checked by
 * their effect on strokes and colour. slide and press stand in for a user's drag and a dialog tap.
 * slider assumes that each slider sits just after its label.
 */
package live.lumy.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import uniffi.lumynotes_ffi.BrushSpec;
import uniffi.lumynotes_ffi.SmoothingLevel;
import uniffi.lumynotes_ffi.Tool;

import live.lumy.notes.ink.StrokeRecord;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolbarTest {
    private static final String[] SWATCHES = {"Ink black", "White", "Blue", "Red", "Green", "Yellow", "Violet"};

    /** Moves a slider as a user's drag does: the progress changes from the user. */
    private static void slide(SeekBar bar, int progress) {
        // setProgressInternal is ProgressBar's hidden method behind setProgress. Passing fromUser
        // true makes the listener see a user change, which setProgress does not report. The last
        // argument turns off animation.
        ReflectionHelpers.callInstanceMethod(bar, "setProgressInternal", ClassParameter.from(int.class, progress),
                ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
    }

    private static SeekBar slider(MainActivity activity, String label) {
        View control = Ui.control(activity, label);
        return (SeekBar) activity.toolbar.getChildAt(activity.toolbar.indexOfChild(control) + 1);
    }

    /** Whether the swatch is drawn with the thick blue ring of the selected colour. */
    private static boolean ringed(View swatch) {
        Bitmap bitmap = Bitmap.createBitmap(34, 34, Bitmap.Config.ARGB_8888);
        Drawable background = swatch.getBackground();
        background.setBounds(0, 0, 34, 34);
        background.draw(new Canvas(bitmap));
        // The background alone is drawn at 34 by 34 and sampled at the middle of its top edge,
        // (17, 1), where the ring lies.
        return bitmap.getPixel(17, 1) == 0xFF1F4FA3;
    }

    private static List<View> ringedSwatches(MainActivity activity) {
        List<View> ringed = new ArrayList<>();
        for (String name : SWATCHES) {
            if (ringed(Ui.control(activity, name))) {
                ringed.add(Ui.control(activity, name));
            }
        }
        return ringed;
    }

    private static AlertDialog dialog(String title) {
        // Takes whichever dialog opened last, so each call must follow the tap that opens the
        // expected one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    /** Taps a dialog button; the dialog hands the tap on through the main looper. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // The button's click reaches the dialog's handler only once the main looper runs, and only
        // then is the dialog dismissed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * The walk is depth-first and visits a parent before its children, so views come back in
     * layout order. The custom colour test relies on this to read the three sliders as red, green
     * and blue.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    @Test
    public void tappedToolBecomesTheBrushsToolWithItsOwnWidth() {
        MainActivity activity = Ui.start();
        Ui.tap(activity, "Pen");
        assertEquals(Tool.PEN, activity.ink.getBrush().getTool());
        assertEquals(2.4f, activity.ink.getBrush().getWidthSlider(), 0f);
        assertEquals(1f, Ui.control(activity, "Pen").getAlpha(), 0f);
        assertEquals(0.55f, Ui.control(activity, "Fountain").getAlpha(), 0f);
    }

    @Test
    public void highlightIsTranslucentAndDisablesPressureKeepingItsValue() {
        MainActivity activity = Ui.start();
        // Each slider step adds one hundredth, so 40 becomes an afterglow of 0.4.
        slide(slider(activity, "Pressure"), 40);
        Ui.tap(activity, "Highlight");
        BrushSpec brush = activity.ink.getBrush();
        assertEquals(102, brush.getColorA() & 0xFF);
        assertEquals(18f, brush.getWidthSlider(), 0f);
        // For the highlighter the pressure slider is disabled but not reset: it still reads 40,
        // and the brush keeps 0.4.
        assertFalse(slider(activity, "Pressure").isEnabled());
        assertEquals(40, slider(activity, "Pressure").getProgress());
        assertEquals(0.4f, brush.getAfterglow(), 1e-6f);
    }

    @Test
    public void tappedSwatchBecomesTheColourAndGetsTheRing() {
        MainActivity activity = Ui.start();
        Ui.tap(activity, "Highlight");
        Ui.tap(activity, "Red");
        // The brush colour is the red swatch's 0x9A3630 under the highlighter's 0x66 alpha, while
        // inkColor keeps the swatch colour at full alpha.
        assertEquals(0x669A3630, activity.ink.getBrushColor());
        assertEquals(0xFF9A3630, activity.inkColor);
        assertEquals(List.of(Ui.control(activity, "Red")), ringedSwatches(activity));
    }

    @Test
    public void customColourIsPickedWithUseAndLeftWithCancel() {
        MainActivity activity = Ui.start();
        Ui.tap(activity, "Custom…");
        AlertDialog pick = dialog("Pick a colour");
        List<SeekBar> channels = find(pick.getWindow().getDecorView(), SeekBar.class, new ArrayList<>());
        // The dialog opens on the current ink colour's channels.
        assertEquals(List.of(0x11, 0x11, 0x13), List.of(channels.get(0).getProgress(), channels.get(1).getProgress(), channels.get(2).getProgress()));
        slide(channels.get(0), 200);
        View preview = ((ViewGroup) channels.get(0).getParent()).getChildAt(0);
        // 200 is 0xC8, so the preview shows red 0xC8 next to the unchanged green 0x11 and blue
        // 0x13.
        assertEquals(0xFFC81113, ((ColorDrawable) preview.getBackground()).getColor());
        press(pick, AlertDialog.BUTTON_POSITIVE);
        assertEquals(0xFFC81113, activity.inkColor);
        assertEquals(0xFFC81113, activity.ink.getBrushColor());
        // A custom colour matches no swatch, so no swatch is ringed.
        assertEquals(List.of(), ringedSwatches(activity));

        Ui.tap(activity, "Custom…");
        AlertDialog cancelled = dialog("Pick a colour");
        // Cancel must discard a change made in the dialog: blue is pushed to 255, yet inkColor
        // does not change.
        slide(find(cancelled.getWindow().getDecorView(), SeekBar.class, new ArrayList<>()).get(2), 255);
        press(cancelled, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0xFFC81113, activity.inkColor);
    }

    @Test
    public void widthSliderSetsTheCurrentToolsWidthAndEachToolKeepsItsOwn() {
        MainActivity activity = Ui.start();
        slide(slider(activity, "Width"), 50);
        assertEquals(12.25f, activity.ink.getBrush().getWidthSlider(), 1e-5f);
        Ui.tap(activity, "Pen");
        assertEquals(2.4f, activity.ink.getBrush().getWidthSlider(), 0f);
        // The pen's 2.4 shows as progress 8. Going back to the fountain restores both 12.25 and
        // 50, so each tool keeps its own width.
        assertEquals(8, slider(activity, "Width").getProgress());
        Ui.tap(activity, "Fountain");
        assertEquals(12.25f, activity.ink.getBrush().getWidthSlider(), 1e-5f);
        assertEquals(50, slider(activity, "Width").getProgress());
    }

    @Test
    public void pressureSliderSetsThePressurePassedToTheBrush() {
        MainActivity activity = Ui.start();
        slide(slider(activity, "Pressure"), 25);
        // One slider value feeds both the activity's pressure and the brush's afterglow.
        assertEquals(0.25f, activity.pressure, 1e-6f);
        assertEquals(0.25f, activity.ink.getBrush().getAfterglow(), 1e-6f);
    }

    @Test
    public void tappedSmoothingLevelBecomesTheBrushsAndShowsSelected() {
        MainActivity activity = Ui.start();
        Ui.tap(activity, "Strong");
        assertEquals(SmoothingLevel.STRONG, activity.ink.getBrush().getSmoothing());
        assertEquals(1f, Ui.control(activity, "Strong").getAlpha(), 0f);
        assertEquals(0.55f, Ui.control(activity, "Natural").getAlpha(), 0f);
    }

    @Test
    public void undoRemovesTheLastStrokeOrSaysThereIsNone() {
        MainActivity activity = Ui.start();
        Ui.tap(activity, "Undo");
        assertEquals("Nothing to undo", ShadowToast.getTextOfLatestToast());
        Ui.drag(activity.ink);
        StrokeRecord first = activity.ink.strokes.get(0);
        Ui.drag(activity.ink);
        Ui.tap(activity, "Undo");
        // Undo removes only the latest stroke and leaves a record equal to the earlier one.
        assertEquals(List.of(first), activity.ink.strokes);
    }

    @Test
    public void clearAsksThenRemovesEveryStrokeOrKeepsThem() {
        MainActivity activity = Ui.start();
        Ui.drag(activity.ink);
        Ui.tap(activity, "Clear");
        press(dialog("Clear this page?"), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, activity.ink.strokes.size());

        // A finger down with no up or cancel leaves a touch unfinished. Confirming Clear must
        // still empty the strokes and set the engine to null.
        activity.ink.dispatchTouchEvent(Ui.touch(MotionEvent.ACTION_DOWN, 0, 5, 5, 0, MotionEvent.TOOL_TYPE_FINGER));
        Ui.tap(activity, "Clear");
        press(dialog("Clear this page?"), AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, activity.ink.strokes.size());
        assertNull(activity.ink.engine);
    }
}
