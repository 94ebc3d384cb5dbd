package tokens

import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

/**
 * The stored access token expiry, as a Duration since the epoch.
 */
fun interface ExpireTimeStore {
    fun expireTime(): Flow<Duration>
}
