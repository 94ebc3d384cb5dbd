package app.data.dao;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.model.CommentEntryViewWithRelation;

/**
 * Comment-entry queries; deletes of whole subtrees are built from getChildEntries and deleteById.
 */
public abstract class CommentEntryDao2 {
    @NotNull
    public abstract Flow getAuthor(long id);

    @NotNull
    public abstract ArrayList getByEntryIdCursor(long entryId, long cursor);

    @NotNull
    public abstract Flow getChildren(long id);

    @NotNull
    public abstract ArrayList getChildEntries(long id);

    @NotNull
    public abstract Flow getCountById(long id);

    @NotNull
    public abstract Flow getCountByParentId(long id);

    public abstract void deleteById(long id);

    public abstract void deleteByIds(@NotNull List<Long> ids);

    // Deletes the entry together with all of its descendants.
    public final void deleteChildren(long id) {
        // The child list is read before any of them is deleted, so deletes in the loop do not
        // change what is iterated.
        for (Entry entry : (ArrayList<Entry>) getChildEntries(id)) {
            deleteChildren(entry.getEntryId());
        }
        deleteById(id);
    }

    @NotNull
    public abstract Flow getDate(long id);

    @NotNull
    public abstract Flow getEntry(long id);

    @NotNull
    public abstract Flow getLastChild(long id);

    @NotNull
    public abstract Flow getLink(long id);

    @NotNull
    public abstract Flow getMediaByEntryId(long id);

    @NotNull
    public abstract ArrayList getParentEntryCursor(long id);

    public abstract CommentEntryViewWithRelation getParentViewWithRelation(long entryId, long parentId);

    @NotNull
    public abstract Flow getPreview(long id);

    @NotNull
    public abstract Flow getRank(long id);

    @NotNull
    public abstract Flow getScore(long id);

    @NotNull
    public abstract Flow getStatus(long id);

    @NotNull
    public abstract Flow getState(long id);

    @NotNull
    public abstract Flow getTagsByEntryId(long id);

    @NotNull
    public abstract Flow getTemporaryRootById(long id);

    @NotNull
    public abstract Flow getTitle(long id);

    @NotNull
    public abstract ArrayList getUserByEntryValue(long entryId, @NotNull String value);

    @NotNull
    public abstract ArrayList getUserProfileByName(@NotNull String name);

    @NotNull
    public abstract ArrayList getUserProfileByTag(@NotNull String tag);

    @NotNull
    public abstract ArrayList getUserProfileByValue(long entryId, @NotNull String value);

    public abstract long insert(@NotNull Entry entry);

    public void moveChildToParent(long entryId, long parentId) {
        // The parentId entry and its whole subtree are deleted first, then the entry is re-pointed
        // at that id; the order cannot be reversed without deleting entryId as well when it is a
        // child of parentId.
        deleteChildren(parentId);
        updateParentId(entryId, parentId);
    }

    public void moveSlave(long id) {
        // Removes the entry with id together with all of its descendants.
        deleteChildren(id);
    }

    public abstract void updateParentId(long entryId, long parentId);
}
