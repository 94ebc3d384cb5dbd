/*
 * Stores each comment list response under a fixed list id with the flag always true.
 * CommentListPageCallback sets that same flag only for cursor 0.
 */
package app.feed3

import show.grip.data.api.responses.CommentListResponse

class CommentListLoadCallback(
    private val commentStore: ReviewCommentRepository,
    private val listId: Long,
) : (CommentListResponse) -> Unit
{
    override fun invoke(p1: CommentListResponse) {
        commentStore.saveCommentList(listId, p1, true)
    }
}
