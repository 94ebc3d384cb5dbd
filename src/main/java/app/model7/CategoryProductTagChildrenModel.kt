/*
 * Immutable value for a child tag: its name, sequence number and two display flags.
 */
package app.model7

data class CategoryProductTagChildrenModel constructor(
        val selected: Boolean,
        val strong: Boolean,
        val tagName: String,
        val tagSeq: Int
)
