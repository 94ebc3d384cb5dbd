/*
 * Immutable value for one shorts result. playbackUrl is its only nullable field, so readers must
 * handle a missing URL.
 */
package app.shorts.domain

/**
 * 숏폼 결과 도메인 (Domain Layer)
 */
data class YourShortsResultDomain(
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
    companion object
}
