package user

import co.dalleno.common.type.UserType

/**
 * The app user's state as the feed's user flows emit it: the user's id and user type, whose
 * `isLoggedIn` is the signed-in flag (GUEST when signed out), as `MyUserEntity` stores them.
 */
data class UserState(
    val userId: String,
    val user: UserType,
)
