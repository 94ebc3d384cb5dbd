package api.contentqna

import co.dalleno.report.data.source.remote.api.model.ReportRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import show.grip.data.api.apis.CreateCommentRequestBody
import show.grip.data.api.apis.CreateReplyRequestBody
import show.grip.data.api.responses.CommentEntryResponse
import show.grip.data.api.responses.CommentListResponse

/**
 * A story's comments as the comment list reads them (CommentApiHandler for PlayType.Story): the story API's comment and
 * reply paths (`app.story.api.StoryApi`), read as comment entries, and the story-comment report (report/10, as
 * `ReportData.StoryCommentReportData`).
 */
interface StoryCommentApi {
    @POST("stories/{storyId}/comments")
    suspend fun createComment(@Path("storyId") storyId: String, @Body body: CreateCommentRequestBody): CommentListResponse

    @POST("stories/{storyId}/comments/{commentSeq}/replies")
    suspend fun createReply(
        @Path("storyId") storyId: String,
        @Path("commentSeq") commentSeq: Long,
        @Body body: CreateReplyRequestBody,
    ): CommentEntryResponse

    @POST("report/10")
    suspend fun reportComment(@Body body: ReportRequest.StoryCommentReport)
}
