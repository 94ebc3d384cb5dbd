/*
 * Hands each received comment page, with the play type, to CommentRepositoryImpl.saveCommentPage.
 */
package app.feed3

import show.grip.data.api.responses.CommentListResponse
import show.grip.domain.model.PlayType

/** Passes one comment page from [commentPage] to [handler]. */
class CommentListConsumer(
    val startCursor: Long,
    val handler: CommentRepositoryImpl,
    val playType: PlayType
) : Function1<CommentListResponse, Unit> {

    override fun invoke(commentPage: CommentListResponse) {
        // Only a zero start cursor marks the page as first; any other cursor marks a later one.
        val isFirstPage = startCursor == 0L
        handler.saveCommentPage(playType, commentPage, isFirstPage)
    }
}
