/*
 * Theme entry pairing a sequence number with an optional background image URL.
 */
package co.dalleno.category.home.data.source.local.model

import androidx.annotation.Keep

@Keep
data class CategoryThemeEntity(
    val idx: Int = 0,

    val sequence: Int,

    val backgroundImageUrl: String?
) {
    companion object
}
