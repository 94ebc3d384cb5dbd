package comment.dao

import androidx.room.Dao
import androidx.room.Upsert
import co.dalleno.story.data.source.local.database.model.comment.CommentEntryListInfoEntity

@Dao
interface CommentEntryListInfoDao {

    /**
     * Inserts the entity, or replaces the row whose primary key matches.
     */
    @Upsert
    suspend fun insertEntryListInfo(commentEntryListInfoEntity: CommentEntryListInfoEntity)

}
