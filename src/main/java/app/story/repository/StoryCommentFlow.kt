/*
 * Maps each list of comment entries, with their replies, to a list of CommentData. Comments that
 * are blocked or deleted and have no replies are dropped, so a thread that has replies keeps its
 * parent.
 */
package app.story.repository

import app.comment.model.CommentData
import co.dalleno.story.data.source.local.database.model.comment.CommentEntryViewWithRelation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoryCommentFlow(
    private val upstream: Flow<List<CommentEntryViewWithRelation>>
) : Flow<List<CommentData>> {
    override suspend fun collect(collector: FlowCollector<List<CommentData>>) {
        upstream.collect(StoryCommentCollector(collector))
    }
    class StoryCommentCollector(
        private val collector: FlowCollector<List<CommentData>>
    ) : FlowCollector<List<CommentEntryViewWithRelation>> {
        override suspend fun emit(value: List<CommentEntryViewWithRelation>) {
            // Blocked or deleted comments are kept only while they still have replies
            val filteredComments = value.filter { comment ->
                val isDeletedOrBlocked = comment.commentEntityView.commentEntity.isBlocked || 
                                        comment.commentEntityView.commentEntity.isDeleted
                // For example, a deleted comment with two replies passes and a blocked comment
                // with none is dropped. A comment that is neither blocked nor deleted always
                // passes.
                !isDeletedOrBlocked || comment.replyEntryViews.isNotEmpty()
            }
            // The surviving comments keep their order. If every one is filtered out, an empty list
            // is still emitted.
            val commentDataList = filteredComments.map { it.toData() }
            collector.emit(commentDataList)
        }
    }
}
