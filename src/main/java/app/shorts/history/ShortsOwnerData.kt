/*
 * Immutable value holding an owner's profile, counts and flags; as a data class, equality compares
 * all eleven properties.
 */
package app.shorts.history

data class ShortsOwnerData(
    val userId: String,
    val userTag: String,
    val userName: String,
    val profileUrl: String,
    val monthlySeller: Boolean,
    val live: Boolean,
    val followerCount: Long,
    val categoryName: String,
    val sellerGrade: Int,
    val bio: String,
    val newbie: Boolean
)
