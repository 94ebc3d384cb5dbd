/*
 * Declares comment-entry queries and writes as abstract methods, in two styles: observers return a
 * Flow or an RxJava Flowable, and finders return an ArrayList. The concrete methods combine them:
 * deleteChildren walks the entry tree through findEntriesByParent and removes nodes with
 * deleteEntryById, and removeEntry and removeEntryAndLink are built on it.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Flowable;
import kotlinx.coroutines.flow.Flow;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.model.CommentEntryViewWithRelation;

/**
 * Comment-entry queries; deletes of whole subtrees are built from findEntriesByParent and deleteEntryById.
 */
public abstract class CommentEntryDao2 {
    @NotNull
    public abstract Flow observeEntryAuthor(long entryListId);

    @NotNull
    public abstract ArrayList findCommentsByRange(long entryListId, long commentSeq);

    @NotNull
    public abstract Flow observeChildEntries(long entryListId);

    @NotNull
    public abstract ArrayList findEntriesByParent(long entryListId);

    @NotNull
    public abstract Flowable observeScheduleEntries(long entryListId);

    @NotNull
    public abstract Flowable observeStoreEntries(long entryListId);

    public abstract void deleteEntryById(long id);

    public abstract void deleteEntries(@NotNull List<Long> entryIds);

    // Deletes the entry together with all of its descendants.
    public final void deleteChildren(long id) {
        // The raw ArrayList is cast unchecked, so a non-Entry element only fails with
        // ClassCastException when the loop reads it. Children are deleted before their parent, so
        // the recursion goes as deep as the tree.
        for (Entry entry : (ArrayList<Entry>) findEntriesByParent(id)) {
            deleteChildren(entry.getEntryId());
        }
        // This runs last, after every descendant is gone. For a tree 1 → 2 → 3, the deletes run as
        // 3, then 2, then 1.
        deleteEntryById(id);
    }

    @NotNull
    public abstract Flow observeEntryDate(long entryListId);

    @NotNull
    public abstract Flow observeEntry(long entryListId);

    @NotNull
    public abstract Flow observeLatestEntry(long entryListId);

    @NotNull
    public abstract Flow observeEntryLink(long entryListId);

    @NotNull
    public abstract Flow observeEntryMedia(long entryListId);

    @NotNull
    public abstract ArrayList findChildEntries(long entryListId);

    public abstract CommentEntryViewWithRelation findCommentView(long entryListId, long commentSeq);

    @NotNull
    public abstract Flowable observeThemeEntries(long entryListId);

    @NotNull
    public abstract Flow observeEntryRank(long entryListId);

    @NotNull
    public abstract Flow observeEntryScore(long entryListId);

    @NotNull
    public abstract Flowable observeUserEntries(long entryListId);

    @NotNull
    public abstract Flow observeEntryState(long entryListId);

    @NotNull
    public abstract Flow observeEntryTags(long entryListId);

    @NotNull
    public abstract Flowable observeUserEntriesWithContent(long entryListId);

    @NotNull
    public abstract Flow observeEntryTitle(long entryListId);

    @NotNull
    public abstract ArrayList findEntriesByFilter(long entryListId, String productId);

    @NotNull
    public abstract ArrayList findEntriesByName(String userId);

    @NotNull
    public abstract ArrayList findEntriesByTag(String userId);

    @NotNull
    public abstract ArrayList findEntriesByKeyword(long entryListId, String contentId);

    public abstract long insertEntry(@NotNull Entry entry);

    public void removeEntryAndLink(long entryId, long parentId) {
        // The subtree under parentId is deleted first, and only then is updateEntryParent called
        // with the same two ids.
        deleteChildren(parentId);
        updateEntryParent(entryId, parentId);
    }

    public void removeEntry(long id) {
        // This is the same deletion as deleteChildren: the entry and its whole subtree.
        deleteChildren(id);
    }

    public abstract void updateEntryParent(long entryId, long parentEntryId);
}
