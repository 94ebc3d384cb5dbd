/*
 * Holds the expiry of an authorization code as a Long, which defaults to 0 when absent.
 */
package co.dalleno.sign.data.source.remote.api.signin.response

import androidx.annotation.Keep

@Keep
data class AuthorizeCodeExpireTimeResponse(
    val expiredAt: Long = 0
)
