/*
 * Nested child of a product tag: only name, sequence, selected and strong flags.
 */
package co.dalleno.category.home.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class CategoryProductTagResponseChildren(
    val selected: Boolean = false,
    val strong: Boolean = false,
    val tagName: String = "",
    val tagSeq: Int = 0
)
