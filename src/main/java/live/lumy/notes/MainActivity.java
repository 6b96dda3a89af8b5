/*
 * Builds the note-taking screen: an ink canvas plus a horizontal toolbar whose controls are all
 * generated in code from the current brush state. The fields tool, inkColor, smoothing, pressure
 * and brushWidths hold that state; applyBrush turns it into a BrushSpec for the InkView, and
 * rebuildToolbar redraws every control so its selection highlights match it. onCreate must look up
 * both views before either method runs. Picked PDFs and images come back through onActivityResult
 * and become the canvas backdrop, with failures reported as short toasts.
 */
package live.lumy.notes;

import kotlin.collections.CollectionsKt;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.ColourSetAction;
import app.ui.SettingsCallback;
import app.ui.RangeSliderListener;
import app.ui.ToolChangeAction;
import app.ui.ToolbarActionCallback;

import click.ClickRouter;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.io.CloseableKt;
import kotlin.jdk7.AutoCloseableKt;

import live.lumy.notes.ink.InkView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import uniffi.lumynotes_ffi.BrushSpec;
import uniffi.lumynotes_ffi.SmoothingLevel;
import uniffi.lumynotes_ffi.StylusProfile;
import uniffi.lumynotes_ffi.Tool;

public final class MainActivity extends AppCompatActivity {
    /**
     * Assigned only in onCreate, so any use before that finds null and throws.
     */
    public InkView ink;
    public LinearLayout toolbar;

    /**
     * The current brush state. applyBrush reads all four to build the brush, and rebuildToolbar
     * compares against them to decide which controls look selected.
     */
    public Tool tool = Tool.FOUNTAIN;
    /**
     * Packed ARGB. applyBrush uses only its three colour bytes; the brush alpha comes from the
     * tool instead.
     */
    public int inkColor = 0xFF111113;
    public SmoothingLevel smoothing = SmoothingLevel.NATURAL;
    /**
     * Kept in 0..1, the same range the pressure slider in rebuildToolbar is built with.
     */
    public float pressure = 1f;

    /**
     * Maps each Tool to a Float width in insertion order. Lookups in applyBrush and rebuildToolbar
     * fall back to a default when a tool has no entry.
     */
    public final LinkedHashMap brushWidths;

    /**
     * The list order is the order in which the tool buttons appear in the toolbar.
     */
    public static final List tools = CollectionsKt.listOf(new Pair[]{new Pair(Tool.FOUNTAIN, "Fountain"), new Pair(Tool.PEN, "Pen"), new Pair(Tool.MARKER, "Marker"), new Pair(Tool.HIGHLIGHTER, "Highlight"), new Pair(Tool.ERASER, "Eraser")});
    /**
     * Each pair is an ARGB colour and the swatch's content description. A swatch is highlighted
     * only when its int exactly equals inkColor, so a colour outside this list leaves every swatch
     * unselected.
     */
    public static final List inkColors = CollectionsKt.listOf(new Pair[]{new Pair(0xFF111113, "Ink black"), new Pair(0xFFFFFFFF, "White"), new Pair(0xFF1F4FA3, "Blue"), new Pair(0xFF9A3630, "Red"), new Pair(0xFF1F6B45, "Green"), new Pair(0xFFC8A415, "Yellow"), new Pair(0xFF6B4FA3, "Violet")});
    public static final List smoothingLevels = CollectionsKt.listOf(new Pair[]{new Pair(SmoothingLevel.OFF, "Off"), new Pair(SmoothingLevel.LIGHT, "Light"), new Pair(SmoothingLevel.NATURAL, "Natural"), new Pair(SmoothingLevel.STRONG, "Strong"), new Pair(SmoothingLevel.MAXIMUM, "Max")});

