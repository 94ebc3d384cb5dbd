package app.mapper

import app.convert.Mapper
import app.model7.CommentEntry
import app.model7.ReplyEntry
import show.grip.data.database.model.CommentEntryViewWithRelation

/**
 * Builds a comment with its replies from a stored comment view and its reply views. Each author
 * gets the viewer's follow and block state.
 */
class CommentEntryViewWithRelationMapper(
    private val userEntryViewToUserEntry: UserEntryMapper
) : Mapper<CommentEntryViewWithRelation, CommentEntry> {
    /**
     * Fields inside the with block come from the comment view. Reply fields are read through each
     * reply view instead.
     */
    override fun map(from: CommentEntryViewWithRelation): CommentEntry =
        with(from.commentEntryView) {
            // Every reply takes the parent comment's seq as parentCommentSeq, and its own seq becomes
            // commentSeq. Deleted replies are dropped after mapping. replyCount is copied from the
            // stored comment, so it can differ from the size of the filtered list. For example, 3
            // stored replies with 1 deleted gives 2 replies but may still report 3.
            CommentEntry(
                commentSeq = commentEntryEntity.commentSeq,
                content = commentEntryEntity.content,
                createdAt = commentEntryEntity.createdAt,
                modifiedAt = commentEntryEntity.modifiedAt,
                user = UserEntryMapper.toUserEntry(
                    entry,
                    userEntryEntity,
                    followingEntity,
                    blockingEntity
                ),
                deleted = commentEntryEntity.deleted,
                punished = commentEntryEntity.punished,
                replyList = from.replyEntryViews
                    .map { view ->
                        ReplyEntry(
                            parentCommentSeq = commentEntryEntity.commentSeq,
                            commentSeq = view.replyEntryEntity.commentSeq,
                            content = view.replyEntryEntity.content,
                            createdAt = view.replyEntryEntity.createdAt,
                            modifiedAt = view.replyEntryEntity.modifiedAt,
                            user = UserEntryMapper.toUserEntry(
                                view.entry,
                                view.userEntryEntity,
                                view.followingEntity,
                                view.blockingEntity
                            ),
                            deleted = view.replyEntryEntity.deleted,
                            punished = view.replyEntryEntity.punished
                        )
                    }
                    .filter { it.deleted == false },
                replyCount = commentEntryEntity.replyCount,
            )
        }
}
