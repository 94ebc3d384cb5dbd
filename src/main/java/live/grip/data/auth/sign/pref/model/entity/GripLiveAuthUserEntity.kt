/*
 * Holds a stored signed-in user's profile and copies it field by field into the auth user model,
 * passing every value through unchanged.
 */
package live.grip.data.auth.sign.pref.model.entity

import androidx.annotation.Keep
import auth.model.GripLiveAuthUserModel
import live.grip.domain.user.model.GripLiveGender
import live.grip.domain.user.model.GripLiveUserType

/**
 * Every property has a default, so a no-argument construction yields a guest with empty strings,
 * no SMS auth and gender NOT_SET.
 */
@Keep
data class GripLiveAuthUserEntity @JvmOverloads constructor(
    val birth: String = "",
    val deviceId: String = "",
    val gender: GripLiveGender = GripLiveGender.NOT_SET,
    val profileUrl: String = "",
    val smsAuth: Boolean = false,
    val userId: String = "",
    val userName: String = "",
    val userTag: String = "",
    val userType: GripLiveUserType = GripLiveUserType.GUEST
) {
    /**
     * Internal, so only this module can call it.
     */
    internal fun toAuthUserModel(): GripLiveAuthUserModel {
        return GripLiveAuthUserModel(
            birth = this.birth,
            deviceId = this.deviceId,
            gender = this.gender,
            profileUrl = this.profileUrl,
            smsAuth = this.smsAuth,
            userId = this.userId,
            userName = this.userName,
            userTag = this.userTag,
            userType = this.userType
        )
    }
}
