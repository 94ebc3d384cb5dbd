package app.model7

import app.store.StoreModularEntry

/**
 * Unlike the other product entries, this list holds PriceFilterEntry items rather than
 * ProductEntry items.
 */
data class StoreEntryPriceFilterProducts(
    val id: String,
    val viewId: String,
    val title: String?,
    val list: List<PriceFilterEntry>,
) : StoreModularEntry() {
    init {
        // Ensures SequenceManager's companion object is initialized
        SequenceManager.Companion
    }
}
