/*
 * Streams untyped results for a query string straight from the product repository's stock fetch.
 */
package app.usecase

import app.data.ProductRepository
import io.reactivex.rxjava3.core.Flowable

class ProductSearchUseCase(val productRepository: ProductRepository) :
    ObservableUseCase<String, Any> {

    override fun execute(query: String): Flowable<Any> =
        productRepository.fetchProductStock(query)
}
