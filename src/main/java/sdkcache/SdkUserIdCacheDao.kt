package sdkcache

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the SDK user id in memory; it starts as null, and updated is set by each write until a
 * reader takes the update.
 */
class SdkUserIdCacheDao {
    val stateFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val updated = AtomicBoolean(false)
}
