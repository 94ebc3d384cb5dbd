/*
 * Retrofit product endpoints fall into four groups: cursor-paged product lists, flash product
 * preparation, creation and edits, recommendation updates keyed by a live id, and per-product live
 * requests and wish updates. Every method returns a cold RxJava Single or Completable, so a
 * request is sent only when the caller subscribes. The paged calls take a Long cursor and return a
 * paging wrapper that the caller reads to request the next page. The Single calls give back a
 * parsed response type. The Completable calls report only completion or error.
 */
package api.contentqna

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import show.grip.data.api.apis.CreateBelteFenBody
import show.grip.data.api.apis.ModifyBelteFenBody
import show.grip.data.api.apis.MyWishRequestBody
import show.grip.data.api.apis.RequestRecommendProductInfoBody
import show.grip.data.api.responses.CreateBelteFenResponse
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.api.responses.PrepareBelteFenResponse
import show.grip.data.api.responses.ProductEntryResponse
import show.grip.data.api.responses.ProductsResponse
import show.grip.data.api.responses.RecommendedProductTagsResponse
import show.grip.data.api.responses.SearchPagingResponse

interface CommentTheme {
    /**
     * The cursor is a non-null Long, so it is always sent. History, wishes, tag and exhibition
     * lists all return the same MoreListResponse wrapper.
     */
    @GET("profile/my/product/history")
    fun getProductHistory(@Query("cursor") cursor: Long): io.reactivex.rxjava3.core.Single<MoreListResponse<ProductEntryResponse>>


    @GET("profile/my/wish/product")
    fun getWishProducts(@Query("cursor") cursor: Long): io.reactivex.rxjava3.core.Single<MoreListResponse<ProductEntryResponse>>


    @PUT("recommend/{liveId}/product/info")
    fun updateRecommendProductInfo(
        @Path("liveId") liveId: String,
        @Body requestRecommendProductInfoBody: RequestRecommendProductInfoBody
    ): io.reactivex.rxjava3.core.Completable

    /**
     * Search wraps results in SearchPagingResponse rather than MoreListResponse, so its paging is
     * read through a different type than the other lists.
     */
    @GET("search/product/v2")
    fun searchProducts(
        @Query("query") query: String,
        @Query("cursor") cursor: Long
    ): io.reactivex.rxjava3.core.Single<SearchPagingResponse<ProductEntryResponse>>

    @DELETE("profile/my/product/history/{productId}")
    fun deleteProductHistory(@Path("productId") productId: String): io.reactivex.rxjava3.core.Completable

    /**
     * productId is nullable, and Retrofit omits a null query parameter. Passing null therefore
     * sends only liveId.
     */
    @GET("product/flash/prepare")
    fun prepareBelteFen(@Query("liveId") liveId: String, @Query("productId") productId: String?): io.reactivex.rxjava3.core.Single<PrepareBelteFenResponse>

    @GET("content/{contentId}/products")
    fun getContentProducts(@Path("contentId") contentId: String, @Query("count") count: Int): io.reactivex.rxjava3.core.Single<ProductsResponse>

    /**
     * This PUT has no body: the live id in the path is the only input.
     */
    @PUT("recommend/{liveId}/keywords")
    fun updateRecommendKeywords(@Path("liveId") liveId: String): io.reactivex.rxjava3.core.Completable

    /**
     * The temporary image path is sent as a query value, so Retrofit URL-encodes characters such
     * as slashes.
     */
    @GET("product/recommend/image/tags")
    fun getRecommendedProductTags(@Query("tempImagePath") tempImagePath: String): io.reactivex.rxjava3.core.Single<RecommendedProductTagsResponse>

    /**
     * Shares its shape with getExhibitionProducts: a Long id in the path plus sort and cursor
     * queries.
     */
    @GET("store/tag/{tagSeq}/product/list")
    fun getTagProducts(
        @Path("tagSeq") tagSeq: Long,
        @Query("sort") sort: Int,
        @Query("cursor") cursor: Long
    ): io.reactivex.rxjava3.core.Single<MoreListResponse<ProductEntryResponse>>

    /**
     * Unlike createBelteFen, a modification returns no body, only success or failure.
     */
    @PUT("product/flash/modify")
    fun modifyBelteFen(@Body modifyBelteFen: ModifyBelteFenBody): io.reactivex.rxjava3.core.Completable

    @POST("product/flash/create")
    fun createBelteFen(@Body createBelteFenBody: CreateBelteFenBody): io.reactivex.rxjava3.core.Single<CreateBelteFenResponse>

    /**
     * POST and the DELETE below target the same path: one adds a live request for the product, the
     * other removes it.
     */
    @POST("product/{productId}/live/request")
    fun requestLiveProduct(@Path("productId") productId: String): io.reactivex.rxjava3.core.Completable

    @DELETE("product/{productId}/live/request")
    fun cancelLiveRequest(@Path("productId") productId: String): io.reactivex.rxjava3.core.Completable

    /**
     * PATCH sends the wish state in the body to the same product id path.
     */
    @PATCH("profile/my/wish/product/{productId}")
    fun updateMyWish(
        @Path("productId") productId: String,
        @Body body: MyWishRequestBody
    ): io.reactivex.rxjava3.core.Completable

    @GET("exhibition/product/{exhibitionSeq}/list")
    fun getExhibitionProducts(
        @Path("exhibitionSeq") exhibitionSeq: Long,
        @Query("sort") sort: Int,
        @Query("cursor") cursor: Long
    ): io.reactivex.rxjava3.core.Single<MoreListResponse<ProductEntryResponse>>
}
