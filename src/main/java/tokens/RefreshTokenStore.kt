package tokens

import kotlinx.coroutines.flow.Flow

/**
 * The stored refresh token.
 */
fun interface RefreshTokenStore {
    fun refreshToken(): Flow<String>
}
