package tokens

/**
 * Clears the stored token data; TokenManager.clearToken calls it.
 */
fun interface ClearTokenStore {
    suspend fun clear()
}
