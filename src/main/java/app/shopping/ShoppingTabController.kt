/*
 * Forwards shopping tab updates to the repositories reached through holders that must be assigned
 * before any call.
 */
package app.shopping

import app.repository.holder.CacheRepositoryHolder
import app.repository.holder.LocalRepositoryHolder
import app.repository.holder.RemoteRepositoryHolder

class ShoppingTabController {
    /**
     * Each lateinit holder must be set before its matching method runs, or the read throws
     * UninitializedPropertyAccessException; shoppingTabSettings is never read here.
     */
    lateinit var updateShoppingTabLatestTimestamp: RemoteRepositoryHolder
    lateinit var updateShoppingTabUrl: CacheRepositoryHolder
    lateinit var shoppingTabSettings: LocalRepositoryHolder

    fun updateShoppingTabLatestTimestamp(timestamp: Long) {
        updateShoppingTabLatestTimestamp.repository.setTimeout(timestamp)
    }

    suspend fun updateShoppingTabUrl(url: String) {
        updateShoppingTabUrl.repository.send(url)
    }
}
