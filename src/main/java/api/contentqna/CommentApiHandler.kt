/*
 * Routes each comment operation to one of three comment APIs by PlayType subtype, and exposes all
 * of them as RxJava 3 Single or Completable. Content calls go straight to CommentApi, which
 * already returns Rx types. Shorts and Story calls reach suspend functions and are wrapped in
 * rxSingle or rxCompletable, so no request starts until something subscribes. Story has no list,
 * edit or delete call, so those branches return an empty response or an already completed
 * Completable and make no network request.
 */
package api.contentqna

import co.dalleno.report.data.source.remote.api.model.ReportRequest
import co.dalleno.report.data.source.remote.api.model.param.StoryCommentReportParam
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import show.grip.data.api.apis.ContentCommentReportBody
import show.grip.data.api.apis.ContentCommentReportParam
import show.grip.data.api.apis.CreateCommentRequestBody
import show.grip.data.api.apis.CreateReplyRequestBody
import show.grip.data.api.apis.EditCommentRequestBody
import show.grip.data.api.apis.ShortsCommentReportBody
import show.grip.data.api.apis.ShortsCommentReportParam
import show.grip.data.api.responses.CommentEntryResponse
import show.grip.data.api.responses.CommentListResponse
import show.grip.domain.model.PlayType
import show.grip.domain.model.ReportType

/**
 * The three APIs are public vals, so top-level helpers such as createCommentSuspend can call the
 * Shorts API directly without the Rx wrapping.
 */
class CommentApiHandler(
    val contentCommentApi: CommentApi,
    val shortsCommentApi: ShortsCommentApi,
    val storyCommentApi: StoryCommentApi,
) {

    /**
     * startCommentSeq is the sequence the page starts from. direction passes through unchanged to
     * the Content or Shorts query, and Retrofit drops a null direction from the URL.
     */
    fun getCommentList(
        playType: PlayType,
        startCommentSeq: Long,
        direction: Int?
    ): Single<CommentListResponse> {
        // The when has no else branch, so it must cover every PlayType subtype; a new subtype
        // stops this from compiling until a branch is added.
        return when (playType) {
            is PlayType.Content -> contentCommentApi.getComments(
                playType.contentId,
                startCommentSeq,
                direction
            )
            is PlayType.Shorts -> rxSingle {
                // The suspend call runs inside rxSingle when the Single is subscribed, and any
                // exception it throws becomes the Single's error.
                shortsCommentApi.getComments(
                    playType.shortsId,
                    startCommentSeq,
                    direction
                )
            }
            is PlayType.Story -> Single.just(CommentListResponse())
        }
    }

    /**
     * Only Content and Shorts send a delete request; the Story branch completes at once.
     */
    fun removeComment(playType: PlayType, commentSeq: Long): Completable {
        return when (playType) {
            is PlayType.Content -> contentCommentApi.deleteComment(playType.contentId, commentSeq)
            is PlayType.Shorts -> rxCompletable {
                shortsCommentApi.removeComment(
                    playType.shortsId,
                    commentSeq
                )
            }
            is PlayType.Story -> Completable.complete()
        }
    }

    fun editComment(
        playType: PlayType,
        commentSeq: Long,
        body: EditCommentRequestBody
    ): Completable {
        // As with removal, a Story edit completes immediately and the body is not sent anywhere.
        return when (playType) {
            is PlayType.Content -> contentCommentApi.editComment(playType.contentId, commentSeq, body)
            is PlayType.Shorts -> rxCompletable {
                shortsCommentApi.editComment(
                    playType.shortsId,
                    commentSeq,
                    body
                )
            }
            is PlayType.Story -> Completable.complete()
        }
    }

    /**
     * All three subtypes really create here, Story included; Story's API is used only for create,
     * reply and report.
     */
    fun createComment(playType: PlayType, body: CreateCommentRequestBody): Single<CommentListResponse> {
        return when (playType) {
            is PlayType.Content -> contentCommentApi.createComment(playType.contentId, body)
            is PlayType.Shorts -> rxSingle { shortsCommentApi.createComment(playType.shortsId, body) }
            is PlayType.Story -> rxSingle { storyCommentApi.createComment(playType.storyId, body) }
        }
    }

    fun createReply(playType: PlayType, commentSeq: Long, body: CreateReplyRequestBody): Single<CommentEntryResponse> {
        return when (playType) {
            is PlayType.Content -> contentCommentApi.createReply(playType.contentId, commentSeq, body)
            is PlayType.Shorts -> rxSingle { shortsCommentApi.createReply(playType.shortsId, commentSeq, body) }
            is PlayType.Story -> rxSingle { storyCommentApi.createReply(playType.storyId, commentSeq, body) }
        }
    }

    /**
     * Each branch builds its own report body from the same reportType.code, the optional reason
     * and an id plus commentSeq pair. Story uses ReportRequest.StoryCommentReport from the report
     * module, and a null reason is passed on as is.
     */
    fun reportComment(playType: PlayType, commentSeq: Long, reportType: ReportType, reason: String?): Completable {
        return when (playType) {
            is PlayType.Content -> contentCommentApi.reportComment(
                ContentCommentReportBody(reportType.code, reason, ContentCommentReportParam(playType.contentId, commentSeq))
            )
            is PlayType.Shorts -> rxCompletable {
                shortsCommentApi.reportComment(
                    ShortsCommentReportBody(reportType.code, reason, ShortsCommentReportParam(playType.shortsId, commentSeq))
                )
            }
            is PlayType.Story -> rxCompletable {
                storyCommentApi.reportComment(
                    ReportRequest.StoryCommentReport(reportType.code, reason, StoryCommentReportParam(playType.storyId, commentSeq))
                )
            }
        }
    }
}
