package live.lumy.notes;

import lists.Lists;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import ui.InputCallback;
import app.ui.RangeSliderListener;
import app.ui.ToolChangeAction;
import app.ui.ToolbarActionCallback;

import click.ClickRouter;

import base.BaseActivity;
import base.ContextListener;
import base.StateSaver;

import tuples.ValuePair;

import maps.Maps;

import savedstate.Registry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.List;

import streams.Closeables;

import live.lumy.notes.ink.InkView;

import functions.Action;
import functions.StrokeListener;

import checks.NullChecks;

import uniffi.lumynotes_ffi.BrushSpec;
import uniffi.lumynotes_ffi.SmoothingLevel;
import uniffi.lumynotes_ffi.StylusProfile;
import uniffi.lumynotes_ffi.Tool;

public final class MainActivity extends BaseActivity {
    public InkView ink;
    public LinearLayout toolbar;

    public Tool tool = Tool.FOUNTAIN;
    /**
     * The starting colour matches the first inkColors entry, so that swatch is selected on the
     * first build.
     */
    public int inkColor = 0xFF111113;
    public SmoothingLevel smoothing = SmoothingLevel.NATURAL;
    public float pressure = 1f;

    /**
     * This maps each tool to its own stroke width, so switching tools keeps each tool's last
     * width.
     */
    public final LinkedHashMap brushWidths;

    public static final List tools = Lists.listOf(new ValuePair[]{new ValuePair(Tool.FOUNTAIN, "Fountain"), new ValuePair(Tool.PEN, "Pen"), new ValuePair(Tool.MARKER, "Marker"), new ValuePair(Tool.HIGHLIGHTER, "Highlight"), new ValuePair(Tool.ERASER, "Eraser")});
    public static final List inkColors = Lists.listOf(new ValuePair[]{new ValuePair(0xFF111113, "Ink black"), new ValuePair(0xFFFFFFFF, "White"), new ValuePair(0xFF1F4FA3, "Blue"), new ValuePair(0xFF9A3630, "Red"), new ValuePair(0xFF1F6B45, "Green"), new ValuePair(0xFFC8A415, "Yellow"), new ValuePair(0xFF6B4FA3, "Violet")});
    public static final List smoothingLevels = Lists.listOf(new ValuePair[]{new ValuePair(SmoothingLevel.OFF, "Off"), new ValuePair(SmoothingLevel.LIGHT, "Light"), new ValuePair(SmoothingLevel.NATURAL, "Natural"), new ValuePair(SmoothingLevel.STRONG, "Strong"), new ValuePair(SmoothingLevel.MAXIMUM, "Max")});

    public MainActivity() {
        ((Registry) savedStateController.registry).registerProvider("androidx:appcompat", new StateSaver(this));
        addContextListener(new ContextListener(this));
        // Default stroke width per tool
        ValuePair[] widths = new ValuePair[]{new ValuePair(Tool.PEN, Float.valueOf(2.4f)), new ValuePair(Tool.FOUNTAIN, Float.valueOf(3.2f)), new ValuePair(Tool.MARKER, Float.valueOf(6.0f)), new ValuePair(Tool.HIGHLIGHTER, Float.valueOf(18.0f)), new ValuePair(Tool.ERASER, Float.valueOf(18.0f))};
        // The capacity is sized for the five entries. Insertion order is kept, though lookups are
        // only by tool.
        LinkedHashMap map = new LinkedHashMap<>(Maps.capacityFor(5));
        for (int i = 0; i < 5; i++) {
            ValuePair entry = widths[i];
            map.put(entry.first, entry.second);
        }
        brushWidths = map;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427356);

        this.ink = (InkView) findViewById(2131230917);
        this.toolbar = (LinearLayout) findViewById(2131231143);

        this.ink.setOnStrokeFinished(new InputCallback(this, 0));

