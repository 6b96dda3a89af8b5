/*
 * Drives the main screen under Robolectric with simulated drags and checks which strokes the ink
 * view keeps. It also checks each stroke's colour and multiply flag, and that the view's engine is
 * released afterwards.
 */
package live.lumy.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import live.lumy.notes.ink.InkView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import live.lumy.notes.ink.StrokeRecord;

@RunWith(RobolectricTestRunner.class)
public class DrawingTest {
    @Test
    public void dragWithTheDefaultBrushKeepsOneInkBlackStroke() {
        InkView ink = Ui.start().ink;
        Ui.drag(ink);
        assertEquals(1, ink.strokes.size());
        StrokeRecord stroke = ink.strokes.get(0);
        // The kept colour is ARGB, so the FF alpha marks an opaque stroke.
        assertEquals(0xFF111113, stroke.getColor());
        assertFalse(stroke.getMultiply());
        // The flat outline must hold at least three x,y pairs.
        assertTrue(stroke.getOutline().length >= 6);
        assertNull(ink.engine);
    }

    @Test
    public void highlightStrokeIsKeptTranslucentAndMultiplied() {
        MainActivity activity = Ui.start();
        Ui.tap(activity, "Highlight");
        Ui.drag(activity.ink);
        StrokeRecord stroke = activity.ink.strokes.get(0);
        // The RGB is the same as the default brush but the alpha is 0x66, so highlighting changes
        // only the opacity.
        assertEquals(0x66111113, stroke.getColor());
        assertTrue(stroke.getMultiply());
    }

    @Test
    public void eraserCancelAndPalmKeepNoStroke() {
        MainActivity activity = Ui.start();
        InkView ink = activity.ink;
        int stylus = MotionEvent.TOOL_TYPE_STYLUS;
        // Each drag here uses a tool type, button or flag that must not leave a stroke: an eraser
        // tip, the stylus primary and secondary buttons, and a drag with the second argument
        // false.
        Ui.drag(ink, true, 0, MotionEvent.TOOL_TYPE_ERASER);
        Ui.drag(ink, true, MotionEvent.BUTTON_STYLUS_PRIMARY, stylus);
        Ui.drag(ink, true, MotionEvent.BUTTON_SECONDARY, stylus);
        Ui.drag(ink, false, 0, stylus);
        // a finger resting beside a stylus is a palm
        Ui.drag(ink, true, 0, MotionEvent.TOOL_TYPE_FINGER, stylus);
        Ui.tap(activity, "Eraser");
        Ui.drag(ink);
        assertEquals(0, ink.strokes.size());
        assertNull(ink.engine);
    }
}
