package app.model7

import app.store.StoreModularEntry

/**
 * Holds a titled product list with its own id and view id, placed as one entry among other store
 * modular entries.
 */
data class StoreEntryHistoryProducts(
    val id: String,
    val viewId: String,
    val title: String?,
    val list: List<ProductEntry>,
) : StoreModularEntry() {
    init {
        // Ensures SequenceManager's companion object is initialized
        SequenceManager.Companion
    }
}
