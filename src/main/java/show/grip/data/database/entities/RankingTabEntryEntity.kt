/*
 * Describes one ranking tab row in discover_ranking_tab_entries: tag sequence, name, description,
 * content type, selection state and scheme, keyed by a caller-supplied entryId.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import show.grip.domain.model.DiscoverRankingType

@Keep
@Entity(
    tableName = "discover_ranking_tab_entries"
)
data class RankingTabEntryEntity(
    @PrimaryKey(autoGenerate = false)
    val entryId: Long,
    val tagSeq: Long,
    val tagName: String,
    val tagDesc: String,
    val contentType: DiscoverRankingType,
    val isSelected: Boolean,
    val scheme: String
) {
    companion object
}
