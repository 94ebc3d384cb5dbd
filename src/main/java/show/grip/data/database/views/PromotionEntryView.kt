/*
 * Couples an entry with its promotion entity so callers receive both in one value.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.PromotionEntryEntity

@Keep
data class PromotionEntryView(
    val entry: Entry,
    val promotionEntryEntity: PromotionEntryEntity
)
