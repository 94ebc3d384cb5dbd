/*
 * Response holding an expiry duration; a missing value defaults to zero.
 */
package co.dalleno.auth.data.source.remote.api.response

import androidx.annotation.Keep

@Keep
data class AuthorizeCodeExpireTimeResponse(
    val expiresIn: Long = 0L,
)
