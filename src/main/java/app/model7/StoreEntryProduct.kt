/*
 * A StoreEntry subtype wrapping one product, with the id and viewId it overrides.
 */
package app.model7

import app.store.StoreEntry

data class StoreEntryProduct(
    override val id: String,
    override val viewId: String,
    val product: ProductEntry,
) : StoreEntry()
