/*
 * Holds a product category's sequence number, name and item count.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ProductCategoryAttribute(
    val categorySeq: Long,
    val categoryName: String,
    val itemCount: Int
)