        // The toolbar and the brush both read the ink and toolbar views, so they have to run after
        // those views are bound.
        rebuildToolbar();
        applyBrush();
    }

    public final void applyBrush() {
        // The highlighter is drawn translucent
        int alpha = this.tool == Tool.HIGHLIGHTER ? 102 : 255;

        Float eraserWidth = (Float) this.brushWidths.get(Tool.ERASER);
        // The eraser width is pushed on every call, whatever tool is active, so the view always
        // has a current eraser size.
        this.ink.setEraserWidth(eraserWidth != null ? eraserWidth.floatValue() : 18.0f);
        Float toolWidth = (Float) this.brushWidths.get(this.tool);
        // The colour is split into 8-bit red, green and blue channels. For example, 0xFF1F4FA3
        // gives 0x1F (31), 0x4F (79) and 0xA3 (163). The colour's own alpha byte is ignored;
        // opacity comes only from the tool. A tool with no entry in brushWidths falls back to
        // width 3.0.
        this.ink.setBrush(new BrushSpec(this.tool, toolWidth != null ? toolWidth.floatValue() : 3.0f, (byte) ((this.inkColor >> 16) & 255), (byte) ((this.inkColor >> 8) & 255), (byte) (this.inkColor & 255), (byte) alpha, this.smoothing, StylusProfile.S_PEN, this.pressure, null));
    }

    /**
     * This clears the toolbar and refills it from the current tool, colour, smoothing and
     * pressure. Any change to those fields needs a rebuild for the highlights and enabled states
     * to match. The order is tools, swatches, custom, width, pressure, smoothing, then file and
     * edit actions.
     */
    public final void rebuildToolbar() {
        LinearLayout linearLayout = this.toolbar;
        if (linearLayout == null) {
            NullChecks.throwUninitialized("toolbar");
            throw null;
        }
        linearLayout.removeAllViews();
        for (ValuePair entry : (List<ValuePair>) tools) {
            Tool tool = (Tool) entry.first;
            String label = (String) entry.second;
            LinearLayout linearLayout2 = this.toolbar;
            if (linearLayout2 == null) {
                NullChecks.throwUninitialized("toolbar");
                throw null;
            }
            linearLayout2.addView(createToolButton(label, tool == this.tool, new ToolChangeAction(this, tool, 0)));
        }
        LinearLayout linearLayout3 = this.toolbar;
        if (linearLayout3 == null) {
            NullChecks.throwUninitialized("toolbar");
            throw null;
        }
        linearLayout3.addView(createDivider());
        for (ValuePair entry : (List<ValuePair>) inkColors) {
            int color = ((Number) entry.first).intValue();
            String label = (String) entry.second;
            LinearLayout linearLayout4 = this.toolbar;
            if (linearLayout4 == null) {
                NullChecks.throwUninitialized("toolbar");
                throw null;
            }
            // Selection compares exact ARGB values. A custom colour that is not in inkColors
            // leaves no swatch highlighted.
            boolean selected = color == this.inkColor;
            ColourSetAction colourSetAction = new ColourSetAction(this, color);
            Button button = new Button(this);
            button.setContentDescription(label);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp(34), dp(34));
            layoutParams.setMarginEnd(dp(6));
            button.setLayoutParams(layoutParams);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(1);
            gradientDrawable.setColor(color);
            // The selected swatch gets a thicker blue ring. The others get a faint 1 dp outline so
            // that light swatches stay visible.
            gradientDrawable.setStroke(dp(selected ? 3 : 1), selected ? 0xFF1F4FA3 : 0x33000000);
            button.setBackground(gradientDrawable);
            button.setOnClickListener(new ClickRouter(4, colourSetAction));
            linearLayout4.addView(button);
        }
        LinearLayout linearLayout5 = this.toolbar;
        if (linearLayout5 == null) {
            NullChecks.throwUninitialized("toolbar");
            throw null;
        }
        linearLayout5.addView(createToolButton("Custom…", false, new ToolbarActionCallback(this, 1)));
        LinearLayout linearLayout6 = this.toolbar;
        if (linearLayout6 == null) {
            NullChecks.throwUninitialized("toolbar");
            throw null;
        }
        linearLayout6.addView(createDivider());
        LinearLayout linearLayout7 = this.toolbar;
        if (linearLayout7 == null) {
            NullChecks.throwUninitialized("toolbar");
            throw null;
        }
        linearLayout7.addView(createLabel("Width"));
        LinearLayout linearLayout8 = this.toolbar;
        if (linearLayout8 == null) {
            NullChecks.throwUninitialized("toolbar");
            throw null;
        }
        Float width = (Float) this.brushWidths.get(this.tool);
        // The width slider covers 0.5 to 24 for the current tool only. After a tool switch, the
        // toolbar has to be rebuilt to show that tool's stored width.
        linearLayout8.addView(createSlider(width != null ? width.floatValue() : 3.0f, 0.5f, 24.0f, true, new InputCallback(this, 1)));
        LinearLayout linearLayout9 = this.toolbar;
        if (linearLayout9 == null) {
            NullChecks.throwUninitialized("toolbar");
            throw null;
        }
        linearLayout9.addView(createDivider());
        LinearLayout linearLayout10 = this.toolbar;
        if (linearLayout10 == null) {
            NullChecks.throwUninitialized("toolbar");
            throw null;
        }
        linearLayout10.addView(createLabel("Pressure"));
        LinearLayout linearLayout11 = this.toolbar;
        if (linearLayout11 == null) {
            NullChecks.throwUninitialized("toolbar");
            throw null;
        }
        // The pressure slider is disabled for the highlighter, but its value is still kept.
        linearLayout11.addView(createSlider(this.pressure, 0.0f, 1.0f, this.tool != Tool.HIGHLIGHTER, new InputCallback(this, 2)));
        LinearLayout linearLayout12 = this.toolbar;
        if (linearLayout12 == null) {
            NullChecks.throwUninitialized("toolbar");
            throw null;
        }
        linearLayout12.addView(createDivider());
        for (ValuePair entry : (List<ValuePair>) smoothingLevels) {
            SmoothingLevel smoothingLevel = (SmoothingLevel) entry.first;
            String label = (String) entry.second;
            LinearLayout linearLayout13 = this.toolbar;
            if (linearLayout13 == null) {
                NullChecks.throwUninitialized("toolbar");
                throw null;
            }
            linearLayout13.addView(createToolButton(label, smoothingLevel == this.smoothing, new ToolChangeAction(this, smoothingLevel, 1)));
        }
        LinearLayout linearLayout14 = this.toolbar;
        if (linearLayout14 == null) {
            NullChecks.throwUninitialized("toolbar");
            throw null;
        }
        linearLayout14.addView(createDivider());
        LinearLayout linearLayout15 = this.toolbar;
        if (linearLayout15 == null) {
            NullChecks.throwUninitialized("toolbar");
            throw null;
        }
        linearLayout15.addView(createToolButton("PDF", false, new ToolbarActionCallback(this, 2)));
        LinearLayout linearLayout16 = this.toolbar;
        if (linearLayout16 == null) {
            NullChecks.throwUninitialized("toolbar");
            throw null;
        }
        linearLayout16.addView(createToolButton("Image", false, new ToolbarActionCallback(this, 3)));
        LinearLayout linearLayout17 = this.toolbar;
        if (linearLayout17 == null) {
            NullChecks.throwUninitialized("toolbar");
            throw null;
        }
        linearLayout17.addView(createToolButton("Undo", false, new ToolbarActionCallback(this, 4)));
        LinearLayout linearLayout18 = this.toolbar;
        if (linearLayout18 == null) {
            NullChecks.throwUninitialized("toolbar");
            throw null;
        }
        linearLayout18.addView(createToolButton("Clear", false, new ToolbarActionCallback(this, 0)));
    }

    public final Button createToolButton(String text, boolean selected, Action onClick) {
        Button button = new Button(this);
        button.setText(text);
        button.setAllCaps(false);
        button.setTextSize(13.0f);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        // Unselected buttons are dimmed instead of styled differently, which is the only selection
        // cue for text buttons.
        button.setAlpha(selected ? 1.0f : 0.55f);
        int dp = dp(6);
        button.setPadding(dp(14), dp, dp(14), dp);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMarginEnd(dp(6));
        button.setLayoutParams(layoutParams);
        button.setOnClickListener(new ClickRouter(5, onClick));
        return button;
    }

    public final View createDivider() {
        View view = new View(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp(1), dp(24));
        layoutParams.setMarginStart(dp(6));
        layoutParams.setMarginEnd(dp(10));
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(0x22808080);
        return view;
    }

    public final int dp(int i) {
        // The result is truncated toward zero. For example, at density 2.75, dp(6) is 16.5 px and
        // becomes 16.
        return (int) (i * getResources().getDisplayMetrics().density);
    }

    public final TextView createLabel(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(11.0f);
        textView.setAlpha(0.6f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMarginEnd(dp(4));
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    public final SeekBar createSlider(float value, float min, float max, boolean enabled, StrokeListener onChange) {
        SeekBar seekBar = new SeekBar(this);
        seekBar.setMax(100);
        // Map the value onto the 0..100 progress range
        int progress = Math.min(Math.max((int) (((value - min) / (max - min)) * 100.0f), 0), 100);
        seekBar.setProgress(progress);
        seekBar.setEnabled(enabled);
        seekBar.setAlpha(enabled ? 1.0f : 0.4f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp(120), -2);
        layoutParams.setMarginEnd(dp(6));
        seekBar.setLayoutParams(layoutParams);
        seekBar.setOnSeekBarChangeListener(new RangeSliderListener(onChange, min, max));
        return seekBar;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        Uri data;
        ContentResolver contentResolver;
        super.onActivityResult(i, i2, intent);
        // -1 is RESULT_OK. Cancelled picks and results with no data URI are ignored.
        if (i2 != -1 || intent == null || (data = intent.getData()) == null) {
            return;
        }
        if (i == 1001) {
            try {
                // PdfRenderer needs a seekable file descriptor, so the content stream is first
                // copied into a file in the cache directory. Each import overwrites the same file
                // name.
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
                        for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
                            output.write(buffer, 0, read);
                        }
                    } catch (Throwable error) {
                        Closeables.closeStream(output, error);
                        throw error;
                    }
                    Closeables.closeStream(output, null);
                } catch (Throwable error) {
                    Closeables.closeStream(input, error);
                    throw error;
                }
                Closeables.closeStream(input, null);
                // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY
                ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, 268435456);
                try {
                    PdfRenderer renderer = new PdfRenderer(descriptor);
                    try {
                        // This early return skips the close calls further down, so the renderer
                        // and the descriptor are closed here first.
                        if (renderer.getPageCount() == 0) {
                            showToast("That PDF has no pages");
                            Closeables.closeResource(renderer, null);
                            Closeables.closeStream(descriptor, null);
                            return;
                        }
                        PdfRenderer.Page page = renderer.openPage(0);
                        try {
                            InkView inkView = this.ink;
                            if (inkView == null) {
                                NullChecks.throwUninitialized("ink");
                                throw null;
                            }
                            // Scale the first page to the width of the canvas
                            float width = (float) Math.max(inkView.getWidth(), 1) / page.getWidth();
                            int bitmapWidth = Math.max((int) (page.getWidth() * width), 1);
                            int bitmapHeight = Math.max((int) (page.getHeight() * width), 1);
                            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                            NullChecks.checkNotNull("createBitmap(...)", bitmap);
                            // -1 is opaque white. The renderer leaves unpainted areas transparent,
                            // so the page needs a white ground behind it.
                            bitmap.eraseColor(-1);
                            // Mode 1 is PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY.
                            page.render(bitmap, null, null, 1);
                            InkView inkView2 = this.ink;
                            if (inkView2 == null) {
                                NullChecks.throwUninitialized("ink");
                                throw null;
                            }
                            inkView2.setBackdrop(bitmap);
                        } catch (Throwable error) {
                            Closeables.closeResource(page, error);
                            throw error;
                        }
                        Closeables.closeResource(page, null);
                        // The page count is still read from the renderer here, because the
                        // renderer stays open until the close below.
                        if (renderer.getPageCount() > 1) {
                            showToast("Imported page 1 of " + renderer.getPageCount());
                        }
                    } catch (Throwable error) {
                        Closeables.closeResource(renderer, error);
                        throw error;
                    }
                    Closeables.closeResource(renderer, null);
                } catch (Throwable error) {
                    Closeables.closeStream(descriptor, error);
                    throw error;
                }
                Closeables.closeStream(descriptor, null);
                // The temporary copy is deleted only after the descriptor is closed, and only when
                // the import succeeded.
                file.delete();
            } catch (Exception e) {
                showToast("Could not open that PDF");
                return;
            }
        }
        // A PDF request, code 1001, also reaches this point and returns here, because only code
        // 1002 goes on to load an image.
        if (i != 1002) {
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
            if (stream != null) {
                try {
                    // decodeStream returns null for data it cannot decode, so that case gets its
                    // own message instead of an exception.
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    if (bitmap != null) {
                        InkView inkView3 = this.ink;
                        if (inkView3 == null) {
                            NullChecks.throwUninitialized("ink");
                            throw null;
                        }
                        inkView3.setBackdrop(bitmap);
                    } else {
                        showToast("Could not decode that image");
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        Closeables.closeStream(stream, error);
                        throw rethrown;
                    }
                }
                Closeables.closeStream(stream, null);
            }
        } catch (Exception e) {
            showToast("Could not open that image");
        }
    }

    public final void showToast(String message) {
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, message, 0).show();
    }
}
