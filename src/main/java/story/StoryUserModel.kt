/*
 * Holds a story's author, with an optional profile image and seller grade, plus follow and live
 * flags.
 */
package story

data class StoryUserModel(
    val userId: String,
    val userName: String,
    val profileUrl: String?,
    val sellerGrade: Int?,
    val isFollowed: Boolean,
    val isLive: Boolean,
)
