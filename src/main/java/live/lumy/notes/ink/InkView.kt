/*
 * Draws a handwriting page: a paper fill, then either a backdrop bitmap or a ruled grid with one
 * margin line, then finished strokes, then the stroke being drawn. On ACTION_DOWN onTouchEvent
 * creates an InkEngine, and pushEvent feeds it batched samples on each move and on up. On
 * ACTION_UP the final outline goes into strokes unless the drag erased, and the engine's JSON goes
 * to onStrokeFinished. The engine field is the state shared with onDraw: it is non-null only
 * during a drag, and while set onDraw renders its predicted outline. Outlines are flat x,y float
 * arrays turned into one closed path.
 */
package live.lumy.notes.ink

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import uniffi.lumynotes_ffi.BrushSpec
import uniffi.lumynotes_ffi.InkEngine
import uniffi.lumynotes_ffi.PointerKind
import uniffi.lumynotes_ffi.Sample
import uniffi.lumynotes_ffi.SmoothingLevel
import uniffi.lumynotes_ffi.StylusProfile
import uniffi.lumynotes_ffi.Tool

class InkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * Set on ACTION_DOWN and cleared on up or cancel; onDraw draws the live stroke only while this
     * is non-null.
     */
    @JvmField var engine: InkEngine? = null
    /**
     * Event time of ACTION_DOWN; sample times are measured from it, so the first sample has tMs 0.
     */
    private var startTime = 0L
    /**
     * Tool of the current drag, which can be ERASER while brush is not (eraser tip or button), so
     * ACTION_UP checks this field rather than brush.
     */
    private var dragTool = Tool.FOUNTAIN
    /**
     * Drawn in list order, so later strokes land on top.
     */
    @JvmField val strokes = ArrayList<StrokeRecord>()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    /**
     * Reused by every buildPath call, so a returned path holds only until the next call; onDraw
     * draws each one at once.
     */
    private val path = Path()
    private val multiplyMode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
    private val paperPaint = Paint().apply { color = 0xFFFBFAF7.toInt() }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0x14000000
        strokeWidth = 1f
        style = Paint.Style.STROKE
    }
    private val marginPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0x18B4544C
        strokeWidth = 1f
        style = Paint.Style.STROKE
    }

    /**
     * Owned by this view: recycled on detach or when setBackdrop replaces it.
     */
    private var backdrop: Bitmap? = null

    /** Called with the finished stroke serialized as JSON. */
    var onStrokeFinished: ((String) -> Unit)? = null

    var brush: BrushSpec = BrushSpec(
        tool = Tool.FOUNTAIN,
        widthSlider = 3f,
        colorR = 0x11, colorG = 0x11, colorB = 0x13, colorA = 0xFF.toByte(),
        smoothing = SmoothingLevel.NATURAL,
        stylusProfile = StylusProfile.S_PEN,
        afterglow = 1f,
    )
    /**
     * Replaces the brush's widthSlider for erasing drags.
     */
    var eraserWidth: Float = 18f

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        isFocusable = true
    }

    /**
     * Prediction interval for the live stroke: 8 ms above 90 Hz, else 16 ms; with no display it
     * assumes 60 Hz, giving 16.
     */
    private val predictMs: Float
        get() = if ((display?.refreshRate ?: 60f) > 90f) 8f else 16f

    /**
     * Masking each byte with 0xFF before shifting drops sign extension: colorA 0xFF as a byte is
     * -1, and -1 and 0xFF is 255, shifted to 0xFF000000.
     */
    fun getBrushColor(): Int =
        (brush.colorA.toInt() and 0xFF shl 24) or
            (brush.colorR.toInt() and 0xFF shl 16) or
            (brush.colorG.toInt() and 0xFF shl 8) or
            (brush.colorB.toInt() and 0xFF)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        backdrop?.recycle()
        backdrop = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paperPaint)
        val bg = backdrop
        if (bg != null) {
            // Scaled to the view width only, so a 540x800 bitmap in a 1080-wide view fills
            // 1080x1600, cut off or leaving paper below.
            val scale = width.toFloat() / bg.width.toFloat()
            canvas.drawBitmap(
                bg,
                null,
                RectF(0f, 0f, width.toFloat(), bg.height.toFloat() * scale),
                null,
            )
        } else {
            // Rules every 32 dp from the top; the margin line sits at 64 dp when the view is wide
            // enough.
            val gap = 32f * resources.displayMetrics.density
            var y = gap
            while (y < height) {
                canvas.drawLine(0f, y, width.toFloat(), y, gridPaint)
                y += gap
            }
            val x = gap * 2
            if (x < width) {
                canvas.drawLine(x, 0f, x, height.toFloat(), marginPaint)
            }
        }
        for (s in strokes) {
            strokePaint.color = s.color
            // The paint is shared, so the blend mode must be set for every stroke, multiply for
            // highlighter strokes.
            strokePaint.xfermode = if (s.multiply) multiplyMode else null
            canvas.drawPath(buildPath(s.outline), strokePaint)
        }
        // Reset so the live stroke draws with normal blending.
        strokePaint.xfermode = null
        val e = engine
        if (e != null) {
            val geo = e.geometry(predictMs)
            // Six floats are three points, the fewest that enclose an area.
            if (geo.outline.size >= 6) {
                strokePaint.color = getBrushColor()
                canvas.drawPath(buildPath(FloatArray(geo.outline.size) { geo.outline[it] }), strokePaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Palm rejection: when any pointer is a stylus or eraser and the pointer at actionIndex is
        // a finger, the event is consumed and ignored.
        for (i in 0 until event.pointerCount) {
            val toolType = event.getToolType(i)
            if (toolType == MotionEvent.TOOL_TYPE_STYLUS || toolType == MotionEvent.TOOL_TYPE_ERASER) {
                val primary = event.getToolType(event.actionIndex)
                if (primary == MotionEvent.TOOL_TYPE_FINGER) return true // palm: ignore
                break
            }
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startTime = event.eventTime
                val eraserTip = event.getToolType(event.actionIndex) == MotionEvent.TOOL_TYPE_ERASER
                // Stylus primary button or secondary button erases for one drag.
                val buttonErase = (event.buttonState and MotionEvent.BUTTON_STYLUS_PRIMARY) != 0 ||
                    (event.buttonState and MotionEvent.BUTTON_SECONDARY) != 0
                // An erasing drag uses a copy of the brush, leaving brush itself unchanged for the
                // next drag.
                val active = if (eraserTip || buttonErase) {
                    brush.copy(tool = Tool.ERASER, widthSlider = eraserWidth)
                } else {
                    brush
                }
                dragTool = active.tool
                // Each drag gets a fresh engine, replacing any previous one.
                engine = InkEngine(active)
                pushEvent(event)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                pushEvent(event)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                pushEvent(event)
                engine?.let { e ->
                    val outline = e.geometry(0f).outline
                    // Final geometry is taken with no prediction; eraser drags are never stored.
                    if (outline.size >= 6 && dragTool != Tool.ERASER) {
                        // Color and multiply come from brush as it is at ACTION_UP, not at
                        // ACTION_DOWN.
                        strokes += StrokeRecord(
                            outline = FloatArray(outline.size) { outline[it] },
                            color = getBrushColor(),
                            multiply = brush.tool == Tool.HIGHLIGHTER,
                        )
                    }
                    // Reported even for eraser drags, whenever the engine returns JSON.
                    e.finishAsJson()?.let { onStrokeFinished?.invoke(it) }
                    engine = null
                    invalidate()
                }
            }
            // The stroke is dropped: nothing is stored or reported.
            MotionEvent.ACTION_CANCEL -> {
                engine?.cancel()
                engine = null
                invalidate()
            }
            else -> return false
        }
        return true
    }

    /**
     * Historical samples go first, oldest to newest, then the current one, all in one push; only
     * pointer 0 is read.
     */
    private fun pushEvent(event: MotionEvent) {
        val e = engine ?: return
        val samples = ArrayList<Sample>(event.historySize + 1)
        for (h in 0 until event.historySize) {
            samples.add(
                Sample(
                    x = event.getHistoricalX(0, h),
                    y = event.getHistoricalY(0, h),
                    pressure = event.getHistoricalPressure(0, h),
                    tilt = event.getHistoricalAxisValue(MotionEvent.AXIS_TILT, 0, h),
                    azimuth = event.getHistoricalAxisValue(MotionEvent.AXIS_ORIENTATION, 0, h),
                    tMs = (event.getHistoricalEventTime(h) - startTime).toFloat(),
                    kind = pointerKind(event),
                ),
            )
        }
        samples.add(
            Sample(
                x = event.x,
                y = event.y,
                pressure = event.pressure,
                tilt = event.getAxisValue(MotionEvent.AXIS_TILT, 0),
                azimuth = event.getAxisValue(MotionEvent.AXIS_ORIENTATION, 0),
                tMs = (event.eventTime - startTime).toFloat(),
                kind = pointerKind(event),
            ),
        )
        e.pushSamples(samples)
    }

    /**
     * Based on pointer 0, matching the samples pushEvent builds.
     */
    private fun pointerKind(event: MotionEvent): PointerKind =
        when (event.getToolType(0)) {
            MotionEvent.TOOL_TYPE_STYLUS -> PointerKind.PEN
            MotionEvent.TOOL_TYPE_ERASER -> PointerKind.ERASER
            MotionEvent.TOOL_TYPE_MOUSE -> PointerKind.MOUSE
            else -> PointerKind.FINGER
        }

    /**
     * Reads x,y pairs: [0,0, 10,0, 10,10] gives a closed triangle; under two points yields an
     * empty path, and a trailing odd float is ignored.
     */
    private fun buildPath(points: FloatArray): Path {
        path.rewind()
        if (points.size < 4) return path
        path.moveTo(points[0], points[1])
        var i = 2
        while (i + 1 < points.size) {
            path.lineTo(points[i], points[i + 1])
            i += 2
        }
        path.close()
        return path
    }

    /** Bitmap drawn under the ink, scaled to the view width. */
    fun setBackdrop(bitmap: Bitmap) {
        // The previous bitmap is recycled, unless it is the one handed in again, so callers must
        // not keep using it after handing in a new one.
        if (backdrop !== bitmap) backdrop?.recycle()
        backdrop = bitmap
        invalidate()
    }
}
