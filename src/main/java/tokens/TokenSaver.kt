package tokens

import kotlinx.coroutines.flow.Flow

/**
 * Held by TokenManager; gives the saved access token (TokenManager.getAccessToken).
 */
interface TokenSaver {
    fun accessToken(): Flow<String>
}
