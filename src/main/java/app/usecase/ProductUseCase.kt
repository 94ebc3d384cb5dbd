package app.usecase

import app.data.ProductRepository
import app.model7.ProductEntry
import io.reactivex.rxjava3.core.Flowable

/**
 * The signed-in user's product history, as the history product list shows it: the first page is
 * loaded from the server into the store, then the stored list streams on; each value is a
 * success, or the failure that ended the stream.
 */
class ProductUseCase(private val productRepository: ProductRepository) {

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Flowable<Result<List<ProductEntry>>> =
        productRepository.observeProductEnabled(true)
            .andThen(productRepository.observeProductHistory())
            .map { Result.success(it as List<ProductEntry>) }
            .onErrorReturn { Result.failure(it) }
}
