/*
 * Token response; absent fields default to empty strings, zero expiry and guest set true.
 */
package co.dalleno.auth.data.source.remote.api.response

import androidx.annotation.Keep

@Keep
data class AuthorizeResponse(
    val refreshToken: String = "",
    val accessToken: String = "",
    val tokenType: String = "",
    val expiresIn: Long = 0L,
    val guest: Boolean = true
)
