/*
 * Stores a comment list response under listId. The third argument is true only when the page was
 * fetched with cursor 0; cursor 20, for example, gives false.
 */
package app.feed3

import show.grip.data.api.responses.CommentListResponse

class CommentListPageCallback(
    private val commentStore: ReviewCommentRepository,
    private val listId: Long,
    private val cursor: Long,
) : (CommentListResponse) -> Unit
{
    override fun invoke(p1: CommentListResponse) {
        val initialLoad = cursor == 0L
        commentStore.saveCommentList(listId, p1, initialLoad)
    }
}
