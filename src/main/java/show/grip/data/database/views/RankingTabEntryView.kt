/*
 * Joins an entry to its ranking tab entity as one immutable pair compared by value.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.RankingTabEntryEntity

@Keep
data class RankingTabEntryView(
    val entry: Entry,
    val rankingTabEntryEntity: RankingTabEntryEntity
)
