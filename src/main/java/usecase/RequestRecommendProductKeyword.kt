package usecase

import app.data.ProductRepository

/**
 * Asks the server to make keyword recommendations for a live's product; the keywords then arrive in
 * the live's Firestore document, where GetRecommendProductKeyword reads them.
 */
class RequestRecommendProductKeyword(
    private val productRepository: ProductRepository,
) {
    suspend operator fun invoke(contentId: String) {
        productRepository.fetchProductOption(contentId)
    }
}
