/*
 * Holds one price filter view together with a list of product views.
 */
package show.grip.data.database.model

import androidx.annotation.Keep
import show.grip.data.database.views.PriceFilterEntryView
import show.grip.data.database.views.ProductEntryView

/**
 * This is a plain class rather than a data class, so equals compares references, not the view and
 * the list.
 */
@Keep
class PriceFilterEntryRelation(
    val priceFilterEntryView: PriceFilterEntryView,

    val productEntries: List<ProductEntryView>
)
