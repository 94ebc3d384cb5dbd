/*
 * Ranking section of product entries; getItems returns the stored list unchanged for ItemSource.
 */
package app.ranking2

import app.model7.ProductEntry

data class ProductRankingEntry(
    val id: String,
    val entryId: Long,
    val more: Boolean,
    val list: List<ProductEntry>
) : ItemSource(){
    override fun getItems(): List<ProductEntry> {
        return list
    }
}
