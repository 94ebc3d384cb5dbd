/*
 * A category's sequence, name and live flag from the home payload.
 */
package co.dalleno.category.home.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class CategoryLiveResponse(
    val categorySeq: Int = 0,
    val categoryName: String = "",
    val live: Boolean = false
)
