/*
 * Flat list-item model copied from a shorts history domain object, plus a title with its line
 * breaks turned into spaces.
 */
package shorts.history

import app.shorts.domain.ShortsHistoryDomain

data class ShortsHistoryListItem(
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
    val profileUrl: String,
) {
    /**
     * Computed once per construction, and only "\n" is replaced, so "a\nb" becomes "a b" while a
     * "\r" stays. It is not a constructor field, so equals, hashCode and toString ignore it, but
     * copy recomputes it from the new title.
     */
    val titleOneLine = title.replace("\n", " ")

    companion object {
        /** Copies the domain item field for field. */
        fun of(domain: ShortsHistoryDomain) = ShortsHistoryListItem(
            shortsId = domain.shortsId,
            title = domain.title,
            coverUrl = domain.coverUrl,
            playbackUrl = domain.playbackUrl,
            viewCount = domain.viewCount,
            likeCount = domain.likeCount,
            duration = domain.duration,
            createdAt = domain.createdAt,
            userId = domain.userId,
            userName = domain.userName,
            profileUrl = domain.profileUrl,
        )
    }
}
