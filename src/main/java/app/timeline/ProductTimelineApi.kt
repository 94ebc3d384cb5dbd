package app.timeline

import co.dalleno.timeline.data.source.remote.model.ProductIxroRoResponse
import co.dalleno.timeline.data.source.remote.model.TimelinePagingResponse

/** The server's product timeline of a VOD, as ProductTimelineRepositoryImpl reads it. */
interface ProductTimelineApi {
    suspend fun fetchProducts(vodId: String): List<ProductIxroRoResponse>

    suspend fun fetchPage(vodId: String, offset: Long, size: Int): TimelinePagingResponse
}
