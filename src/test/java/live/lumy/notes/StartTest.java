/*
 * Checks what a fresh MainActivity shows: the toolbar's controls in order, which of them look
 * selected, and the brush the ink view starts with.
 */
package live.lumy.notes;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uniffi.lumynotes_ffi.BrushSpec;
import uniffi.lumynotes_ffi.SmoothingLevel;
import uniffi.lumynotes_ffi.StylusProfile;
import uniffi.lumynotes_ffi.Tool;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startPutsUpTheToolbarWithItsDefaultsAndTheBrush() {
        MainActivity activity = Ui.start();
        List<String> controls = new ArrayList<>();
        // Each SeekBar is recorded as "slider", and each TextView by its text, or by its content
        // description when the text is empty, as with the swatches. Views of any other kind are
        // skipped.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            View child = activity.toolbar.getChildAt(i);
            if (child instanceof SeekBar) {
                controls.add("slider");
            } else if (child instanceof TextView) {
                CharSequence text = ((TextView) child).getText();
                controls.add(text.length() > 0 ? text.toString() : child.getContentDescription().toString());
            }
        }
        assertEquals(Arrays.asList("Fountain", "Pen", "Marker", "Highlight", "Eraser",
                "Ink black", "White", "Blue", "Red", "Green", "Yellow", "Violet", "Custom…",
                "Width", "slider", "Pressure", "slider", "Off", "Light", "Natural", "Strong", "Max",
                "PDF", "Image", "Undo", "Clear"), controls);
        // A selected control is drawn at full alpha and an unselected one at 0.55.
        assertEquals(1f, Ui.control(activity, "Fountain").getAlpha(), 0f);
        assertEquals(0.55f, Ui.control(activity, "Pen").getAlpha(), 0f);
        assertEquals(1f, Ui.control(activity, "Natural").getAlpha(), 0f);
        // The brush starts as a fountain tool of width 3.2, colour bytes 0x11, 0x11, 0x13 with
        // alpha 0xFF, natural smoothing and the S_PEN profile. The last value is the afterglow,
        // which ToolbarTest shows the pressure slider setting.
        assertEquals(new BrushSpec(Tool.FOUNTAIN, 3.2f, (byte) 0x11, (byte) 0x11, (byte) 0x13, (byte) 0xFF,
                SmoothingLevel.NATURAL, StylusProfile.S_PEN, 1f), activity.ink.getBrush());
    }
}
