/*
 * Holds an entry together with its product tag entity as a single immutable pair.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.ProductTagEntryEntity

@Keep
data class ProductTagEntryView(
    val entry: Entry,
    val productTagEntryEntity: ProductTagEntryEntity
)
