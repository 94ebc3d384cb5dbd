package app.selection

/** The first visible position of a list's visible range, or null when nothing shows. */
fun IntProgression.toPosition(): Int? = firstOrNull()
