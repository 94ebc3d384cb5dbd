/*
 * Models a store entry listing product tag entries under its id and viewId.
 */
package app.model7

import app.store.StoreEntry

data class StoreEntryTags(
    override val id: String,
    override val viewId: String,
    val list: List<ProductTagEntry>
) : StoreEntry()
