/*
 * Holds a story author's profile; profileUrl and sellerGrade may be null.
 */
package app.story.domain

data class StoryUserDomain(
    val userId: String,
    val userName: String,
    val profileUrl: String?,
    val sellerGrade: Int?,
    val isFollow: Boolean,
    val isLive: Boolean,
)
