/*
 * Holds access and refresh tokens, their type and expiry; the no-argument constructor fills empty
 * strings and zero.
 */
package app.auth.token2

import app.resources.ResourceSupplier

data class TokenData(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val expiresIn: Long,
) {
    companion object {
        val EMPTY_STATE = lazy(ResourceSupplier(1))
    }

    constructor() : this("", "", "", 0L)
}
