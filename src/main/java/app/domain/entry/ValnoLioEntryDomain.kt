/*
 * Immutable user profile card with a video, a scheme, and an optional profile image and seller
 * grade.
 */
package app.domain.entry

data class ValnoLioEntryDomain(
    val userId: String,
    val userTag: String,
    val userName: String,
    val profileUrl: String?,
    val introduction: String,
    val scheme: String,
    val videoUrl: String,
    val videoCoverUrl: String,
    val sellerGrade: Int?
)
