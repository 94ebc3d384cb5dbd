/*
 * Holds the profile shown with a feed entry; both shorts and story entries build it positionally
 * from the view's user entity.
 */
package app.feed.entry

data class UserEntryData(
    val userId: String,
    val userTag: String?,
    val userName: String,
    val profileUrl: String?,
    val isMonthlySeller: Boolean,
    val isLive: Boolean,
    val followerCount: Int,
    val categoryName: String?,
    val sellerGrade: Int?,
    val introduceText: String,
    val isNewbie: Boolean,
    val isFollowed: Boolean,
)
