package uniffi.lumynotes_ffi

/** A stroke's shape: its outline polygon and its centreline, each as flat x,y pairs. */
data class Geometry(
    val outline: List<Float>,
    val centreline: List<Float>,
)
