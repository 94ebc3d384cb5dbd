/*
 * Authorization token response; with no values given it defaults to a guest with empty tokens and
 * zero expiry.
 */
package co.dalleno.token.data.source.remote.api.response

import androidx.annotation.Keep

@Keep
data class AuthorizeResponse(
    val refreshToken: String = "",
    val accessToken: String = "",
    val tokenType: String = "",
    val expiresIn: Long = 0L,
    val guest: Boolean = true,
)
