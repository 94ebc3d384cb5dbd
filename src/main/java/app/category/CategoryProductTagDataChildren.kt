/*
 * Holds a child tag's selected and strong flags, its name and its sequence.
 */
package app.category

public data class CategoryProductTagDataChildren(
    val selected: Boolean,
    val strong: Boolean,
    val tagName: String,
    val tagSeq: Int,
)
