/*
 * Immutable pair of a review filter name and its Int filterType.
 */
package show.grip.data.cache.entity

import androidx.annotation.Keep

@Keep
data class ReviewFilterCacheEntity(
    val filterName: String,
    val filterType: Int
)
