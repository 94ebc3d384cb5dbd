/*
 * Immutable holder for a user record from a response; @JvmOverloads gives Java callers
 * constructors that let trailing fields fall back to defaults.
 */
package live.grip.data.launch.model.response

import androidx.annotation.Keep
import live.grip.domain.user.model.GripLiveGender
import live.grip.domain.user.model.GripLiveUserType

/**
 * With no arguments the record is an inactive, non-live guest with NOT_SET gender and null tag,
 * profile URL and birth year.
 */
@Keep
data class GripLiveUserResponse @JvmOverloads constructor(
    val userId: String = "",
    val userTag: String? = null,
    val userName: String = "",
    val userType: GripLiveUserType = GripLiveUserType.GUEST,
    val profileUrl: String? = null,
    val active: Boolean = false,
    val live: Boolean = false,
    val birthYear: Int? = null,
    val gender: GripLiveGender = GripLiveGender.NOT_SET,
    val smsAuth: Boolean = false
)
