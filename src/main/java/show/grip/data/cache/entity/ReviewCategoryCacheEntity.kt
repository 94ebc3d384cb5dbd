/*
 * Immutable pair of a review category name and its Int categorySeq.
 */
package show.grip.data.cache.entity

import androidx.annotation.Keep

@Keep
data class ReviewCategoryCacheEntity(
    val categoryName: String,
    val categorySeq: Int
)
