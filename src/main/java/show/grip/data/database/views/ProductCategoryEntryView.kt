/*
 * Bundles an entry with its product category entity in one immutable value that is compared field
 * by field.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.ProductCategoryEntryEntity

@Keep
data class ProductCategoryEntryView(
    val entry: Entry,
    val productCategoryEntryEntity: ProductCategoryEntryEntity
)
