/*
 * Holds a token, a refresh token and an expiry, where @JvmOverloads lets Java callers omit
 * trailing defaulted arguments.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class AuthTokenResponse @JvmOverloads constructor(
    val token : String = "",
    val refreshToken : String = "",
    val expireToken :Long = 0L
)
