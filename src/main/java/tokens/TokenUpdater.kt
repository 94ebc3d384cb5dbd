package tokens

/**
 * Stores the four parts of a token.
 */
fun interface TokenUpdater {
    suspend fun update(accessToken: String, expiresIn: Long, refreshToken: String, tokenType: String)
}
