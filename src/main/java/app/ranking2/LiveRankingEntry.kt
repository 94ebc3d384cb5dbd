/*
 * Ranking section of content-and-user entries; getItems hands back the same stored list for
 * ItemSource.
 */
package app.ranking2

import app.model7.ContentAndUserEntry

data class LiveRankingEntry(
    val id: String,
    val entryId: Long,
    val more: Boolean,
    val list: List<ContentAndUserEntry>
) : ItemSource(){
    override fun getItems(): List<ContentAndUserEntry> {
        return list
    }
}
