/*
 * Room data access for the comment_replies table: deleting one reply by its id, deleting all
 * replies from a user, setting a user's follow flag, and upserting a batch of reply entities.
 */
package comment.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import co.dalleno.story.data.source.local.database.model.comment.CommentReplyEntity

@Dao
interface CommentReplyDao1 {

    @Query("DELETE FROM comment_replies WHERE replyId = :replyId")
    suspend fun deleteByReplyId(replyId: Long)

    /**
     * Changes every row with this userId, so all of that user's replies get the same isFollowed
     * value.
     */
    @Query("UPDATE comment_replies SET isFollowed = :isFollowed WHERE userId = :userId")
    suspend fun updateFollowed(isFollowed: Long, userId: String)

    @Query("DELETE FROM comment_replies WHERE userId = :userId")
    suspend fun deleteByUserId(userId: String)

    @Upsert
    suspend fun insertUserEntries(entries: List<CommentReplyEntity>)
}
