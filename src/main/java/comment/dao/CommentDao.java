/*
 * Comment data access: queries of entries and comment views, writes for comments and profiles, and
 * a recursive delete that removes an entry's whole reply tree.
 */
package comment.dao;

import co.dalleno.story.data.source.local.database.model.EntryEntity;
import co.dalleno.story.data.source.local.database.model.comment.CommentEntity;
import co.dalleno.story.data.source.local.database.model.comment.CommentEntryViewWithRelation;



import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface CommentDao {
    @NotNull
    ArrayList getEntries(long commentListId);

    @NotNull
    kotlinx.coroutines.flow.Flow observeCommentEntryList(long commentListId);

    Object observeCommentList(long commentListId, @NotNull Continuation continuation);

    CommentEntryViewWithRelation getCommentView(long entryListId, long entryId);

    @NotNull
    ArrayList getCommentViews(long entryListId, long entryId);

    Object insertComment(@NotNull CommentEntity comment, @NotNull Continuation continuation);

    Object deleteByUserId(@NotNull String userId, @NotNull Continuation _continuation);

    Object updateProfile(long userId, @NotNull String isFollowed, @NotNull Continuation continuation);

    void deleteEntries(long commentListId);

    Object deleteAllComments(@NotNull Continuation<? super Unit> _continuation);

    void updateCommentCount(long commentListId, long commentCount);

    // 재귀적으로 대댓글까지 삭제
    final class EntryListCascadeDelete {
        /**
         * Depth-first: entries listed under entryId are deleted before entryId's own list. For
         * entry 1 with reply 2, and 2 with reply 3, the calls run deleteEntries(3), then
         * deleteEntries(2), then deleteEntries(1). Each level of nesting adds one stack frame.
         */
        public static void deleteCascade(final CommentDao $this, final long entryId) {
            for (EntryEntity entry : (ArrayList<EntryEntity>) $this.getEntries(entryId)) {
                deleteCascade($this, entry.getEntryId());
            }
            // Runs after the loop, so each child's own replies have already been collected and
            // removed.
            $this.deleteEntries(entryId);
        }
    }
}
