package product

import app.repo.ContentRepository
import app.raldanix.ReceiverAdapterFunction
import live.grip.data.core.db.GripLiveInMemoryDatabase
import app.dispatch8.ValueMapper
import productapi.ContentProductsApi
import productdb.ProductDao
import rxadapter.FunctionAdapter
import app.feed3.CallbackWrapper

class ProductRepositoryImpl(
    val productApi: ContentProductsApi,
    val productDao: ProductDao,
    val inMemoryDatabase: GripLiveInMemoryDatabase,
) : ContentRepository {
    /**
     * Fetches up to 10 products for the stream and completes once each emitted result has been
     * handed to the adapter bound to this repository.
     */
    override fun loadFeed(streamingId: String) =
        productApi.fetchProducts(streamingId, 10)
            .flatMapCompletable(FunctionAdapter(17, ReceiverAdapterFunction(this)))

    /**
     * Reads every stored product, not only those for streamingId, which this path leaves unused.
     */
    override fun loadDetail(streamingId: String) =
        productDao.getAll().map(CallbackWrapper(18, ValueMapper(21)))
}
