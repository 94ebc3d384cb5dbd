/*
 * Stores a ranking snapshot built on API response items and turns it into the domain
 * GripperRanking.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import show.grip.data.api.responses.ranking.GripperEntryResponse
import show.grip.domain.model.ranking.GripperRanking

@Keep
data class GripperRankingEntity(
    val id: Long = 0L,
    val lastUpdatedTime: String = "",
    val description: String?,
    val list: List<GripperEntryResponse>
) {
    companion object
    /**
     * Maps each GripperEntryResponse through its toEntry, keeping list order; an empty list gives
     * a ranking with no entries.
     */
    fun toModel(): GripperRanking = GripperRanking(lastUpdatedTime, description, list.map { it.toEntry() })
}
