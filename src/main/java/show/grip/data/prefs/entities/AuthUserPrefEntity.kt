/*
 * Stores the user's profile in preferences; the no-argument constructor builds the placeholder
 * used as INVALID.
 */
package show.grip.data.prefs.entities

import androidx.annotation.Keep

import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType

@Keep
data class AuthUserPrefEntity(
    val userId: String,
    val userTag: String?,
    val userName: String,
    val userType: UserType,
    val profileUrl: String?,
    val active: Boolean,
    val birthYear: Int?,
    val gender: Gender,
    val smsAuth: Boolean,
    val apiLevel: Int?,
) {
    /**
     * Placeholder values are empty id and name, GUEST type, NOT_SET gender, inactive, no SMS auth,
     * and nulls elsewhere.
     */
    constructor() : this("", null, "", UserType.GUEST, null, false, null, Gender.NOT_SET, false, null)

    companion object {
        // Internal, so only this module can read it; AuthSessionPrefEntity uses it as its default
        // user.
        @JvmField
        internal val INVALID = AuthUserPrefEntity()
    }

    /**
     * Both flags come from userType alone.
     */
    val isInfluencer get() = this.userType.isInfluencer
    val isLoggedIn get() = this.userType.isLoggedIn
}
