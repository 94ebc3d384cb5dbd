package app.shorts.model

/**
 * The player page's video overlay state, as ShortsViewModel sets it: swipe guide, error, the time
 * of the last resume, the controller and whether the video has loaded.
 */
data class ShortsVideoState(
    val isOnBoardingOverlayVisible: Boolean = false,
    val isError: Boolean = false,
    val resumedAt: Long? = null,
    val isControllerVisible: Boolean = false,
    val isLoaded: Boolean = false,
)
