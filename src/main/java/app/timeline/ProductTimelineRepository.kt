package app.timeline

import androidx.paging.PagingData
import app.zenrarex.PagedProductIxroRoData
import app.zenrarex.ProductIxroRoData
import kotlinx.coroutines.flow.Flow

/**
 * Product timeline of a VOD (implemented by ProductTimelineRepositoryImpl): its products with their
 * spot times, and a paged flow of them from a timestamp.
 */
interface ProductTimelineRepository {
    suspend fun fetchProducts(vodId: String): List<ProductIxroRoData>

    fun createPagingFlow(
        timestamp: Long,
        vodId: String,
    ): Flow<PagingData<PagedProductIxroRoData>>
}
