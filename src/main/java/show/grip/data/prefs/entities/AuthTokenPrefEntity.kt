/*
 * Stores an access token, a refresh token and an expiry value for saving in preferences.
 */
package show.grip.data.prefs.entities

import androidx.annotation.Keep

@Keep
data class AuthTokenPrefEntity(
    val token: String,
    val refreshToken: String,
    val expireToken: Long,
) {
    /**
     * Empty strings and a zero expiry make up the EMPTY token.
     */
    constructor() : this("", "", 0L)

    companion object {
        @JvmField
        val EMPTY = AuthTokenPrefEntity()
    }
}
