/*
 * Holds one TokenRepository reference, exposed as a read-only property.
 */
package app.auth.token3

import app.auth.token.TokenRepository

class TokenRepositoryHolder(
    val tokenRepository: TokenRepository
)
