/*
 * Holds the auth tokens, their type and expiry; with every default used, an instance is a guest
 * with empty tokens and zero expiry.
 */
package co.dalleno.launch.data.source.remote.model.response

import androidx.annotation.Keep

@Keep data class LaunchAuthTokenResponse(
    val refreshToken: String = "",
    val accessToken: String = "",
    val tokenType: String = "",
    val expiresIn: Long = 0L,
    val guest: Boolean = true
)
