/*
 * Forwards each comment page for one post to dispatchPanelToggle, flagging it as the first page
 * only when the request cursor was zero.
 */
package app.feed3

import show.grip.data.api.responses.CommentListResponse

/** Passes one comment page from [commentList] to [handler]. */
class CommentListHandler(
    val handler: ReviewCommentRepository,
    val postId: Long,
    val cursor: Long
) : Function1<CommentListResponse, Unit> {

    override fun invoke(commentList: CommentListResponse) {
        val firstPage = cursor == 0L
        handler.dispatchPanelToggle(postId, commentList, firstPage)
    }
}
