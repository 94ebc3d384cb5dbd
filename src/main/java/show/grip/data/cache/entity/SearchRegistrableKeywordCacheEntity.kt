/*
 * Immutable pair of a search keyword and whether it is registrable.
 */
package show.grip.data.cache.entity

import androidx.annotation.Keep

@Keep
data class SearchRegistrableKeywordCacheEntity (
    val keyword: String,
    val registrable: Boolean,
)
