package app.model7

import app.store.StoreModularEntry

/**
 * A titled list of new products, kept as its own entry type beside the other store modular
 * entries.
 */
data class StoreEntryNewProducts(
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
