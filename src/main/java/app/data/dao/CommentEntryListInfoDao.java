package app.data.dao;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;
import show.grip.data.database.entities.CommentEntryListInfoEntity;

public interface CommentEntryListInfoDao {
    @NotNull
    Flow observeInfo(long id);

    void insert(@NotNull CommentEntryListInfoEntity info);

    /**
     * Adds value to the comment count of the row with entryListId.
     */
    void update(long entryListId, long value);

    /**
     * Sets the comment count of the row with entryListId.
     */
    void updateCommentCount(long entryListId, long commentCount);
}
