/*
 * Text and image pair for a content item's optional label.
 */
package recommend.domain

data class LabelDomain(
    val text: String,
    val imageUrl: String
)
