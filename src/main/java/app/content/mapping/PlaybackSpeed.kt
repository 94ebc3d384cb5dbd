package app.content.mapping

/**
 * The player's playback speeds, in the order show.grip.mapping.BooleanSupplierFunction reads them by
 * ordinal (1x, 1.5x, 2x, 3x, 8x). The click logs send a speed's text ("1x") as both its id and its label.
 */
enum class PlaybackSpeed(val id: String, val label: String) {
    SPEED_1X("1x", "1x"),
    SPEED_1_5X("1.5x", "1.5x"),
    SPEED_2X("2x", "2x"),
    SPEED_3X("3x", "3x"),
    SPEED_8X("8x", "8x"),
}
