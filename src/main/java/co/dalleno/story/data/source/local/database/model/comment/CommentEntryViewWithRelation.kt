/*
 * Room loads a comment view and attaches every ReplyEntityView whose entryId matches the parent's
 * entryId. toData then turns this pair into a CommentData. Arguments are passed by position, so
 * their order must follow CommentData's constructor.
 */
package co.dalleno.story.data.source.local.database.model.comment

import app.comment.model.CommentData

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation

@Keep
data class CommentEntryViewWithRelation(
        @Embedded
        val commentEntityView : CommentEntityView,
        @Relation(entityColumn = "entryId", parentColumn = "entryId")
        val replyEntryViews : List<ReplyEntityView>
) {
    // Replies that are deleted or blocked are left out.
    fun toData(): CommentData = CommentData(
            commentEntityView.commentEntity.commentSeq,
            commentEntityView.commentEntity.content,
            commentEntityView.commentEntity.createdAt,
            commentEntityView.commentEntity.modifiedAt,
            commentEntityView.commentEntity.isDeleted,
            commentEntityView.commentEntity.isPunished,
            commentEntityView.commentEntity.isBlocked,
            commentEntityView.commentEntity.replyCount,
            commentEntityView.commentEntity.commentUserAttribute.toData(),
            replyEntryViews.map { it.commentReplyEntity.toData() }.filter {
                // The filter runs on already converted replies. replyCount comes from the stored
                // column, so it may not equal the filtered list's size.
                !it.isDeleted && !it.isBlocked
            }
    )
}
