/*
 * Pairs an Entry with its RecommendUserEntryEntity in one immutable value, and neither part may be
 * null.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.RecommendUserEntryEntity

@Keep
data class RecommendUserEntryView(
    val entry: Entry,
    val recommendUserEntryEntity: RecommendUserEntryEntity
)
