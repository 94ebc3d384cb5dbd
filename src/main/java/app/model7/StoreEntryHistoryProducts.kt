/*
 * A StoreEntry subtype carrying its id, viewId, optional title and product list.
 */
package app.model7

import app.store.StoreEntry

data class StoreEntryHistoryProducts(
    override val id: String,
    override val viewId: String,
    val title: String?,
    val list: List<ProductEntry>,
) : StoreEntry()
