/*
 * Retrofit interface for the feed backend. Two paged GET queries return a FeedListResponse, and
 * the POST and DELETE calls record a not-interested choice or add and remove a story like. Every
 * method is suspend, so it must be called from a coroutine.
 */
package feed.remote.api

import co.dalleno.feed.data.source.remote.model.ExceptFeedBody
import co.dalleno.feed.data.source.remote.model.FeedListResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedRemoteApi {
    @GET("feeds/recommend")  // 추천 피드
    suspend fun getRecommendFeeds(
        @Query("feedId") feedId: String?,
        @Query("cursor") cursor: Long,
        @Query("feedType") feedType: String?,
        @Query("tagSeq") tagSeq: Long?
    ): FeedListResponse

    // 팔로잉 피드
    @GET("feeds/following")
    suspend fun getFollowingFeeds(
        @Query("feedId") feedId: String?,
        @Query("cursor") cursor: Long,
        @Query("feedType") feedType: String?,
        @Query("viewMode") viewMode: String?
    ): FeedListResponse

    /**
     * There is no return value; success is shown only by the call completing without throwing.
     */
    @POST("feeds/recommend/not-interested")
    suspend fun notInterested(@Body body: ExceptFeedBody)

    // 스토리 좋아요 등록
    @POST("stories/{storyId}/likes")
    suspend fun likeStory(@Path("storyId") storyId: String)

    // 스토리 좋아요 취소
    @DELETE("stories/{storyId}/likes")
    suspend fun unlikeStory(@Path("storyId") storyId: String)
}
