/*
 * Holds the fields returned by sign-in. Each field has a default, and @JvmOverloads also generates
 * a no-argument constructor for Java callers, so missing values fall back to empty strings, false,
 * NOT_SET or GUEST.
 */
package live.grip.data.auth.sign.model.response

import androidx.annotation.Keep
import live.grip.data.auth.sign.pref.model.entity.GripLiveAuthUserEntity
import live.grip.domain.user.model.GripLiveGender
import live.grip.domain.user.model.GripLiveUserType

@Keep
data class GripLiveSignInResponse @JvmOverloads constructor(
    val authorizeCode: String = "",
    val birth: String = "",
    val deviceId: String = "",
    val gender: GripLiveGender = GripLiveGender.NOT_SET,
    val profileUrl: String = "",
    val smsAuth: Boolean = false,
    val userId: String = "",
    val userName: String = "",
    val userTag: String = "",
    val userType: GripLiveUserType = GripLiveUserType.GUEST,
) {
    /**
     * Copies every field except authorizeCode, passed by position, so this order must match the
     * parameter order of GripLiveAuthUserEntity's constructor.
     */
    fun toAuthUserEntity(): GripLiveAuthUserEntity = GripLiveAuthUserEntity(
        this.birth,
        this.deviceId,
        this.gender,
        this.profileUrl,
        this.smsAuth,
        this.userId,
        this.userName,
        this.userTag,
        this.userType,
    )
}
