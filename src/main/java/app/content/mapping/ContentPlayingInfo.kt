/*
 * A snapshot of one content's playback state, and every field has a default value.
 */
package app.content.mapping

import show.grip.domain.model.ContentType

data class ContentPlayingInfo(
    val contentId: String = "",
    val isPlaying: Boolean = false,
    val isFinished: Boolean = false,
    val contentType: ContentType = ContentType.UNKNOWN
)
