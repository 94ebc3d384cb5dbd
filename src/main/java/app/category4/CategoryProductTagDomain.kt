/*
 * A product tag on the category home. It holds icon and image paths, the image size, a scheme,
 * flags, and its parent's sequence. It can carry one nested child tag.
 */
package app.category4

data class CategoryProductTagDomain(
    val aniconPath: String?,
    val categoryProductTagDomainChildren: CategoryProductTagDomainChildren?,
    val iconOffPath: String?,
    val iconOnPath: String?,
    val iconPath: String?,
    val imageHeight: Int,
    val imagePath: String,
    val imageWidth: Int,
    val isLive: Boolean,
    val parentTagSeq: Int,
    val scheme: String,
    val selected: Boolean,
    val strong: Boolean,
    val tagName: String,
    val tagSeq: Int,
)
