package flipperimage

/**
 * One image of an image flipper: its position in the list and where it loads from.
 */
data class FlipperImage(
    val index: Int,
    val url: String,
)
