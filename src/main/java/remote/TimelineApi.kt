package remote

import co.dalleno.timeline.data.source.remote.model.ProductIxroRoResponse
import co.dalleno.timeline.data.source.remote.model.TimelinePagingResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** A VOD's product timeline (its products with their spot times), as ProductTimelineRepositoryImpl reads it. */
interface TimelineApi {
    @GET("vod/{vodId}/products")
    suspend fun fetchProducts(@Path("vodId") vodId: String): List<ProductIxroRoResponse>

    /** One page of the timeline from [offset] (the previous page's cursor, 0 for the first). */
    @GET("vod/{vodId}/products/timeline")
    suspend fun fetchPage(
        @Path("vodId") vodId: String,
        @Query("cursor") offset: Long,
        @Query("size") size: Int,
    ): TimelinePagingResponse
}
