/*
 * Holds a user's profile values, where tag, profileUrl, birthYear and apiLevel are the only fields
 * that may be null.
 */
package app.launch

import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType

data class LaunchAuthUserData(
    val id: String,
    val tag: String?,
    val name: String,
    val type: UserType,
    val profileUrl: String?,
    val isActivated: Boolean,
    val birthYear: Int?,
    val gender: Gender,
    val isSmsAuthorized: Boolean,
    val apiLevel: Int?,
)
