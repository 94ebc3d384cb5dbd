package app.sdkid

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import sdkcache.SdkUserIdCacheDao

/**
 * Concrete [ScreenState] (the SDK user id store) backed by [SdkUserIdCacheDao].
 *
 * - `state` exposes the cached id as a read-only `StateFlow`.
 * - `getIfUpdated()` returns the id on the first call after a write,
 *   and `null` on every subsequent call until a new write happens.
 * - `get()` returns the current id.
 */
class SdkUserIdStoreImpl(
    private val sdkUserIdCacheDao: SdkUserIdCacheDao,
) : ScreenState {

    /**
     * Each read wraps the shared flow anew; collectors observe writes made through set.
     */
    override fun getState(): StateFlow<String?> = sdkUserIdCacheDao.stateFlow.asStateFlow()

    /**
     * compareAndSet makes the flag reset atomic, so two concurrent callers cannot both receive the
     * same update.
     */
    override fun getIfUpdated(): String? =
        if (sdkUserIdCacheDao.updated.compareAndSet(true, false)) sdkUserIdCacheDao.stateFlow.value else null

    /**
     * Value is written before the flag, so a reader who sees the flag set also sees the new id.
     */
    override fun set(sdkUserId: String) {
        sdkUserIdCacheDao.stateFlow.value = sdkUserId
        sdkUserIdCacheDao.updated.set(true)
    }

    override fun get(): String? = sdkUserIdCacheDao.stateFlow.value
}
