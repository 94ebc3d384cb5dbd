package app.token

import app.auth.token2.TokenData
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

/**
 * The sign-in tokens: stored values as flows, a server refresh, and saving or clearing all four.
 */
interface TokenRepository {
    fun accessTokenFlow(): Flow<String>

    fun refreshTokenFlow(): Flow<String>

    fun tokenTypeFlow(): Flow<String>

    fun expireTimeFlow(): Flow<Duration>

    suspend fun refreshToken(serviceCode: String, refreshToken: String): TokenData

    suspend fun updateToken(accessToken: String, expiresIn: Long, refreshToken: String, tokenType: String)

    suspend fun clearToken()
}
