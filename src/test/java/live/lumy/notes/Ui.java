package live.lumy.notes;

import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import live.lumy.notes.ink.InkView;

import org.robolectric.Robolectric;

/** Drives the app as a user does: starts it, finds a toolbar control by its words, drags on the page. */
final class Ui {
    private Ui() {
    }

    static MainActivity start() {
        // setup takes the activity from create through resume and makes it visible, so its views
        // are laid out.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The toolbar control whose text, or content description, is name. */
    static View control(MainActivity activity, String name) {
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            View child = activity.toolbar.getChildAt(i);
            // A child matches by its text or by its content description, and the first match in
            // toolbar order wins. A missing description reads as "null".
            if (name.contentEquals(child instanceof TextView ? ((TextView) child).getText() : "")
                    || name.contentEquals(String.valueOf(child.getContentDescription()))) {
                return child;
            }
        }
        // The test fails with the name when no control matches.
        throw new AssertionError("no control " + name);
    }

    static void tap(MainActivity activity, String name) {
        control(activity, name).performClick();
    }

    /** One event whose pointers have these tool types; pointer 0 is at (x, y), the others beside it. */
    static MotionEvent touch(int action, long time, float x, float y, int buttons, int... toolTypes) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[toolTypes.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[toolTypes.length];
        for (int i = 0; i < toolTypes.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = toolTypes[i];
            coords[i] = new MotionEvent.PointerCoords();
            // Pointer i sits 200 pixels right of pointer 0. All pointers are at full pressure and
            // share the buttons.
            coords[i].x = x + 200 * i;
            coords[i].y = y;
            coords[i].pressure = 1f;
        }
        // Every event has down time 0, a touchscreen source and x and y precision 1.
        return MotionEvent.obtain(0, time, action, toolTypes.length, properties, coords, 0, buttons, 1f, 1f, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** Down, two moves and up (or cancel, when up is false) across the page. */
    static void drag(InkView ink, boolean up, int buttons, int... toolTypes) {
        // The events are 16 ms apart and run from (20, 20) to (120, 90). The last event ends where
        // the last move did.
        ink.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 20, 20, buttons, toolTypes));
        ink.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 16, 60, 40, buttons, toolTypes));
        ink.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 32, 120, 90, buttons, toolTypes));
        ink.dispatchTouchEvent(touch(up ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL, 48, 120, 90, buttons, toolTypes));
    }

    static void drag(InkView ink) {
        // A plain finger drag with no buttons, ending in an up.
        drag(ink, true, 0, MotionEvent.TOOL_TYPE_FINGER);
    }
}
