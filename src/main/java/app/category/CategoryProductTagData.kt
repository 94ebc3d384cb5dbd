/*
 * Describes one product tag by its icon and image paths, image size, flags, scheme, name, own
 * sequence and parent sequence.
 */
package app.category

/**
 * The children property holds at most one child object, not a list, and may be null.
 */
public data class CategoryProductTagData(
    val aniconPath: String?,
    val children: CategoryProductTagDataChildren?,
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
    val tagSeq: Int,
)
