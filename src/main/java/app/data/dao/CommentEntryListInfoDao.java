package app.data.dao;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;
import show.grip.data.database.entities.CommentEntryListInfoEntity;

public interface CommentEntryListInfoDao {
    @NotNull
    Flow observeById(long id);

    void insert(@NotNull CommentEntryListInfoEntity info);

    /**
     * Both entryId and entryListId identify the rows to delete.
     */
    void deleteByIds(long entryId, long entryListId);

    /**
     * Rows are matched by the same entryId and entryListId pair.
     */
    void updateStatus(long entryId, long entryListId);
}
