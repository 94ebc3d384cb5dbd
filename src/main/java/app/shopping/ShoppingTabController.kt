package app.shopping

import app.repository.holder.CacheRepositoryHolder
import app.repository.holder.LocalRepositoryHolder
import app.repository.holder.RemoteRepositoryHolder

/**
 * All three holders are lateinit, so calling either method before its holder is assigned throws
 * UninitializedPropertyAccessException.
 */
class ShoppingTabController {
    lateinit var updateShoppingTabLatestTimestamp: RemoteRepositoryHolder
    lateinit var updateShoppingTabUrl: CacheRepositoryHolder
    lateinit var shoppingTabSettings: LocalRepositoryHolder

    fun updateLatestTimestamp(timestamp: Long) {
        updateShoppingTabLatestTimestamp.repository.saveLatestTimestamp(timestamp)
    }

    /**
     * Unlike the timestamp save, saving the url suspends, so it can only be called from a
     * coroutine.
     */
    suspend fun updateUrl(url: String) {
        updateShoppingTabUrl.repository.saveUrl(url)
    }
}
