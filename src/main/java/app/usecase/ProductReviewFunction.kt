package app.usecase

import app.data.ProductRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Takes back the live request for a review's product; the counterpart of [ProductReviewUseCase]
 * (`updateProductTag` cancels the request and clears the review's requested flag).
 */
class ProductReviewFunction(val productRepository: ProductRepository) :
    CompletableUseCase<ProductReviewFunction.ReviewParam> {
    data class ReviewParam(val reviewSeq: Long, val productId: String)

    override fun execute(param: ReviewParam): Completable =
        with(param) { productRepository.updateProductTag(reviewSeq, productId) }
}
