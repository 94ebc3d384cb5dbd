/*
 * Pairs a category number with its name; @JvmOverloads adds constructor overloads for Java
 * callers.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ProductCategoryEntryResponse @JvmOverloads constructor(
    val categorySeq: Long = 0,
    val categoryName: String = ""
)
