package usecase

import app.data.ProductRepository

/**
 * Sends a product image of a live to the server so that it recommends the product's info; the
 * result arrives in the live's Firestore document (the repository's fetchProductReview reads it).
 */
class RequestRecommendProductInfo(
    private val productRepository: ProductRepository,
) {
    suspend operator fun invoke(contentId: String, imageUrl: String) {
        productRepository.deleteProductItem(contentId, imageUrl)
    }
}
