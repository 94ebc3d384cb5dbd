/*
 * Recommended banner with its scheme, media type and image size.
 */
package recommend.domain

data class RecommendedBannerDomain(
    val bannerId: String,
    val scheme: String,
    val mediaType: Int,
    val imageUrl: String,
    val width: Int,
    val height: Int
)
