package app.analytics2

/** The kind of content an analytics event is about. */
enum class ContentType { SHORTS }

/** Analytics events that [GripLogger.logEvent] sends. */
sealed class GripEvent {
    /** A move in a shorts list player from [startContentId] to [endContentId]; [contentId] is the shorts the list was opened on. */
    data class StartShortsEvent(
        val contentType: ContentType,
        val contentId: String,
        val startContentId: String,
        val endContentId: String,
    ) : GripEvent()
}
