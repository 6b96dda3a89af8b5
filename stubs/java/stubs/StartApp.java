package stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.Pair;

import live.lumy.notes.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: Robolectric stands in for the Android host. It launches MainActivity,
 * prints its toolbar and writes a picture of its screen to target/screen.png.
 * Run by `mvn -B test-compile exec:exec@start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h600dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout toolbar = activity.toolbar;
        StringBuilder controls = new StringBuilder("Toolbar:");
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            String name = child instanceof TextView ? String.valueOf(((TextView) child).getText()) : child.getClass().getSimpleName();
            // A swatch has no text: its name is its description, and it is selected by colour.
            boolean selected = child instanceof Button && child.getAlpha() == 1f;
            if (child instanceof Button && name.isEmpty()) {
                name = String.valueOf(child.getContentDescription());
                selected = MainActivity.inkColors.contains(new Pair(activity.inkColor, name));
            }
            if (!name.isEmpty() && !"View".equals(name)) {
                controls.append(selected ? " [" + name + "]" : " " + name);
            }
        }
        System.out.println(controls);
        View root = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen (" + root.getWidth() + "x" + root.getHeight() + ") written to target/screen.png");
    }
}
