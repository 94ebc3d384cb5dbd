/*
 * Groups the calls around content items: fetching one item or a reservation, and changing its
 * state (publish, close, end, remove). It also covers Long-cursor paged lists for feeds, profiles,
 * watch history, search, categories and exhibitions, plus watch tracking, reporting and product
 * introductions. List calls emit a paging wrapper, and state and tracking calls only signal
 * completion.
 */
package api.contentqna

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import show.grip.data.api.apis.ContentReportBody
import show.grip.data.api.apis.WatchContentBody
import show.grip.data.api.apis.WatchContentV2Body
import show.grip.data.api.responses.CategoryProductResponse
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.ContentKeyWithCoverAndUserResponse
import show.grip.data.api.responses.ContentKeyWithCoverResponse
import show.grip.data.api.responses.ContentProductIntroResponse
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.api.responses.MyContentEntryResponse
import show.grip.data.api.responses.SearchPagingResponse

/**
 * Retrofit interface for content endpoints. Most calls return Single for payloads and Completable for
 * body-less results; contentId is a path segment.
 */
interface ContentApi {

    @GET("content/{contentId}")
    fun getContent(@Path("contentId") contentId: String): Single<ContentKeyWithCoverResponse>

    /**
     * Ending sends a WatchContentV2Body, while watchContent below sends a WatchContentBody; the
     * two body types are distinct.
     */
    @POST("content/{contentId}/end")
    fun endContent(@Path("contentId") contentId: String, @Body body: WatchContentV2Body): Completable

    /**
     * Close and publish are PATCH requests with no body, so the path alone selects the state
     * change.
     */
    @PATCH("content/{contentId}/close")
    fun closeContent(@Path("contentId") contentId: String): Completable

    @PATCH("content/{contentId}/publish")
    fun publishContent(@Path("contentId") contentId: String): Completable

    @DELETE("content/{contentId}/remove")
    fun removeContent(@Path("contentId") contentId: String): Completable

    /**
     * cursor and tagSeq are both non-null Longs, so every request carries both query parameters.
     */
    @GET("content/list")
    fun getContentList(@Query("cursor") cursor: Long, @Query("tagSeq") tagSeq: Long): Single<MoreListResponse<ContentEntryResponse>>

    @GET("content/reservations/{reservationId}")
    fun getContentReservation(@Path("reservationId") reservationId: String): Single<ContentKeyWithCoverAndUserResponse>

    @GET("profile/my/content")
    fun getMyContents(@Query("cursor") cursor: Long): Single<MoreListResponse<MyContentEntryResponse>>

    /**
     * getMyContents takes no user argument, whereas this call names the profile owner through the
     * userId query.
     */
    @GET("profile/your/content")
    fun getYourContents(@Query("userId") userId: String, @Query("cursor") cursor: Long): Single<MoreListResponse<ContentEntryResponse>>

    @GET("profile/my/content/history")
    fun getContentHistory(@Query("cursor") cursor: Long): Single<MoreListResponse<ContentEntryResponse>>

    /**
     * Removes one entry from the my-history list; it is separate from removeContent, which targets
     * the content item itself.
     */
    @DELETE("profile/my/content/history/{contentId}")
    fun deleteContentHistory(@Path("contentId") contentId: String): Completable

    /**
     * Search results come in SearchPagingResponse rather than MoreListResponse, so callers handle
     * a different wrapper type than the other list calls.
     */
    @GET("search/content/v2")
    fun searchContents(@Query("query") query: String,
                       @Query("cursor") cursor: Long): Single<SearchPagingResponse<ContentEntryResponse>>

    @GET("category/product/{categorySeq}")
    fun getCategoryProduct(@Path("categorySeq") categorySeq: Long): Single<CategoryProductResponse>

    @GET("category/content-product/{categorySeq}/list")
    fun getCategoryContentList(@Path("categorySeq") categorySeq: Long, @Query("cursor") cursor: Long): Single<MoreListResponse<ContentEntryResponse>>

    @PATCH("content/{contentId}/watch")
    fun watchContent(@Path("contentId") contentId: String, @Body body: WatchContentBody): Completable

    /**
     * Posts to report/1, while comment and chat reports use other numbered report paths in their
     * own interfaces.
     */
    @POST("report/1")
    fun reportContent(@Body contentReportBody: ContentReportBody): Completable

    @GET("content/{contentId}/product-introductions")
    fun getContentProductIntroductions(@Path("contentId") contentId: String, @Query("productId") productId: String): Single<ContentProductIntroResponse>

    @GET("exhibition/content/{exhibitionSeq}/list")
    fun getExhibitionContents(@Path("exhibitionSeq") exhibitionSeq: Long, @Query("cursor") cursor: Long): Single<MoreListResponse<ContentEntryResponse>>
}
