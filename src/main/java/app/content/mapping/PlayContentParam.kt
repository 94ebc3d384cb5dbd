package app.content.mapping

/**
 * A content id together with whether it should be played.
 */
data class PlayContentParam(val contentId: String, val play: Boolean)
