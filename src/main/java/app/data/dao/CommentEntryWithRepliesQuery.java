/*
 * Turns the rows of a comment-entry query into CommentEntryViewWithRelation objects. Each one
 * pairs a comment view (entry, comment, author, and optional following and blocking rows) with
 * that entry's replies. The cursor is read twice. The first pass collects the distinct entryIds as
 * LongSparseArray keys, dao.loadReplyEntries fills each key's list, and the second pass builds the
 * results and attaches those lists. Everything runs in one transaction, so the main query and the
 * reply lookup see the same data.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.cache.convert.AttributeConverters;
import app.model7.CommentType;

import co.dalleno.common.type.UserType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import show.grip.data.database.entities.BlockingEntity;
import show.grip.data.database.entities.CommentEntryEntity;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.FollowingEntity;
import show.grip.data.database.entities.UserEntryEntity;
import show.grip.data.database.model.CommentEntryViewWithRelation;
import show.grip.data.database.views.CommentEntryView;
import show.grip.data.database.views.ReplyEntryView;
import show.grip.domain.model.SellerGradeType;

public final class CommentEntryWithRepliesQuery implements Callable {
    public final EntryListDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public CommentEntryWithRepliesQuery(EntryListDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        EntryListDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;
        // The transaction is marked successful only after every row has been mapped. An exception
        // anywhere skips that mark, so endTransaction ends the transaction without committing.
        database.beginTransaction();
        try {
            // true lets DBUtil hand back a copied cursor. This matters here because the rows are
            // walked twice.
            Cursor cursor = DBUtil.query(database, statement, true);
            try {
                // Each column is resolved by name once, before any row is read.
                // getColumnIndexOrThrow throws if the result lacks a name, so the names here must
                // match the query's output exactly.
                int entryListIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
                int entryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
                int commentEntryEntryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "commentEntryEntryId");
                int commentSeqColumn = CursorUtil.getColumnIndexOrThrow(cursor, "commentSeq");
                int commentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "commentType");
                int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int modifiedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedAt");
                int replyCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "replyCount");
                int deletedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                int punishedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "punished");
                int userEntryEntryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userEntryEntryId");
                int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                int userTagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userTag");
                int userNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
                int profileUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
                int liveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "live");
                int newMarkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "newMark");
                int userTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
                int monthlySellerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "monthlySeller");
                int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
                int sellerGradeTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sellerGradeType");
                int followingUserIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "followingUserId");
                int livePushColumn = CursorUtil.getColumnIndexOrThrow(cursor, "livePush");
                int blockingUserIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "blockingUserId");
                // Collect the entry ids first, then load all their replies at once.
                LongSparseArray<ArrayList<ReplyEntryView>> replies = new LongSparseArray<>();
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(entryIdColumn);
                    // Duplicate entryIds share one list. For example, two rows with entryId 7
                    // produce a single key, and only the first row creates its list.
                    if (replies.get(key) == null) {
                        replies.put(key, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row, so the second loop's moveToNext starts again at
                // row 0.
                cursor.moveToPosition(-1);
                // This call must come after the first pass and before the second. It fills the
                // lists in place, and the second pass then attaches those same lists.
                dao.loadReplyEntries(replies);
                // Sized to the row count because each row yields one result, even when several
                // rows share an entryId.
                ArrayList<CommentEntryViewWithRelation> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long entryListId = cursor.getLong(entryListIdColumn);
                    Entry entry = new Entry(entryListId);
                    entry.setEntryId(cursor.getLong(entryIdColumn));
                    long commentEntryId = cursor.getLong(commentEntryEntryIdColumn);
                    long commentSeq = cursor.getLong(commentSeqColumn);
                    int commentTypeValue = cursor.getInt(commentTypeColumn);
                    // The stored integer code is mapped back to the CommentType enum by the shared
                    // converter.
                    CommentType commentType = AttributeConverters.toCommentType(commentTypeValue);
                    String content = cursor.isNull(contentColumn) ? null : cursor.getString(contentColumn);
                    long createdAt = cursor.getLong(createdAtColumn);
                    long modifiedAt = cursor.getLong(modifiedAtColumn);
                    long replyCount = cursor.getLong(replyCountColumn);
                    // Booleans are stored as integers, and any nonzero value reads as true. For
                    // example, 1 or 2 both give deleted = true.
                    boolean deleted = cursor.getInt(deletedColumn) != 0;
                    boolean punished = cursor.getInt(punishedColumn) != 0;
                    CommentEntryEntity commentEntry = new CommentEntryEntity(commentEntryId, commentSeq, commentType,
                            content, createdAt, modifiedAt, replyCount, deleted, punished);
                    long userEntryId = cursor.getLong(userEntryEntryIdColumn);
                    String userId = cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn);
                    String userTag = cursor.isNull(userTagColumn) ? null : cursor.getString(userTagColumn);
                    String userName = cursor.isNull(userNameColumn) ? null : cursor.getString(userNameColumn);
                    String profileUrl = cursor.isNull(profileUrlColumn) ? null : cursor.getString(profileUrlColumn);
                    boolean live = cursor.getInt(liveColumn) != 0;
                    boolean newMark = cursor.getInt(newMarkColumn) != 0;
                    // A NULL column is passed to the converter as null rather than 0. If the
                    // converter yields null, the whole query fails below instead of building an
                    // author without a type.
                    UserType userType = AttributeConverters.toUserType(
                            cursor.isNull(userTypeColumn) ? null : Integer.valueOf(cursor.getInt(userTypeColumn)));
                    if (userType == null) {
                        throw new IllegalStateException("Expected non-null co.dalleno.common.type.UserType, but it was null.");
                    }
                    boolean monthlySeller = cursor.getInt(monthlySellerColumn) != 0;
                    String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
                    // Unlike userType, a null sellerGradeType is not checked and passes into
                    // UserEntryEntity as null.
                    SellerGradeType sellerGradeType = AttributeConverters.toSellerGradeType(
                            cursor.isNull(sellerGradeTypeColumn) ? null : Integer.valueOf(cursor.getInt(sellerGradeTypeColumn)));
                    UserEntryEntity userEntry = new UserEntryEntity(userEntryId, userId, userTag, userName, profileUrl,
                            live, newMark, userType, monthlySeller, categoryName, sellerGradeType);
                    FollowingEntity following;
                    // Following counts as absent only when both its columns are NULL. If just
                    // followingUserId is NULL, a FollowingEntity is still built, with a null user
                    // id.
                    if (cursor.isNull(followingUserIdColumn) && cursor.isNull(livePushColumn)) {
                        following = null;
                    } else {
                        String followingUserId = cursor.isNull(followingUserIdColumn)
                                ? null : cursor.getString(followingUserIdColumn);
                        boolean livePush = cursor.getInt(livePushColumn) != 0;
                        following = new FollowingEntity(followingUserId, livePush);
                    }
                    BlockingEntity blocking;
                    // A BlockingEntity is built only when blockingUserId is present. Otherwise the
                    // view gets null for blocking.
                    if (!cursor.isNull(blockingUserIdColumn)) {
                        String blockingUserId = cursor.isNull(blockingUserIdColumn)
                                ? null : cursor.getString(blockingUserIdColumn);
                        blocking = new BlockingEntity(blockingUserId);
                    } else {
                        blocking = null;
                    }
                    CommentEntryView view = new CommentEntryView(entry, commentEntry, userEntry, following, blocking);
                    // Looks up the reply list again by this row's entryId. The empty-list fallback
                    // guarantees that each result carries a non-null reply list.
                    ArrayList<ReplyEntryView> entryReplies = replies.get(cursor.getLong(entryIdColumn));
                    if (entryReplies == null) {
                        entryReplies = new ArrayList<>();
                    }
                    list.add(new CommentEntryViewWithRelation(view, entryReplies));
                }
                // Returning from inside the try still runs both finally blocks. The cursor is
                // closed first, then the transaction ends.
                database.setTransactionSuccessful();
                return list;
            } finally {
                cursor.close();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The pooled query goes back to Room's pool only when this callable is finalized. This keeps
     * its bound arguments valid for every call made before then.
     */
    @Override
    public final void finalize() {
        statement.release();
    }
}
