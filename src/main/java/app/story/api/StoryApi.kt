package app.story.api

import co.dalleno.story.data.source.remote.api.model.StoryCommentListResponse
import co.dalleno.story.data.source.remote.api.model.StoryCommentResponse
import co.dalleno.story.data.source.remote.api.model.StoryListResponse
import co.dalleno.story.data.source.remote.api.model.StoryResponse
import co.dalleno.story.data.source.remote.api.model.like.StoryLikeListResponse
import co.dalleno.story.data.source.remote.api.model.request.CreateStoryRequest
import co.dalleno.story.data.source.remote.api.model.request.FollowingRequest
import co.dalleno.story.data.source.remote.api.model.request.PatchCommentOrReply
import co.dalleno.story.data.source.remote.api.model.request.StoryCommentRequest

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for stories, likes, comments and follows; a non-2xx reply makes each suspend
 * call throw.
 */
interface StoryApi {

    /**
     * 스토리 상세 조회
     * 스토리 단일
     */
    @GET("stories/{storyId}")
    suspend fun getStory(
        @Path("storyId") storyId: String,
    ): StoryResponse

    /**
     * 스토리 리스트 조회
     */
    @GET("stories")
    suspend fun getStories(
        @Query("type") type: Int,
        @Query("userId") userId: String?,
        @Query("cursor") cursor: Long,
    ): StoryListResponse

    /**
     * 하나의 해시태그로 스토리 가져오기
     */
    @GET("stories/hashtags")
    suspend fun searchStoriesByHashtag(
        @Query("tagName") tagName: String,
        @Query("cursor") cursor: Long,
    ): StoryListResponse

    /**
     * 스토리 생성
     */
    @POST("stories")
    suspend fun createStory(
        @Body request: CreateStoryRequest,
    ): StoryResponse

    /**
     * 스토리 수정
     */
    @PATCH("stories/{storyId}")
    suspend fun updateStory(
        @Path("storyId") storyId: String,
        @Body request: CreateStoryRequest,
    ): Unit

    /**
     * 스토리 삭제
     */
    @DELETE("stories/{storyId}")
    suspend fun deleteStory(
        @Path("storyId") storyId: String,
    ): Unit

    /**
     * 추천 스토리 조회
     */
    @GET("stories/{storyId}/suggestions")
    suspend fun getSuggestions(
        @Path("storyId") storyId: String,
        @Query("cursor") cursor: Long,
    ): StoryListResponse

    /**
     * 좋아요 추가
     */
    @POST("stories/{storyId}/likes")
    suspend fun likeStory(@Path("storyId") storyId: String): Unit

    /**
     * 좋아요 제거
     */
    @DELETE("stories/{storyId}/likes")
    suspend fun unlikeStory(@Path("storyId") storyId: String): Unit

    /**
     * 좋아요 목록 조회
     */
    @GET("stories/{storyId}/likes")
    suspend fun getStoryLikes(@Path("storyId") storyId: String): StoryLikeListResponse

    /**
     * 댓글 추가
     */
    @POST("stories/{storyId}/comments")
    suspend fun addComment(
        @Path("storyId") storyId: String,
        @Body request: StoryCommentRequest,
    ): StoryCommentListResponse

    /**
     * 특정 댓글에 대한 대댓글 추가
     */
    @POST("stories/{storyId}/comments/{commentSeq}/replies")
    suspend fun addReply(
        @Path("storyId") storyId: String,
        @Path("commentSeq") commentSeq: Long,
        @Body request: PatchCommentOrReply,
    ): StoryCommentResponse

    /**
     * 스토리 ID에 해당하는 댓글 목록을 조회합니다.
     * 직전 조회의 마지막 요소의 seq를 이 메소드를 호출할 때 `commentSeq` 파라미터에 넣으면 됩니다.
     */
    @GET("stories/{storyId}/comments")
    suspend fun getComments(
        @Path("storyId") storyId: String,
        @Query("commentSeq") commentSeq: Long,
        @Query("direction") direction: Int?,
    ): StoryCommentListResponse

    /**
     * 특정 댓글 수정하기
     */
    @PATCH("stories/{storyId}/comments/{commentSeq}")
    suspend fun updateComment(
        @Path("storyId") storyId: String,
        @Path("commentSeq") commentSeq: Long,
        @Body request: PatchCommentOrReply,
    ): Unit

    /**
     * Following uses the follow path rather than a stories path, though it sits among the comment
     * calls.
     */
    @POST("follow/following")
    suspend fun followUser(
        @Body body: FollowingRequest,
    ): Unit

    /**
     * 특정 댓글 삭제하기
     */
    @DELETE("stories/{storyId}/comments/{commentSeq}")
    suspend fun deleteComment(
        @Path("storyId") storyId: String,
        @Path("commentSeq") commentSeq: Long,
    ): Unit

    /**
     * A comment's replies: the comment with its replies, as the reply POST on the same path answers (a
     * guessed path).
     */
    @GET("stories/{storyId}/comments/{commentSeq}/replies")
    suspend fun getReplies(
        @Path("storyId") storyId: String,
        @Path("commentSeq") commentSeq: Long,
    ): StoryCommentResponse

    /**
     * Pins a story on its owner's profile, as the shorts and VOD pins do (a guessed path); DELETE unpins.
     */
    @PUT("/v2/profile/story/{storyId}/pin")
    suspend fun pinStory(@Path("storyId") storyId: String): Unit

    @DELETE("/v2/profile/story/{storyId}/pin")
    suspend fun unpinStory(@Path("storyId") storyId: String): Unit

    /**
     * 유저 프로필의 스토리 리스트 조회
     */
    @GET("/v2/profile/{userId}/stories")
    suspend fun getProfileStories(
        @Path("userId") userId: String,
        @Query("cursor") cursor: Long,
    ): StoryListResponse
}
