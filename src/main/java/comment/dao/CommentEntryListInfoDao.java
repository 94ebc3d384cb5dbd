package comment.dao;

import androidx.room.Dao;
import androidx.room.Upsert;
import co.dalleno.story.data.source.local.database.model.comment.CommentEntryListInfoEntity;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// 댓글 리스트 정보 관련
@Dao
public interface CommentEntryListInfoDao {
    /**
     * Stores list metadata for one comment list: inserts the entity, or replaces the row whose
     * primary key matches.
     */
    @Upsert
    Object insertEntryListInfo(@NotNull CommentEntryListInfoEntity info, @NotNull Continuation<? super Unit> _continuation);
}
