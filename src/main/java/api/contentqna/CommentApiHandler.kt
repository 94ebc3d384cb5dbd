package api.contentqna

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import show.grip.data.api.apis.EditCommentRequestBody
import show.grip.data.api.responses.CommentListResponse
import show.grip.domain.model.PlayType

/**
 * Sends each comment call to the content API or the shorts API depending on PlayType, and exposes
 * every result as an Rx type.
 */
class CommentApiHandler(
    val contentCommentApi: CommentApi,
    val shortsCommentApi: ShortsCommentApi
) {

    fun getCommentList(
        playType: PlayType,
        startCommentSeq: Long,
        direction: Int?
    ): Single<CommentListResponse> {
        // The when is exhaustive over the shown PlayType cases, so adding a subtype fails to
        // compile here.
        return when (playType) {
            is PlayType.Content -> contentCommentApi.getComments(
                playType.contentId,
                startCommentSeq,
                direction
            )
            is PlayType.Shorts -> rxSingle {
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
     * Content uses deleteComment while shorts uses removeComment, which are different method names
     * on the two APIs.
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
        // For stories, Completable.complete() reports an edit that never reached any server as
        // successful.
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
}
