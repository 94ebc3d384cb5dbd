/*
 * Immutable value holding one shorts history entry: the clip, its counters and duration, and
 * uploader details.
 */
package app.shorts.domain

/**
 * 숏폼 히스토리 도메인 모델 (Domain Layer)
 */
data class ShortsHistoryDomain(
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
) {
    /**
     * The companion is empty, so extension factories can be declared on it.
     */
    companion object
}
