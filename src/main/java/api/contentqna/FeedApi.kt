/*
 * Declares cursor-paged feed endpoints on RxJava 2 Single, each returning a MoreListResponse of
 * cards; the caller sends the next page's cursor as a query parameter.
 */
package api.contentqna

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import show.grip.data.api.responses.CardEntryResponse
import show.grip.data.api.responses.MoreListResponse

interface FeedApi {

    @GET("follow/feed")
    fun getFollowFeed(@Query("cursor") cursor: Long): Single<MoreListResponse<CardEntryResponse>>

    @GET("recommend/gripper")
    fun getGripperRecommendations(@Query("cursor") cursor: Long): Single<MoreListResponse<CardEntryResponse>>

    /**
     * The review home feed adds category and filter numbers to the cursor as query parameters.
     */
    @GET("review/home")
    fun getReviewHome(
        @Query("categorySeq") categorySeq: Int,
        @Query("filterType") filterType: Int,
        @Query("cursor") cursor: Long
    ): Single<MoreListResponse<CardEntryResponse>>
}
