package app.timeline.paging

import app.timeline.ProductTimelineRepository
import app.ixroro.Product
import app.ixroro.ProductIxroRo
import app.ixroro.IxroRo

class ProductIxroRoUseCase(private val repository: ProductTimelineRepository) {
    /**
     * Each repository row becomes one ProductIxroRo, splitting product fields from time fields;
     * an empty result yields an empty list.
     */
    suspend fun fetchProductTimeSpots(productId: String): List<ProductIxroRo> {
        return repository.fetchProductTimeSpots(productId)
            .map {
                ProductIxroRo(
                    Product(it.productId, it.name, it.imageUrl, it.price, it.isFlash),
                    IxroRo(it.createdAt, it.startTime, it.endTime)
                )
            }
    }
}
