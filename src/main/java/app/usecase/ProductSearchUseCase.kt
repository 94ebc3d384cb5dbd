package app.usecase

import app.data.ProductRepository
import io.reactivex.rxjava3.core.Flowable

/**
 * The query is passed to fetchProductStock without any change.
 */
class ProductSearchUseCase(val productRepository: ProductRepository) :
    ObservableUseCase<String, LivePageData> {

    override fun execute(query: String): Flowable<LivePageData> =
        productRepository.fetchProductStock(query)
}
