package show.grip.presentation.contentplay

/**
 * A play or pause request for a content, as sent from the picture-in-picture action: [nextPlayState]
 * is the state to switch to.
 */
data class StatusEvent(val contentId: String, val nextPlayState: Boolean)
