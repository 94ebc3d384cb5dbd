package token.datastore

import kotlinx.coroutines.flow.Flow

/**
 * Stores the sign-in tokens. Each flow emits the stored value and then every later change; a value
 * never stored reads as an empty string or zero.
 */
interface TokenDataStore {
    fun accessTokenFlow(): Flow<String>

    fun refreshTokenFlow(): Flow<String>

    fun tokenTypeFlow(): Flow<String>

    fun expireTimestampFlow(): Flow<Long>

    suspend fun saveAccessToken(accessToken: String)

    suspend fun saveExpiresIn(expiresIn: Long)

    suspend fun saveRefreshToken(refreshToken: String)

    suspend fun saveTokenType(tokenType: String)
}
