/*
 * Carries a tag sequence, an optional starting shorts and cover, and a product-open flag.
 */
package app.model5

data class TagShortsListPlayDomain(
    val initialShortsId: String?,
    val coverUrl: String?,
    val tagSeq: Int,
    val openProduct: Boolean
)