    /**
     * Fills brushWidths from the pair array. The loop bound of 5 is written by hand, so adding a
     * tool means changing both the array and the bound, or the new entry is skipped.
     */
    public MainActivity() {
        // Default stroke width per tool
        Pair[] widths = new Pair[]{new Pair(Tool.PEN, 2.4f), new Pair(Tool.FOUNTAIN, 3.2f), new Pair(Tool.MARKER, 6.0f), new Pair(Tool.HIGHLIGHTER, 18.0f), new Pair(Tool.ERASER, 18.0f)};
        // mapCapacity sizes the map so that five entries fit without a resize.
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(5));
        for (int i = 0; i < 5; i++) {
            Pair entry = widths[i];
            map.put(entry.getFirst(), entry.getSecond());
        }
        brushWidths = map;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427356);

        // Both views must be looked up after setContentView. Before that, findViewById has no
        // layout to search.
        this.ink = findViewById(2131230917);
        this.toolbar = findViewById(2131231143);

        this.ink.setOnStrokeFinished(new SettingsCallback(this, 0));

        // The toolbar is built before the first applyBrush call, so the InkView already has a
        // brush before the user can draw.
        rebuildToolbar();
        applyBrush();
    }

    /**
     * Builds the brush from the current state. For example, Blue 0xFF1F4FA3 gives r=0x1F (31),
     * g=0x4F (79) and b=0xA3 (163). The byte cast keeps the low 8 bits, so 163 is stored as -93.
     * Alpha is 102 of 255, about 40%, for the highlighter and fully opaque for every other tool.
     */
    public final void applyBrush() {
        // The highlighter is drawn translucent
        int alpha = this.tool == Tool.HIGHLIGHTER ? 102 : 255;

        // The eraser width is set on every call, whatever the current tool, falling back to 18 if
        // the map has no eraser entry.
        Float eraserWidth = (Float) this.brushWidths.get(Tool.ERASER);
        this.ink.setEraserWidth(eraserWidth != null ? eraserWidth.floatValue() : 18.0f);
        Float toolWidth = (Float) this.brushWidths.get(this.tool);
        this.ink.setBrush(new BrushSpec(this.tool, toolWidth != null ? toolWidth.floatValue() : 3.0f, (byte) ((this.inkColor >> 16) & 255), (byte) ((this.inkColor >> 8) & 255), (byte) (this.inkColor & 255), (byte) alpha, this.smoothing, StylusProfile.S_PEN, this.pressure));
    }

    /**
     * Rebuilds every control from scratch, in this order: tool buttons, colour swatches, Custom,
     * width, pressure, smoothing buttons, then PDF, Image, Undo and Clear. Dividers separate the
     * groups. Because selection is read from the fields, calling this again after a state change
     * refreshes the highlights.
     */
    public final void rebuildToolbar() {
        LinearLayout linearLayout = this.toolbar;
        // If onCreate has not yet assigned the toolbar, this throws an uninitialized-property
        // exception. The same check repeats before each use below.
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // Clearing first stops a rebuild from adding a second copy of every control.
        linearLayout.removeAllViews();
        for (Pair entry : (List<Pair>) tools) {
            Tool tool = (Tool) entry.getFirst();
            String label = (String) entry.getSecond();
            LinearLayout linearLayout2 = this.toolbar;
            if (linearLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                throw null;
            }
            // Tool buttons and smoothing buttons both use ToolChangeAction, told apart by the
            // trailing 0 here and 1 below.
            linearLayout2.addView(createToolButton(label, tool == this.tool, new ToolChangeAction(this, tool, 0)));
        }
        LinearLayout linearLayout3 = this.toolbar;
        if (linearLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        linearLayout3.addView(createDivider());
        for (Pair entry : (List<Pair>) inkColors) {
            int color = ((Number) entry.getFirst()).intValue();
            String label = (String) entry.getSecond();
            LinearLayout linearLayout4 = this.toolbar;
            if (linearLayout4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                throw null;
            }
            boolean selected = color == this.inkColor;
            ColourSetAction colourSetAction = new ColourSetAction(this, color);
            Button button = new Button(this);
            button.setContentDescription(label);
            // Swatches are 34dp circles rather than text buttons. A selected swatch gets a
            // thicker, coloured ring; the others get a thin, faint outline.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp(34), dp(34));
            layoutParams.setMarginEnd(dp(6));
            button.setLayoutParams(layoutParams);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setColor(color);
            gradientDrawable.setStroke(dp(selected ? 3 : 1), selected ? 0xFF1F4FA3 : 0x33000000);
            button.setBackground(gradientDrawable);
            button.setOnClickListener(new ClickRouter(4, colourSetAction));
            linearLayout4.addView(button);
        }
        LinearLayout linearLayout5 = this.toolbar;
        if (linearLayout5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // Custom is never drawn as selected, even when inkColor matches none of the swatches.
        linearLayout5.addView(createToolButton("Custom…", false, new ToolbarActionCallback(this, 1)));
        LinearLayout linearLayout6 = this.toolbar;
        if (linearLayout6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        linearLayout6.addView(createDivider());
        LinearLayout linearLayout7 = this.toolbar;
        if (linearLayout7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        linearLayout7.addView(createLabel("Width"));
        LinearLayout linearLayout8 = this.toolbar;
        if (linearLayout8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // The width slider covers 0.5 to 24, and a missing map entry starts it at 3.0. The
        // fountain's 3.2 becomes (3.2-0.5)/23.5*100 = 11.49, so the thumb starts at progress 11.
        Float width = (Float) this.brushWidths.get(this.tool);
        linearLayout8.addView(createSlider(width != null ? width.floatValue() : 3.0f, 0.5f, 24.0f, true, new SettingsCallback(this, 1)));
        LinearLayout linearLayout9 = this.toolbar;
        if (linearLayout9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        linearLayout9.addView(createDivider());
        LinearLayout linearLayout10 = this.toolbar;
        if (linearLayout10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        linearLayout10.addView(createLabel("Pressure"));
        LinearLayout linearLayout11 = this.toolbar;
        if (linearLayout11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // The pressure slider is disabled and dimmed while the highlighter is active.
        linearLayout11.addView(createSlider(this.pressure, 0.0f, 1.0f, this.tool != Tool.HIGHLIGHTER, new SettingsCallback(this, 2)));
        LinearLayout linearLayout12 = this.toolbar;
        if (linearLayout12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        linearLayout12.addView(createDivider());
        for (Pair entry : (List<Pair>) smoothingLevels) {
            SmoothingLevel smoothingLevel = (SmoothingLevel) entry.getFirst();
            String label = (String) entry.getSecond();
            LinearLayout linearLayout13 = this.toolbar;
            if (linearLayout13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                throw null;
            }
            linearLayout13.addView(createToolButton(label, smoothingLevel == this.smoothing, new ToolChangeAction(this, smoothingLevel, 1)));
        }
        LinearLayout linearLayout14 = this.toolbar;
        if (linearLayout14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        linearLayout14.addView(createDivider());
        LinearLayout linearLayout15 = this.toolbar;
        if (linearLayout15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // These buttons share ToolbarActionCallback. Only the integer (2, 3, 4, 0) sets them
        // apart.
        linearLayout15.addView(createToolButton("PDF", false, new ToolbarActionCallback(this, 2)));
        LinearLayout linearLayout16 = this.toolbar;
        if (linearLayout16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        linearLayout16.addView(createToolButton("Image", false, new ToolbarActionCallback(this, 3)));
        LinearLayout linearLayout17 = this.toolbar;
        if (linearLayout17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        linearLayout17.addView(createToolButton("Undo", false, new ToolbarActionCallback(this, 4)));
        LinearLayout linearLayout18 = this.toolbar;
        if (linearLayout18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        linearLayout18.addView(createToolButton("Clear", false, new ToolbarActionCallback(this, 0)));
    }

    /**
     * Builds a compact text button. Unselected buttons are drawn at 55% alpha rather than marked
     * any other way. Both minimum widths are zeroed, because Button and View each keep one, so the
     * button can shrink to fit its text.
     */
    public final Button createToolButton(String text, boolean selected, Function0 onClick) {
        Button button = new Button(this);
        button.setText(text);
        button.setAllCaps(false);
        button.setTextSize(13.0f);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setAlpha(selected ? 1.0f : 0.55f);
        int dp = dp(6);
        button.setPadding(dp(14), dp, dp(14), dp);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginEnd(dp(6));
        button.setLayoutParams(layoutParams);
        // The click listener wraps onClick in a ClickRouter with selector 5. Swatches use 4.
        button.setOnClickListener(new ClickRouter(5, onClick));
        return button;
    }

    /**
     * A 1dp-wide, 24dp-tall translucent grey bar, with more margin after it than before.
     */
    public final View createDivider() {
        View view = new View(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp(1), dp(24));
        layoutParams.setMarginStart(dp(6));
        layoutParams.setMarginEnd(dp(10));
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(0x22808080);
        return view;
    }

    /**
     * Converts dp to pixels and truncates toward zero. At density 2.75, dp(6) is 16.5, which
     * becomes 16. At density 0.75, dp(1) becomes 0.
     */
    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * A small, dimmed caption placed in front of each slider.
     */
    public final TextView createLabel(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(11.0f);
        textView.setAlpha(0.6f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginEnd(dp(4));
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Builds a 120dp slider with progress from 0 to 100. The listener receives min and max along
     * with onChange, so the value range stays with the slider.
     */
    public final SeekBar createSlider(float value, float min, float max, boolean enabled, Function1 onChange) {
        SeekBar seekBar = new SeekBar(this);
        seekBar.setMax(100);
        // Map the value onto the 0..100 progress range
        int progress = Math.min(Math.max((int) (((value - min) / (max - min)) * 100.0f), 0), 100);
        seekBar.setProgress(progress);
        seekBar.setEnabled(enabled);
        seekBar.setAlpha(enabled ? 1.0f : 0.4f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp(120), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginEnd(dp(6));
        seekBar.setLayoutParams(layoutParams);
        seekBar.setOnSeekBarChangeListener(new RangeSliderListener(onChange, min, max));
        return seekBar;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri data;
        ContentResolver contentResolver;
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled picks and results with no data URI are ignored.
        if (resultCode != RESULT_OK || intent == null || (data = intent.getData()) == null) {
            return;
        }
        if (requestCode == 1001) {
            try {
                // PdfRenderer needs a seekable file descriptor, so the picked content stream is
                // first copied into a cache file.
                File file = new File(getCacheDir(), "import.pdf");
                InputStream input = getContentResolver().openInputStream(data);
                if (input == null) {
                    showToast("Could not read that file");
                    return;
                }
                try {
                    OutputStream output = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        // Copies in 8 KB chunks until read returns -1. A read of 0 writes nothing
                        // and the loop continues.
                        for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
                            output.write(buffer, 0, read);
                        }
                    } catch (Throwable error) {
                        // closeFinally closes the stream and adds any close failure as a
                        // suppressed exception on the original error before it is rethrown.
                        CloseableKt.closeFinally(output, error);
                        throw error;
                    }
                    CloseableKt.closeFinally(output, null);
                } catch (Throwable error) {
                    CloseableKt.closeFinally(input, error);
                    throw error;
                }
                CloseableKt.closeFinally(input, null);
                ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                try {
                    PdfRenderer renderer = new PdfRenderer(descriptor);
                    try {
                        // An empty PDF closes the renderer and descriptor itself and returns
                        // early, skipping the closes below.
                        if (renderer.getPageCount() == 0) {
                            showToast("That PDF has no pages");
                            AutoCloseableKt.closeFinally(renderer, null);
                            CloseableKt.closeFinally(descriptor, null);
                            return;
                        }
                        PdfRenderer.Page page = renderer.openPage(0);
                        try {
                            InkView inkView = this.ink;
                            if (inkView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ink");
                                throw null;
                            }
                            // Scale the first page to the width of the canvas
                            float scale = (float) Math.max(inkView.getWidth(), 1) / page.getWidth();
                            int bitmapWidth = Math.max((int) (page.getWidth() * scale), 1);
                            int bitmapHeight = Math.max((int) (page.getHeight() * scale), 1);
                            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                            // The renderer leaves unpainted areas transparent, so the page needs a
                            // white ground behind it.
                            bitmap.eraseColor(Color.WHITE);
                            // With no clip and no transform, the page is scaled to fill the whole
                            // bitmap.
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            InkView inkView2 = this.ink;
                            if (inkView2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ink");
                                throw null;
                            }
                            inkView2.setBackdrop(bitmap);
                        } catch (Throwable error) {
                            AutoCloseableKt.closeFinally(page, error);
                            throw error;
                        }
                        AutoCloseableKt.closeFinally(page, null);
                        // Only page 1 is imported. The toast tells the user how many pages there
                        // were.
                        if (renderer.getPageCount() > 1) {
                            showToast("Imported page 1 of " + renderer.getPageCount());
                        }
                    } catch (Throwable error) {
                        AutoCloseableKt.closeFinally(renderer, error);
                        throw error;
                    }
                    AutoCloseableKt.closeFinally(renderer, null);
                } catch (Throwable error) {
                    CloseableKt.closeFinally(descriptor, error);
                    throw error;
                }
                CloseableKt.closeFinally(descriptor, null);
                // The cache copy is deleted only after the descriptor using it has closed.
                file.delete();
            } catch (Exception e) {
                showToast("Could not open that PDF");
                return;
            }
        }
        // A completed PDF import also reaches this check and returns here, because only code 1002
        // goes on to the image path.
        if (requestCode != 1002) {
            return;
        }
        try {
            contentResolver = getContentResolver();
        } catch (Exception e) {
            showToast("Could not open that image");
            return;
        }
        try {
            InputStream stream = contentResolver.openInputStream(data);
            // A null stream ends the image path with no toast.
            if (stream != null) {
                try {
                    // decodeStream returns null for data it cannot decode, which leads to the
                    // decode toast instead of a backdrop change.
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    if (bitmap != null) {
                        InkView inkView3 = this.ink;
                        if (inkView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ink");
                            throw null;
                        }
                        inkView3.setBackdrop(bitmap);
                    } else {
                        showToast("Could not decode that image");
                    }
                } catch (Throwable error) {
                    CloseableKt.closeFinally(stream, error);
                    throw error;
                }
                CloseableKt.closeFinally(stream, null);
            }
        } catch (Exception e) {
            showToast("Could not open that image");
        }
    }

    /**
     * Every error and status message in the activity goes through here as a short toast.
     */
    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
