/*
 * Holds the user part of a token-info response as an immutable data class in which every field has
 * a default, so an absent value becomes an empty string, zero, false or a fixed enum constant
 * rather than null.
 */
package live.grip.data.auth.token.model.response.tokeninfo

import androidx.annotation.Keep
import live.grip.domain.user.model.GripLiveGender
import live.grip.domain.user.model.GripLiveUserStatusType
import live.grip.domain.user.model.GripLiveUserType

/**
 * Keep guards the class and its members from removal or renaming by code shrinking, and
 * JvmOverloads gives Java callers constructors that fill in the defaults, including a no-argument
 * one.
 */
@Keep
data class GripLiveTokenInfoUserResponse @JvmOverloads constructor(
    val adultAuth: Boolean = false,
    val adultAuthorizedAt: String = "",
    val apiLevel: Int = 0,
    val birth: String = "",
    val createdAt: String = "",
    val email: String = "",
    val emailAuth: Boolean = false,
    val firstPurchasedAt: String = "",
    val followingCount: Int = 0,
    val gender: GripLiveGender = GripLiveGender.NOT_SET,
    val joinAt: String = "",
    val lastLoginAt: String = "",
    val lastPurchasedAt: String = "",
    val lastUserNameAt: String = "",
    val modifiedAt: String = "",
    val notiCount: Int = 0,
    val phoneNumber: String = "",
    val profilePath: String = "",
    val punished: Boolean = false,
    val smsAuth: Boolean = false,
    val userId: String = "",
    val userName: String = "",
    val userSeq: Long = 0,
    val userStatus: GripLiveUserStatusType = GripLiveUserStatusType.NORMAL,
    val userTag: String = "",
    val userType: GripLiveUserType = GripLiveUserType.GUEST,

)
