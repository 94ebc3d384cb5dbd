/*
 * Turns a comment query into a list of CommentEntryViewWithRelation objects in two passes over one
 * cursor. The first pass collects each distinct entryId as a key and gives it an empty reply list.
 * dao.loadReplies then fills those lists. The second pass builds an EntryEntity, a
 * CommentUserAttribute and a CommentEntity from each row, wraps them in a CommentEntityView, and
 * pairs each view with its entryId's reply list.
 */
package comment.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;

import co.dalleno.story.data.source.local.database.model.EntryEntity;
import co.dalleno.story.data.source.local.database.model.comment.CommentEntity;
import co.dalleno.story.data.source.local.database.model.comment.CommentEntityView;
import co.dalleno.story.data.source.local.database.model.comment.CommentEntryViewWithRelation;
import co.dalleno.story.data.source.local.database.model.comment.CommentUserAttribute;
import co.dalleno.story.data.source.local.database.model.comment.ReplyEntityView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import roomutil.CursorQuery;
import androidx.room.util.CursorUtil;

public final class CommentEntryListQueryCallable implements Callable<List<CommentEntryViewWithRelation>> {
    public final CommentDaoImpl dao;

    public final RoomSQLiteQuery query;

    public CommentEntryListQueryCallable(CommentDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query=query;
    }

    @Override
    public final List<CommentEntryViewWithRelation> call() throws Exception {
        final Cursor _cursor = CursorQuery.query(dao.database, query, true);
        try {
            // Each lookup throws IllegalArgumentException if the query does not project that
            // column, so the query must select all twenty names below.
            final int _cursorIndexOfEntryListId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryListId");
            final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
            final int _cursorIndexOfCommentEntityEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentEntityEntryId");
            final int _cursorIndexOfCommentSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "commentSeq");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
            final int _cursorIndexOfReplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCount");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsPunished = CursorUtil.getColumnIndexOrThrow(_cursor, "isPunished");
            final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUserTag = CursorUtil.getColumnIndexOrThrow(_cursor, "userTag");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
            final int _cursorIndexOfMonthlySeller = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlySeller");
            final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
            final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfSellerGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerGrade");
            // Keyed by entryId. Rows that share an entryId share one list instance, so the same
            // reply list is attached to each of those rows.
            final LongSparseArray<ArrayList<ReplyEntityView>> _collectionreplies = new LongSparseArray<ArrayList<ReplyEntityView>>();
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfEntryId);
                // Skipping keys already present keeps one list per id instead of replacing it on a
                // duplicate row.
                if (_collectionreplies.get(_tmpKey) == null) {
                    _collectionreplies.put(_tmpKey, new ArrayList<ReplyEntityView>());
                }
            }
            // Rewinds to before the first row. Without it, the second loop would start past the
            // end and return an empty result.
            _cursor.moveToPosition(-1);
            // Runs once with every key, before any row is mapped, so each row can take its
            // finished reply list in the second pass.
            dao.loadReplies(_collectionreplies);
            // Sized to the row count, since every row produces exactly one item.
            final List<CommentEntryViewWithRelation> _result = new ArrayList<CommentEntryViewWithRelation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EntryEntity _tmpPost;
                final long _tmpEntryListId;
                _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId);
                // The entity is built from the list id alone, and the entry id is set afterwards
                // through its setter.
                _tmpPost = new EntryEntity(_tmpEntryListId);

                final long _tmpEntryId;
                _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
                _tmpPost.setEntryId(_tmpEntryId);

                final CommentEntityView _tmpCommentEntryView;
                final CommentEntity _tmpComment;
                final long _tmpCommentEntityEntryId;
                _tmpCommentEntityEntryId = _cursor.getLong(_cursorIndexOfCommentEntityEntryId);
                final long _tmpCommentSeq;
                _tmpCommentSeq = _cursor.getLong(_cursorIndexOfCommentSeq);
                final String _tmpContent;
                // Text columns are checked with isNull first, so SQL NULL becomes a Java null
                // rather than going through getString.
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpModifiedAt;
                _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
                final int _tmpReplyCount;
                _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
                final boolean _tmpIsDeleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
                // Booleans are stored as integers; any nonzero value counts as true, so 2 also
                // reads as true.
                _tmpIsDeleted = _tmp != 0;
                final boolean _tmpIsPunished;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPunished);
                _tmpIsPunished = _tmp_1 != 0;
                final boolean _tmpIsBlocked;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlocked);
                _tmpIsBlocked = _tmp_2 != 0;
                final CommentUserAttribute _tmpUserAttribute;
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpUserTag;
                if (_cursor.isNull(_cursorIndexOfUserTag)) {
                    _tmpUserTag = null;
                } else {
                    _tmpUserTag = _cursor.getString(_cursorIndexOfUserTag);
                }
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpProfileUrl;
                if (_cursor.isNull(_cursorIndexOfProfileUrl)) {
                    _tmpProfileUrl = null;
                } else {
                    _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
                }
                final boolean _tmpMonthlySeller;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMonthlySeller);
                _tmpMonthlySeller = _tmp_3 != 0;
                final boolean _tmpLive;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfLive);
                _tmpLive = _tmp_4 != 0;
                final int _tmpFollowerCount;
                _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                // Boxed Integer so that a missing grade stays null instead of collapsing to 0.
                final Integer _tmpSellerGrade;
                if (_cursor.isNull(_cursorIndexOfSellerGrade)) {
                    _tmpSellerGrade = null;
                } else {
                    _tmpSellerGrade = _cursor.getInt(_cursorIndexOfSellerGrade);
                }
                _tmpUserAttribute = new CommentUserAttribute(_tmpUserId,_tmpUserTag,_tmpUserName,_tmpProfileUrl,_tmpMonthlySeller,_tmpLive,_tmpFollowerCount,_tmpCategoryName,_tmpSellerGrade);
                _tmpComment = new CommentEntity(_tmpCommentEntityEntryId,_tmpCommentSeq,_tmpContent,_tmpCreatedAt,_tmpModifiedAt,_tmpReplyCount,_tmpIsDeleted,_tmpIsPunished,_tmpIsBlocked,_tmpUserAttribute);
                _tmpCommentEntryView = new CommentEntityView(_tmpPost,_tmpComment);
                final ArrayList<ReplyEntityView> _tmpRepliesCollection;
                final long _tmpKey = _cursor.getLong(_cursorIndexOfEntryId);
                // Looks up the list the first pass registered for this row's entryId.
                _tmpRepliesCollection = _collectionreplies.get(_tmpKey);
                final ArrayList<ReplyEntityView> _tmpReplies;
                // Falls back to a fresh empty list, so the relation's reply list is never null
                // even if the key is absent.
                if (_tmpRepliesCollection == null) {
                    _tmpReplies = new ArrayList<ReplyEntityView>();
                } else {
                    _tmpReplies = _tmpRepliesCollection;
                }
                final CommentEntryViewWithRelation _item;
                _item = new CommentEntryViewWithRelation(_tmpCommentEntryView,_tmpReplies);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        query.release();
    }
}
