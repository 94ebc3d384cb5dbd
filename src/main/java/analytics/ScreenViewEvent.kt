package analytics

/** A screen shown to the user, logged as Firebase's screen_view. */
data class ScreenViewEvent(
    val screenName: String,
    val screenClass: String,
)
