package recommendedcontent.api

import co.dalleno.recommended.content.data.source.remote.api.response.RecommendedContentMoreButtonInfoResponse
import co.dalleno.recommended.content.data.source.remote.api.response.RecommendedContentTabsResponse
import co.dalleno.recommended.content.data.source.remote.api.response.RecommendedContentsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The recommended-content service, as `RecommendedContentRepositoryImpl` calls it: the discovery tab's "more"
 * button, its tabs and each tab's contents beside the other `discover/` routes, the popular contents beside the
 * other `recommend/` routes.
 */
internal interface RecommendedContentApi {
    @GET("discover/tab")
    suspend fun getDiscoveryTab(@Query("msType") msType: String): RecommendedContentMoreButtonInfoResponse

    @GET("discover/tabs")
    suspend fun getDiscoveryTabs(@Query("tab") tab: String, @Query("cursor") cursor: Long): RecommendedContentTabsResponse

    @GET("discover/tabs/{tabSeq}/contents")
    suspend fun getDiscoveryTabItems(
        @Path("tabSeq") tabSeq: Long,
        @Query("tab") tab: String,
        @Query("cursor") cursor: Long,
    ): RecommendedContentsResponse

    @GET("recommend/contents")
    suspend fun getRecommendedContents(
        @Query("tab") tab: String,
        @Query("cursor") cursor: Long,
        @Query("filter") filter: String,
    ): RecommendedContentsResponse
}
