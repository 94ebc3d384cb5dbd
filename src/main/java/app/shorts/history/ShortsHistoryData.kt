/*
 * Holds one shorts entry for a history list: its media URLs, view and like counts, duration and
 * author.
 */
package app.shorts.history

data class ShortsHistoryData(
    val shortsId: String,
    val title: String,
    val coverUrl: String,
    val playbackUrl: String,
    val viewCount: Long,
    val likeCount: Long,
    val duration: Long,
    val createdAt: Long,
    val userId: String,
    val userName: String,
    val profileUrl: String
)
