/*
 * Shorts listing value that keeps the view count and createdAt as Longs and allows a null
 * playbackUrl.
 */
package app.shorts.history

data class YourShortsResultData(
        val shortsId: String,
        val title: String,
        val userName: String,
        val profileUrl: String,
        val coverUrl: String,
        val playbackUrl: String?,
        val viewCount: Long,
        val createdAt: Long,
        val userId: String
) {
    /**
     * Empty companion, so that companion extensions can be declared on this type.
     */
    companion object
}
