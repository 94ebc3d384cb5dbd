/*
 * The child tag nested in a product tag: its name, sequence and flags.
 */
package app.category4

data class CategoryProductTagDomainChildren(
    val selected: Boolean,
    val strong: Boolean,
    val tagName: String,
    val tagSeq: Int,
)
