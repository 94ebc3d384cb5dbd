/*
 * Holds one shorts owner's profile as an immutable value. Unlike ShortsEntity, it has no defaults,
 * so every field must be given.
 */
package co.dalleno.shorts.data.source.local.model

import androidx.annotation.Keep

@Keep
data class ShortsOwnerEntity(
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
    val newbie: Boolean,
) {
    companion object
}
