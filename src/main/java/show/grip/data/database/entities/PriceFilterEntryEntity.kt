/*
 * Holds one price filter entry: its id, price type number and text.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class PriceFilterEntryEntity(
    val entryId: Long,
    val priceType: Int,
    val text: String
)
