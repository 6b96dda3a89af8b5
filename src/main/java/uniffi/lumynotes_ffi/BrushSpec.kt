package uniffi.lumynotes_ffi

/** The brush an engine draws one stroke with; the colour channels are raw unsigned bytes. */
data class BrushSpec(
    val tool: Tool,
    val widthSlider: Float,
    val colorR: Byte,
    val colorG: Byte,
    val colorB: Byte,
    val colorA: Byte,
    val smoothing: SmoothingLevel,
    val stylusProfile: StylusProfile,
    val afterglow: Float,
)
