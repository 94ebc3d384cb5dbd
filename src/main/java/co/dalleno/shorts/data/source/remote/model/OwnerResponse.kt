/*
 * Holds one user's profile fields, such as seller grade, follower count, bio and live and newbie
 * flags; every property defaults to an empty string, zero or false.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class OwnerResponse(
    val userId: String = "",
    val userTag: String = "",
    val userName: String = "",
    val profileUrl: String = "",
    val monthlySeller: Boolean = false,
    val live: Boolean = false,
    val followerCount: Long = 0,
    val categoryName: String = "",
    val sellerGrade: Int = 0,
    val bio: String = "",
    val newbie: Boolean = false,
)
