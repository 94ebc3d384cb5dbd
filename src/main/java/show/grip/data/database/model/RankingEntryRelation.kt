/*
 * Bundles one ranking view with three lists of product, content-and-user and gripper views; a
 * ranking tab relation nests one of these.
 */
package show.grip.data.database.model

import androidx.annotation.Keep
import show.grip.data.database.views.ContentAndUserEntryView
import show.grip.data.database.views.GripperEntryView
import show.grip.data.database.views.ProductEntryView
import show.grip.data.database.views.RankingEntryView

/**
 * As a data class, equality compares the view and all three lists element by element.
 */
@Keep
data class RankingEntryRelation(
    val rankingEntryView: RankingEntryView,

    val productEntries: List<ProductEntryView>,

    val contentAndUserEntries: List<ContentAndUserEntryView>,

    val gripperRankingEntries: List<GripperEntryView>
)
