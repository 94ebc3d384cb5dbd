package app.auth5

import live.grip.domain.user.model.GripLiveUserStatusType
import live.grip.domain.user.model.GripLiveUserType

/**
 * What the token-info call tells about the signed-in user, with the access token the web bridge
 * hands back to the page. The response carries no token of its own, so it stays empty until a
 * caller puts the issued one in.
 */
data class TokenInfo(
    val accessToken: String = "",
    val userType: GripLiveUserType,
    val userStatus: GripLiveUserStatusType,
) {
    /** Any user type above guest counts as signed in. */
    fun isLoggedIn(): Boolean = userType.isSignedIn
}
