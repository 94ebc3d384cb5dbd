/*
 * Holds display data for the product attached to a shorts video.
 */
package app.shorts.domain

data class ShortsActivatedProductDomain(
    val id: String,
    val name: String,
    val imageUrl: String,
    val price: String,
    val count: Long,
    val discountRate: String,
)
