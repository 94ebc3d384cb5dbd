/*
 * Theme entry: a tag sequence and an image URL that may be null.
 */
package co.dalleno.category.home.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class CategoryThemeResponse(
    val tagSeq: Int = 0,
    val imageUrl: String? = null
)
