package app.usecase

import app.data.ProductRepository
import app.model7.ProductEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/** The signed-in user's wish list, page by page: a page is loaded from the server into the store, the stored list streams on. */
class ProductListUseCase(private val productRepository: ProductRepository) : LoadMoreUseCase<Unit, ProductEntry>() {

    @Suppress("UNCHECKED_CAST")
    override fun observe(param: Unit): Flowable<List<ProductEntry>> =
        productRepository.fetchProductCategory().map { it as List<ProductEntry> }

    override fun fetch(param: Unit, isNew: Boolean): Completable = productRepository.observeProductStock(isNew)
}
