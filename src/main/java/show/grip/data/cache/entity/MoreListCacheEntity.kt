/*
 * Paging state: a cursor, a flag for whether more items exist, and the total count.
 */
package show.grip.data.cache.entity

import androidx.annotation.Keep

@Keep
data class MoreListCacheEntity(
    val cursor: Long,
    val more: Boolean,
    val total: Long,
)
