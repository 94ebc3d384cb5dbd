/*
 * Carries the starting short and its cover image for playback from history.
 */
package app.model5

data class ShortsHistoryListPlayDomain(
    val initialShortsId: String,
    val coverUrl: String
)
