/*
 * Immutable product tag record: image and icon paths, image size, scheme, flags, parent sequence,
 * and one optional nested child.
 */
package co.dalleno.category.home.data.source.local.model

import androidx.annotation.Keep

@Keep
data class CategoryProductTagEntity(
    val idx: Int = 0,

    val aniconPath: String?,

    val children: CategoryProductTagEntityChildren?,

    val iconOffPath: String?,

    val iconOnPath: String?,

    val iconPath: String?,

    val imageHeight: Int,

    val imagePath: String,

    val imageWidth: Int,

    val live: Boolean,

    val parentTagSeq: Int,

    val scheme: String,

    val selected: Boolean,

    val strong: Boolean,

    val tagName: String,

    val tagSeq: Int
) {
    companion object
}
