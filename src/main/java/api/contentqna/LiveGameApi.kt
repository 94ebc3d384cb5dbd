/*
 * Provides live game helpers: a random initial-quiz question, server analysis of a candidate
 * question, and cursor-paged auction bid history for one game.
 */
package api.contentqna

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import show.grip.data.api.apis.AuctionBidInfoResponse
import show.grip.data.api.apis.CheckInitialQuizQuestionResponse
import show.grip.data.api.apis.GetQuestionForInitialQuizResponse
import show.grip.data.api.responses.MoreListResponse

interface LiveGameApi {
    @GET("live/game/initial/random")
    fun getRandomQuizQuestion(): Single<GetQuestionForInitialQuizResponse>

    @GET("live/game/initial/analysis")
    fun analyzeQuizQuestion(@Query("question") question: String): Single<CheckInitialQuizQuestionResponse>

    /**
     * cursor is nullable. A null cursor is omitted from the query, and a Long value continues from
     * that position.
     */
    @GET("live/auction/{gameId}/history")
    fun getAuctionBidHistory(@Path("gameId") gameId: String, @Query("cursor") cursor: Long?): Single<MoreListResponse<AuctionBidInfoResponse>>
}
