package comment.dao;

import co.dalleno.story.data.source.local.database.model.comment.CommentEntryListInfoEntity;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// 댓글 리스트 정보 관련
public interface CommentEntryListInfoDao {
    /**
     * Stores list metadata for one comment list.
     */
    Object insertEntryListInfo(@NotNull CommentEntryListInfoEntity info, @NotNull Continuation<? super Unit> _continuation);
}
