package api.contentqna

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import show.grip.data.api.apis.CreateReviewCommentRequestBody
import show.grip.data.api.apis.CreateReviewReplyRequestBody
import show.grip.data.api.apis.EditReviewCommentRequestBody
import show.grip.data.api.apis.LikeReviewRequestBody
import show.grip.data.api.apis.ReviewCommentReportRequestBody
import show.grip.data.api.apis.ReviewReportRequestBody
import show.grip.data.api.responses.CommentEntryResponse
import show.grip.data.api.responses.CommentListResponse
import show.grip.data.api.responses.ListResponse
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.api.responses.ReviewCountResponse
import show.grip.data.api.responses.ReviewDetailResponse
import show.grip.data.api.responses.ReviewFeedEntryResponse
import show.grip.data.api.responses.ReviewFilterResponse
import show.grip.data.api.responses.SearchPagingResponse

/**
 * The review service of `app.feed3.ReviewRepositoryImpl` and `ReviewCommentRepository`: search, filters, a review's
 * detail, a producer's and a writer's review lists, likes, the review's comments and the reports. Reports go to
 * report/N as `app.report.ReportData` numbers them (review 4, review comment 5); the search sits beside the other
 * `search/…/v2` routes, the rest under `review/` as `review/home` does, the comments shaped as the content comments.
 */
interface ReviewApi {
    @POST("report/4")
    fun reportReview(@Body body: ReviewReportRequestBody): Completable

    @GET("search/review/v2")
    fun searchReviews(@Query("query") query: String, @Query("cursor") cursor: Long): Single<SearchPagingResponse<ReviewFeedEntryResponse>>

    @GET("review/filter")
    fun getReviewFilters(@Query("categorySeq") categorySeq: Int): Single<ListResponse<ReviewFilterResponse>>

    @GET("review/{reviewSeq}")
    fun getReviewDetail(@Path("reviewSeq") reviewSeq: Long): Single<ReviewDetailResponse>

    /** A producer's reviews, photo reviews only when [photoOnly]. */
    @GET("review/producer/{userId}")
    fun getUserReviews(
        @Path("userId") userId: String,
        @Query("photoOnly") photoOnly: Boolean,
        @Query("cursor") cursor: Long,
    ): Single<MoreListResponse<ReviewFeedEntryResponse>>

    /** How many reviews a producer has (`result`). */
    @GET("review/producer/{userId}/count")
    fun getUserReviewStatus(@Path("userId") userId: String, @Query("photoOnly") photoOnly: Boolean): Single<ReviewCountResponse>

    /** The reviews a user wrote. */
    @GET("review/user/{userId}")
    fun getWrittenReviews(@Path("userId") userId: String, @Query("cursor") cursor: Long): Single<MoreListResponse<ReviewFeedEntryResponse>>

    @PUT("review/{reviewSeq}/like")
    fun likeReview(@Path("reviewSeq") reviewSeq: Long, @Body body: LikeReviewRequestBody): Completable

    /** A page of comments from [commentSeq] in [direction] (`Direction`'s code), as the content comments page. */
    @GET("review/{reviewSeq}/comment")
    fun getReviewComments(
        @Path("reviewSeq") reviewSeq: Long,
        @Query("commentSeq") commentSeq: Long,
        @Query("direction") direction: Int?,
    ): Single<CommentListResponse>

    /** Answers the comments after the body's last one, the new one among them. */
    @POST("review/{reviewSeq}/comment")
    fun createReviewComment(@Path("reviewSeq") reviewSeq: Long, @Body body: CreateReviewCommentRequestBody): Single<CommentListResponse>

    /** Answers the parent comment with its replies. */
    @POST("review/{reviewSeq}/reply")
    fun createReviewReply(@Path("reviewSeq") reviewSeq: Long, @Body body: CreateReviewReplyRequestBody): Single<CommentEntryResponse>

    @PATCH("review/{reviewSeq}/comment/{commentSeq}")
    fun editReviewComment(
        @Path("reviewSeq") reviewSeq: Long,
        @Path("commentSeq") commentSeq: Long,
        @Body body: EditReviewCommentRequestBody,
    ): Completable

    @DELETE("review/{reviewSeq}/comment/{commentSeq}")
    fun deleteReviewComment(@Path("reviewSeq") reviewSeq: Long, @Path("commentSeq") commentSeq: Long): Completable

    @POST("report/5")
    fun reportReviewComment(@Body body: ReviewCommentReportRequestBody): Completable
}
