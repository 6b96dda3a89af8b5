package uniffi.lumynotes_ffi

/** One input point of a stroke; tMs counts from the stroke's first touch. */
data class Sample(
    val x: Float,
    val y: Float,
    val pressure: Float,
    val tilt: Float,
    val azimuth: Float,
    val tMs: Float,
    val kind: PointerKind,
)
