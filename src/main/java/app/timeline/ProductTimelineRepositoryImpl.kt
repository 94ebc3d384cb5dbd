/*
 * Turns timeline API responses into product data, either as one full list for a video id or as a
 * paged Flow. The paged path builds a TimelinePagingSource that calls back into this class's api,
 * findCurrentSpotIndex and toProducts. That source uses them to flag the product whose spot covers
 * a timestamp. Both paths copy the same fields, with spot start and end times becoming startTime
 * and endTime.
 */
package app.timeline

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.dalleno.timeline.data.source.remote.model.ProductIxroRoResponse
import kotlinx.coroutines.flow.Flow
import app.zenrarex.PagedProductIxroRoData
import app.zenrarex.ProductIxroRoData
import remote.TimelineApi
import kotlin.time.Duration.Companion.seconds

internal class ProductTimelineRepositoryImpl(
    internal val api: TimelineApi
) : ProductTimelineRepository {

    override suspend fun fetchProducts(vodId: String): List<ProductIxroRoData> =
        api.fetchProducts(vodId).map { response ->
            ProductIxroRoData(
                productId = response.productId,
                name = response.name,
                imageUrl = response.imageUrl,
                price = response.price,
                isFlash = response.isFlash,
                createdAt = response.createdAt,
                startTime = response.spotStartTime,
                endTime = response.spotEndTime,
            )
        }

    /**
     * Each source uses the same vodId and timestamp. Both the first load and later loads ask for
     * 10 items.
     */
    override fun createPagingFlow(
        timestamp: Long,
        vodId: String,
    ): Flow<PagingData<PagedProductIxroRoData>> = Pager(
        config = PagingConfig(
            pageSize = PAGE_SIZE,
            initialLoadSize = PAGE_SIZE,
        ),
        pagingSourceFactory = {
            TimelinePagingSource(this, vodId, timestamp)
        }
    ).flow

    /**
     * Scans from the last item backwards, so when spots overlap the later one wins. Spot times are
     * read as seconds and turned into milliseconds, with both ends inclusive. For example, a
     * 100–200 s spot matches timestamp 150000. Returns -1 if nothing matches.
     */
    internal fun findCurrentSpotIndex(
        list: List<ProductIxroRoResponse>,
        timestamp: Long,
    ): Int {
        for (i in list.indices.reversed()) {
            val spot = list[i]
            if (
                spot.spotStartTime.seconds.inWholeMilliseconds <= timestamp &&
                timestamp <= spot.spotEndTime.seconds.inWholeMilliseconds
            ) {
                return i
            }
        }
        return -1
    }

    /**
     * Only the item at currentIndex is current, so with -1 none is.
     */
    internal fun toProducts(
        list: List<ProductIxroRoResponse>,
        currentIndex: Int,
    ): List<PagedProductIxroRoData> =
        list.mapIndexed { i, response ->
            PagedProductIxroRoData(
                productId = response.productId,
                name = response.name,
                imageUrl = response.imageUrl,
                price = response.price,
                isFlash = response.isFlash,
                createdAt = response.createdAt,
                startTime = response.spotStartTime,
                endTime = response.spotEndTime,
                isCurrent = i == currentIndex
            )
        }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
