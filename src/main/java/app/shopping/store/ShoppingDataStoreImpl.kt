/*
 * Stores a single shopping URL string in a preferences DataStore. Writes go through edit under one
 * lazily created key, and reads are wrapped in ShoppingUrlFlow, which reads that same key.
 */
package app.shopping.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow

class ShoppingDataStoreImpl(
    private val prefDataStore: DataStore<Preferences>,
) : ShoppingDataStore {
    /**
     * The key is built on first access and shared with ShoppingUrlFlow, so reads and writes always
     * use the same preference name.
     */
    val scope = lazy {
        stringPreferencesKey("shopping_url")
    }

    override fun getShoppingUrl(): Flow<String> {
        return ShoppingUrlFlow(prefDataStore.data, this)
    }

    override suspend fun setShoppingUrl(url: String) {
        // edit applies the change as one transaction and suspends until it is persisted.
        prefDataStore.edit {
            it[scope.value] = url
        }
    }
}
