/*
 * Pairs a ranking tab view with exactly one nested ranking entry relation, not a list.
 */
package show.grip.data.database.model

import androidx.annotation.Keep
import show.grip.data.database.views.RankingTabEntryView

@Keep
data class RankingTabEntryRelation(
    val rankingTabEntryView: RankingTabEntryView,

    val rankingEntry: RankingEntryRelation
)
