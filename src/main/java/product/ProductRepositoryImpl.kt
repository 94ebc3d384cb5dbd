package product

import app.repo.ContentRepository
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.asFlowable
import live.grip.data.core.db.GripLiveInMemoryDatabase
import live.grip.data.product.model.entity.GripLiveProductEntity
import live.grip.data.product.model.response.GripLiveGetProductsResponse
import productapi.ContentProductsApi
import app.product.db.ProductDao

class ProductRepositoryImpl(
    val productApi: ContentProductsApi,
    val productDao: ProductDao,
    val inMemoryDatabase: GripLiveInMemoryDatabase,
) : ContentRepository {
    /**
     * Fetches up to 10 products for the stream and completes once each emitted result has been
     * handed to clearAndUpsert.
     */
    override fun loadFeed(streamingId: String) =
        productApi.fetchProducts(streamingId, 10)
            .flatMapCompletable { response -> clearAndUpsert(response) }

    /**
     * Reads every stored product, not only those for streamingId, which this path leaves unused.
     */
    override fun loadDetail(streamingId: String) =
        productDao.observeAll().asFlowable().map { productEntities -> productEntities.map { it.toModel() } }

    /**
     * Replaces the stored products with the response's in one transaction, once subscribed.
     */
    fun clearAndUpsert(response: GripLiveGetProductsResponse): Completable =
        Completable.fromAction {
            inMemoryDatabase.runInTransaction {
                productDao.deleteAll()
                productDao.insertAll(ArrayList(response.products.map { GripLiveProductEntity(it.productId, it.imageUrl) }))
            }
        }
}
