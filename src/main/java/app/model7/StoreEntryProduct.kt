package app.model7

import app.store.StoreModularEntry

/**
 * Wraps a single ProductEntry as a store modular entry, with an id and view id.
 */
data class StoreEntryProduct(
    val id: String,
    val viewId: String,
    val product: ProductEntry,
) : StoreModularEntry() {
    init {
        // Ensures SequenceManager's companion object is initialized
        SequenceManager.Companion
    }
}
