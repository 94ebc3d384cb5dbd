/*
 * Holds a user profile with introduction text, a scheme string, and video and cover URLs.
 */
package app.feed.entry

data class ValnoLioEntryData(
    val userId: String,
    val userTag: String,
    val userName: String,
    val profileUrl: String?,
    val introduction: String,
    val scheme: String,
    val videoUrl: String,
    val videoCoverUrl: String,
    val sellerGrade: Int?,
)
