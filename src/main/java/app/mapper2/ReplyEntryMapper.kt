/*
 * Builds a reply row from a local comment key, a comment type and a reply response.
 */
package app.mapper2

import app.model7.CommentType
import show.grip.data.api.responses.ReplyEntryResponse
import show.grip.data.database.entities.ReplyEntryEntity

class ReplyEntryMapper {
    /**
     * Takes three inputs rather than the two a BiConverter takes. The comment type comes from the
     * caller, not the response, and the response's own commentSeq is stored beside the local key.
     */
    fun toEntity(
        localCommentSeq: Long,
        second: CommentType,
        third: ReplyEntryResponse
    ): ReplyEntryEntity {
        return ReplyEntryEntity(
            localCommentSeq,
            third.commentSeq,
            second,
            third.content,
            third.createdAt,
            third.modifiedAt,
            third.deleted,
            third.punished
        )
    }
}
