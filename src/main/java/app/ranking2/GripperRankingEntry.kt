/*
 * Ranking section of gripper entries; getItems returns its list unchanged for ItemSource.
 */
package app.ranking2

import show.grip.domain.model.GripperEntry

data class GripperRankingEntry(
    val id: String,
    val entryId: Long,
    val more: Boolean,
    val list: List<GripperEntry>
) : ItemSource(){
    override fun getItems(): List<GripperEntry> {
        return list
    }
}
