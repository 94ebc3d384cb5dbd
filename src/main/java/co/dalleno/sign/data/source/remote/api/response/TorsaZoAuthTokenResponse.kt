/*
 * Holds an access and refresh token pair from remote JSON; guest defaults to true when absent.
 */
package co.dalleno.sign.data.source.remote.api.response

import androidx.annotation.Keep

@Keep
data class TorsaZoAuthTokenResponse(
    val refreshToken: String = "",
    val accessToken: String = "",
    val tokenType: String = "",
    val expiresIn: Long = 0,
    val guest: Boolean = true,
)
