/*
 * Completes one product repository update keyed by a review sequence and product id, returning
 * that Completable unchanged.
 */
package app.usecase

import app.data.ProductRepository
import io.reactivex.rxjava3.core.Completable

/**
 * 상품 리뷰 사용 케이스
 */
class ProductReviewUseCase(val productRepository: ProductRepository) :
    CompletableUseCase<ProductReviewUseCase.Param> {

    data class Param(val reviewSeq: Long, val productId: String)

    /**
     * reviewSeq is passed first and productId second.
     */
    override fun execute(param: Param): Completable =
        with(param) { productRepository.updateProductName(reviewSeq, productId) }
}
