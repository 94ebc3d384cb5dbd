/*
 * Pairs an entry with its ranking entity, and equality compares both fields together.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.RankingEntryEntity

@Keep
data class RankingEntryView(
    val entry: Entry,
    val rankingEntryEntity: RankingEntryEntity
)
