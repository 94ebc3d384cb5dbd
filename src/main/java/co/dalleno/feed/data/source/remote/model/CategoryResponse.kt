/*
 * Holds one category entry; every field falls back to a default.
 */
package co.dalleno.feed.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class CategoryResponse(
    val tagSeq: Long = 0,
    val desc: String = "",
    val live: Boolean = false,
    val badgeType: Int = 0,
)
