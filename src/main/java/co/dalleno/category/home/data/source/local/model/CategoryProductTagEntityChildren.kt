/*
 * Nested child tag held by a product tag: its name, sequence and selection flags.
 */
package co.dalleno.category.home.data.source.local.model

import androidx.annotation.Keep

@Keep
data class CategoryProductTagEntityChildren(
    val selected: Boolean,

    val strong: Boolean,

    val tagName: String,

    val tagSeq: Int
) {
    companion object
}
