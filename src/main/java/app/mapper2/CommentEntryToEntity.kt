/*
 * Builds a comment database entity from a response, a position and a comment type supplied by the
 * caller, because the type is not read from the response.
 */
package app.mapper2

import app.model7.CommentType
import show.grip.data.api.responses.CommentEntryResponse
import show.grip.data.database.entities.CommentEntryEntity

class CommentEntryToEntity {
    companion object {
        /**
         * JvmStatic lets Java code call toEntity directly on the class without going through
         * Companion.
         */
        @JvmStatic
        fun toEntity(order: Long, type: CommentType, second: CommentEntryResponse) =
                CommentEntryEntity(order,
                        second.commentSeq,
                        type,
                        second.content,
                        second.createdAt,
                        second.modifiedAt,
                        second.replyCount,
                        second.deleted,
                        second.punished
                )
    }
}
