package show.grip.presentation.shared.widget.miniplayer

/**
 * How the player hosted by [MinifyLayout] is shown: not at all, full screen, or as the mini window.
 */
enum class ScaleMode {
    EMPTY,
    FULL,
    MINI,
}
