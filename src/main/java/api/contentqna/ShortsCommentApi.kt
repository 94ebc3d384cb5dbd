/*
 * Declares the Shorts comment endpoints as Retrofit suspend functions. CommentApiHandler wraps
 * them in Rx, and the create helpers call them directly. These paths start with "/", so Retrofit
 * resolves them from the host root rather than the base URL's path; the report path is relative.
 */
package api.contentqna

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import show.grip.data.api.apis.CreateCommentRequestBody
import show.grip.data.api.apis.CreateReplyRequestBody
import show.grip.data.api.apis.EditCommentRequestBody
import show.grip.data.api.apis.ShortsCommentReportBody
import show.grip.data.api.responses.CommentEntryResponse
import show.grip.data.api.responses.CommentListResponse

interface ShortsCommentApi {

    /**
     * The start sequence goes out as the "commentSeq" query parameter, and a null direction is
     * left out of the URL.
     */
    @GET("/shorts/{shortsId}/comment")
    suspend fun getComments(
        @Path("shortsId") shortsId: String,
        @Query("commentSeq") startCommentSeq: Long,
        @Query("direction") direction: Int?
    ): CommentListResponse

    @POST("/shorts/{shortsId}/comment/{commentSeq}/reply")
    suspend fun createReply(
        @Path("shortsId") shortsId: String,
        @Path("commentSeq") commentSeq: Long,
        @Body body: CreateReplyRequestBody
    ): CommentEntryResponse

    @POST("/shorts/{shortsId}/comment")
    suspend fun createComment(
        @Path("shortsId") shortsId: String,
        @Body body: CreateCommentRequestBody
    ): CommentListResponse

    /**
     * Edit and remove return Unit, so success is simply a normal return; a non-2xx status makes
     * the suspend call throw.
     */
    @PATCH("/shorts/{shortsId}/comment/{commentSeq}")
    suspend fun editComment(
        @Path("shortsId") shortsId: String,
        @Path("commentSeq") commentSeq: Long,
        @Body body: EditCommentRequestBody
    )

    @DELETE("/shorts/{shortsId}/comment/{commentSeq}")
    suspend fun removeComment(
        @Path("shortsId") shortsId: String,
        @Path("commentSeq") commentSeq: Long
    )

    /**
     * Reporting uses a shared report endpoint with a fixed number in its path, so the Shorts id
     * and comment sequence travel in the body instead.
     */
    @POST("report/8")
    suspend fun reportComment(@Body body: ShortsCommentReportBody)
}
