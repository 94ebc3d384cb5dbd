/*
 * Returns the repository's product-rating stream for the given id, typed as Any, without
 * transforming it.
 */
package app.usecase

import io.reactivex.rxjava3.core.Flowable
import app.data.ProductRepository

class GetProductUseCase(private val productRepository: ProductRepository) : ObservableUseCase<Long, Any> {

    override fun execute(param: Long): Flowable<Any> {
        return productRepository.observeProductRating(param)
    }
}
