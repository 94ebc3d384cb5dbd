/*
 * Models a store entry with an optional heading and a list of product entries.
 */
package app.model7

import app.store.StoreEntry

data class StoreEntryReviewedProducts(
    override val id: String,
    override val viewId: String,
    val title: String?,
    val list: List<ProductEntry>
) : StoreEntry()
