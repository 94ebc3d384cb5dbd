/*
 * Pairs a generic entry with its price filter entity so that both are passed around as one value.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.PriceFilterEntryEntity

@Keep
data class PriceFilterEntryView(
    val entry: Entry,
    val priceFilterEntryEntity: PriceFilterEntryEntity
)
