/*
 * Joins an entry to its product entity in one immutable value whose equality compares both fields.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.ProductEntryEntity

@Keep
data class ProductEntryView(
    val entry: Entry,
    val productEntryEntity: ProductEntryEntity
)
