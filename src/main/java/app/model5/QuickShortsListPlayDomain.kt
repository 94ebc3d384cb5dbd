/*
 * Carries the starting short, cover image and an optional user id and comment sequence for quick
 * shorts playback.
 */
package app.model5

data class QuickShortsListPlayDomain(
    val initialShortsId: String,
    val coverUrl: String,
    val userId: String?,
    val commentSeq: Long?,
)
