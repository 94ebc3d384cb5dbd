/*
 * Immutable record of one user entry. It is built from a remote UserResponse by fromResponse,
 * which copies each field and attaches an entryId that the caller supplies.
 */
package co.dalleno.feed.data.source.local.model.entity

import androidx.annotation.Keep
import co.dalleno.feed.data.source.remote.model.UserResponse

@Keep
data class UserEntryEntity(
    val entryId: Long,
    val userId: String,
    val userTag: String?,
    val userName: String,
    val profileUrl: String?,
    val isLive: Boolean,
    val isNewbie: Boolean, // 신규 판매자 여부
    val followerCount: Int, // 팔로워 수
    val isMonthlySeller: Boolean,
    val categoryName: String?, // 카테고리 명
    val sellerGrade: Int?,
    val introduceText: String,
    val isFollowed: Boolean,
) {
    companion object {
        /**
         * Maps the response's unprefixed flags (live, newbie, monthlySeller, followed) onto the
         * is-named fields, and bio onto introduceText. The nullable userTag, profileUrl,
         * categoryName and sellerGrade pass through unchanged, so null stays null.
         */
        fun fromResponse(
            entryId: Long,
            response: UserResponse
        ): UserEntryEntity {
            return UserEntryEntity(
                entryId = entryId,
                userId = response.userId,
                userTag = response.userTag,
                userName = response.userName,
                profileUrl = response.profileUrl,
                isLive = response.live,
                isNewbie = response.newbie,
                followerCount = response.followerCount,
                isMonthlySeller = response.monthlySeller,
                categoryName = response.categoryName,
                sellerGrade = response.sellerGrade,
                introduceText = response.bio,
                isFollowed = response.followed
            )
        }
    }
}
