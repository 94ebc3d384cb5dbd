/*
 * Stores one ranking entry row in discover_rankings_entries, keeping only the more flag and
 * content type taken from RankingEntryResponse.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import show.grip.data.api.responses.ranking.RankingEntryResponse
import show.grip.domain.model.DiscoverRankingType

@Keep
@Entity(
    tableName = "discover_rankings_entries"
)
data class RankingEntryEntity(
    @PrimaryKey(autoGenerate = true)
    val entryId: Long,
    val more: Boolean,
    val contentType: DiscoverRankingType
) {
    companion object {
        fun fromResponse(entryId: Long, response: RankingEntryResponse): RankingEntryEntity {
            return RankingEntryEntity(
                entryId = entryId,
                more = response.more,
                contentType = response.contentType
            )
        }
    }
}
