/*
 * Returns the product repository's getProductDetail Completable for a content id as is: completion
 * or error, no value.
 */
package app.usecase

import app.data.ProductRepository
import io.reactivex.rxjava3.core.Completable

class ProductByIdUseCase(
    private val productRepository: ProductRepository
) : CompletableUseCase<String> {

    override fun execute(contentId: String): Completable {
        return productRepository.getProductDetail(contentId)
    }
}
