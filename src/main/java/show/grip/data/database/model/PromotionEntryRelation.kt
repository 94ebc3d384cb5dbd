/*
 * Bundles one promotion view with two lists: media entry relations and product views.
 */
package show.grip.data.database.model

import androidx.annotation.Keep
import show.grip.data.database.views.ProductEntryView
import show.grip.data.database.views.PromotionEntryView

@Keep
data class PromotionEntryRelation(
    val promotionEntryView: PromotionEntryView,
    val mediaEntriesEntries: List<MediaEntryRelation>,
    val productEntries: List<ProductEntryView>
)
