/*
 * Declares the Retrofit endpoints for one content item's comment thread: paging, creating comments
 * and replies, editing, deleting and reporting. Each method is a cold RxJava call that sends its
 * request only when subscribed. Reads and creates emit a parsed payload, while edit, delete and
 * report only signal completion or error.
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

import show.grip.data.api.apis.ContentCommentReportBody
import show.grip.data.api.apis.CreateCommentRequestBody
import show.grip.data.api.apis.CreateReplyRequestBody
import show.grip.data.api.apis.EditCommentRequestBody
import show.grip.data.api.responses.CommentEntryResponse
import show.grip.data.api.responses.CommentListResponse

interface CommentApi {

    /**
     * direction is nullable, and when it is null Retrofit leaves it out of the query, so only
     * commentSeq is sent as the page anchor.
     */
    @GET("content/{contentId}/comment")
    fun getComments(@Path("contentId") contentId: String, @Query("commentSeq") startCommentSeq: Long,
                    @Query("direction") direction: Int?): Single<CommentListResponse>

    /**
     * Creating a top-level comment answers with a whole comment list, whereas createReply below
     * answers with a single entry.
     */
    @POST("content/{contentId}/comment")
    fun createComment(@Path("contentId") contentId: String, @Body body: CreateCommentRequestBody):
            Single<CommentListResponse>

    @POST("content/{contentId}/comment/{commentSeq}/reply")
    fun createReply(@Path("contentId") contentId: String, @Path("commentSeq") commentSeq: Long,
                    @Body body: CreateReplyRequestBody): Single<CommentEntryResponse>

    @PATCH("content/{contentId}/comment/{commentSeq}")
    fun editComment(@Path("contentId") contentId: String, @Path("commentSeq") commentSeq: Long,
                    @Body body: EditCommentRequestBody): Completable

    @DELETE("content/{contentId}/comment/{commentSeq}")
    fun deleteComment(@Path("contentId") contentId: String, @Path("commentSeq") commentSeq: Long): Completable

    @POST("report/3")
    fun reportComment(@Body body: ContentCommentReportBody): Completable
}
