package usecase

import app.data.ProductRepository

/**
 * The keywords recommended for a live's product, read from the live's Firestore document; an empty
 * list while none stand.
 */
class GetRecommendProductKeyword(
    private val productRepository: ProductRepository,
) {
    suspend operator fun invoke(contentId: String): List<String> =
        productRepository.fetchProductKeywords(contentId)
}
