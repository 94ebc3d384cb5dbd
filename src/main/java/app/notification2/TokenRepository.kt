package app.notification2

import kotlinx.coroutines.flow.Flow

interface TokenRepository {

   /**
    * syncFirebaseMessagingToken and registerFirebaseMessagingToken may throw; refreshToken only
    * updates the local cache.
    */
   suspend fun syncFirebaseMessagingToken()

   fun getTokenFlow(): Flow<String>

   suspend fun registerFirebaseMessagingToken(token: String)

   suspend fun refreshToken(token: String)
}
