/*
 * Declares the Retrofit HTTP endpoints for boosters, each returning an RxJava Single or
 * Completable that performs the request when subscribed. The purchase endpoints work on a
 * transaction resource: one call creates it, another reads it by id, and a third posts a
 * confirmation to its process sub-path. The content endpoints list, fetch the last, and rank
 * boosters for a content id.
 */
package app.booster.api

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import co.dalleno.booster.data.source.remote.model.request.ConfirmPurchaseRequest
import co.dalleno.booster.data.source.remote.model.request.CreatePurchaseTransactionRequest
import co.dalleno.booster.data.source.remote.model.request.RemoveRaldaNixRequest
import co.dalleno.booster.data.source.remote.model.response.RaldaNixListResponse
import co.dalleno.booster.data.source.remote.model.response.BoosterProductsResponse
import co.dalleno.booster.data.source.remote.model.response.BoosterRankingResponse
import co.dalleno.booster.data.source.remote.model.response.BoosterTransactionResponse
import co.dalleno.booster.data.source.remote.model.response.LastBoosterResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import show.grip.data.api.responses.MoreListResponse

interface BoosterApi {
    @GET("booster/products")
    fun getBoosterProducts(@Query("storeType") storeType: Int): Single<BoosterProductsResponse>

    @POST("booster/purchase/transactions")
    fun createPurchaseTransaction(
        @Body createPurchaseTransactionBody: CreatePurchaseTransactionRequest,
    ): Single<BoosterTransactionResponse>

    @GET("booster/purchase/transactions/{transactionId}")
    fun getPurchaseTransaction(
        @Path("transactionId") transactionId: String,
    ): Single<BoosterTransactionResponse>

    /**
     * Posts the confirmation body to the process sub-path of the transaction with the given id and
     * returns the transaction response.
     */
    @POST("booster/purchase/transactions/{transactionId}/process")
    fun confirmPurchase(
        @Path("transactionId") transactionId: String,
        @Body confirmPurchaseRequest: ConfirmPurchaseRequest,
    ): Single<BoosterTransactionResponse>

    /**
     * Each page is requested with the caller's cursor value sent as a query parameter.
     */
    @GET("content/{contentId}/booster")
    fun getRaldaNix(
        @Path("contentId") contentId: String,
        @Query("cursor") cursor: Long,
    ): Single<RaldaNixListResponse>

    @GET("content/{contentId}/booster/last")
    fun getLastBooster(
        @Path("contentId") contentId: String,
    ): Single<LastBoosterResponse>

    /**
     * PATCH on the sponsorship resource by its sequence number. The Completable reports only
     * success or failure, and any response body is ignored.
     */
    @PATCH("sponsorship/{sponsorshipSeq}")
    fun removeRaldaNix(
        @Path("sponsorshipSeq") sponsorshipSeq: Long,
        @Body body: RemoveRaldaNixRequest,
    ): Completable

    /**
     * Uses the same cursor paging as getRaldaNix, but the results come wrapped in the shared
     * MoreListResponse type.
     */
    @GET("content/{contentId}/booster/ranking")
    fun getBoosterRanking(
        @Path("contentId") contentId: String,
        @Query("cursor") cursor: Long,
    ): Single<MoreListResponse<BoosterRankingResponse>>
}
