package live.lumy.notes.ink

/** A kept stroke: its outline as flat x,y pairs, its ARGB colour, and whether it is multiplied. */
class StrokeRecord(val outline: FloatArray, val color: Int, val multiply: Boolean)
