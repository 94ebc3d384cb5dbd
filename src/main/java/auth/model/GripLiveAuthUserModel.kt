/*
 * An immutable record of an authenticated user's profile, device and verification fields.
 */
package auth.model

import live.grip.domain.user.model.GripLiveGender
import live.grip.domain.user.model.GripLiveUserType

internal data class GripLiveAuthUserModel (
    val birth: String,
    val deviceId: String,
    val gender: GripLiveGender,
    val profileUrl: String,
    val smsAuth: Boolean,
    val userId: String,
    val userName: String,
    val userTag: String,
    val userType: GripLiveUserType,
)
