package app.shopping.store

import kotlinx.coroutines.flow.Flow

/**
 * The shopping tab URL kept in preferences.
 */
interface ShoppingDataStore {
    fun getShoppingUrl(): Flow<String>

    suspend fun setShoppingUrl(url: String)
}
