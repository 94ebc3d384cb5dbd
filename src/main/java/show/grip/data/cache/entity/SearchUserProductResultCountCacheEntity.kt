/*
 * Wraps a single Long total count for a user product search.
 */
package show.grip.data.cache.entity

import androidx.annotation.Keep

@Keep
data class SearchUserProductResultCountCacheEntity (
    val total: Long,
)
