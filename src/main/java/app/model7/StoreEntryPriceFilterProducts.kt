/*
 * A StoreEntry subtype carrying its id, viewId, optional title and price filters.
 */
package app.model7

import app.store.StoreEntry

data class StoreEntryPriceFilterProducts(
    override val id: String,
    override val viewId: String,
    val title: String?,
    val list: List<PriceFilterEntry>,
) : StoreEntry()
