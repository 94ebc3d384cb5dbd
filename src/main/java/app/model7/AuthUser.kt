/*
 * Holds one user's identity, profile and permission flags as an immutable value, with a
 * no-argument constructor that yields a blank default.
 */
package app.model7

import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType

data class AuthUser(
    val userId: String,
    val userTag: String?,
    val userName: String,
    val userType: UserType,
    val profileUrl: String?,
    val active: Boolean,
    val smsAuth: Boolean,
    val birthYear: Int?,
    val gender: Gender,
    val hasDebuggablePermission: Boolean
) {

    /**
     * Builds a placeholder user with an empty id and name, the GUEST type, gender NOT_SET and
     * every Boolean flag false.
     */
    constructor(): this(
        userId = "",
        userTag = null,
        userName = "",
        userType = UserType.GUEST,
        profileUrl = null,
        active = false,
        smsAuth = false,
        birthYear = null,
        gender = Gender.NOT_SET,
        hasDebuggablePermission = false
    )

}
