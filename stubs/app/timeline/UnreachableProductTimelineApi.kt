package app.timeline

import co.dalleno.timeline.data.source.remote.model.ProductIxroRoResponse
import co.dalleno.timeline.data.source.remote.model.TimelinePagingResponse
import java.io.IOException

/**
 * Stand-in for the backend's product timeline service: the sources name no Retrofit interface or
 * path for it, so every call fails as an unreachable server would (the paged list shows no items).
 */
class UnreachableProductTimelineApi : ProductTimelineApi {
    override suspend fun fetchProducts(vodId: String): List<ProductIxroRoResponse> =
        throw IOException("no product timeline endpoint is known")

    override suspend fun fetchPage(vodId: String, offset: Long, size: Int): TimelinePagingResponse =
        throw IOException("no product timeline endpoint is known")
}
