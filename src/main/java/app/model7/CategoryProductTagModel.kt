/*
 * Immutable value for a category tag, holding its own and its parent's sequence numbers, a name,
 * several optional icon paths, an image path with width and height, a scheme and display flags.
 */
package app.model7

/**
 * The children field holds at most one child model, not a list, and may be null.
 */
data class CategoryProductTagModel constructor(
        val aniconPath: String?,
        val children: CategoryProductTagChildrenModel?,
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
)
