/*
 * Four Int search totals, split into user, content, review and product counts.
 */
package show.grip.data.cache.entity

import androidx.annotation.Keep

@Keep
data class SearchResultCountCacheEntity (
    val totalUser: Int,
    val totalContent: Int,
    val totalReview: Int,
    val totalProduct: Int,
)
