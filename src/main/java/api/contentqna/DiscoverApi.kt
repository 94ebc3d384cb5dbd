/*
 * Supplies the discover screen's data: cursor-paged feeds, both overall and per category,
 * rankings, extra info, seller ranking, and media tab and promotion components. Feed calls require
 * a cursor. The component calls take nullable query values, which Retrofit leaves out of the URL
 * when they are null.
 */
package api.contentqna

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import show.grip.data.api.responses.DiscoverAdditionalInfoResponse
import show.grip.data.api.responses.DiscoverEntryResponse
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.api.responses.discover.carousel.MediaTabResponse
import show.grip.data.api.responses.discover.promotion.PromotionEntryResponse
import show.grip.data.api.responses.ranking.GripperRankingResponse
import show.grip.data.api.responses.ranking.RankingEntryResponse

interface DiscoverApi {

    @GET("discover/categories/{categorySeq}/contents")
    fun getCategoryDiscoverContents(@Path("categorySeq") categorySeq: Long,
                                    @Query("cursor") cursor: Long): Single<MoreListResponse<DiscoverEntryResponse>>

    @GET("discover/rankings")
    fun getRankings(@Query("tagSeq") tagSeq: Long): Single<RankingEntryResponse>

    @GET("discover/additional-info")
    fun getDiscoverAdditionalInfo(): Single<DiscoverAdditionalInfoResponse>

    /**
     * The path ends in a slash, which Retrofit keeps when resolving against the base URL, so
     * removing it changes the requested path.
     */
    @GET("discover/")
    fun getDiscoverContents(@Query("cursor") cursor: Long, @Query("categorySeq") categorySeq: Long):
        Single<MoreListResponse<DiscoverEntryResponse>>

    /**
     * cursor, mediaId, mediaType and viewType are all optional, and passing nulls for all of them
     * sends only the tabSeq path segment.
     */
    @GET("discover/components/{tabSeq}")
    fun getMediaTab(@Path("tabSeq") tabSeq: Long,
                    @Query("cursor") cursor: Long?,
                    @Query("mediaId") mediaId: String?,
                    @Query("mediaType") mediaType: String?,
                    @Query("viewType") viewType: Int?): Single<MediaTabResponse>

    @GET("store/seller/rank/list")
    fun getSellerRanking(): Single<GripperRankingResponse>

    /**
     * Takes the same optional filters as getMediaTab except viewType.
     */
    @GET("discover/promotion-components/{promotionComponentSeq}")
    fun getPromotionEntry(@Path("promotionComponentSeq") promotionComponentSeq: Long,
                          @Query("cursor") cursor: Long?,
                          @Query("mediaId") mediaId: String?,
                          @Query("mediaType") mediaType: String?): Single<PromotionEntryResponse>
}
