/*
 * Room update adapter that serves two tables from one class. The kind fixed at construction
 * selects both the UPDATE text from createQuery and the matching branch in bind. Kind 0 expects
 * CommentReplyEntity objects and binds seventeen SET values plus a WHERE key. Any other kind
 * expects EntryEntity objects. Each statement matches its row by the same id it writes, so it
 * rewrites the other columns of an existing row but never changes which key the row has.
 */
package comment.dao;

import androidx.room.RoomDatabase;

import co.dalleno.profile.data.source.local.model.EntryEntity;
import co.dalleno.story.data.source.local.database.model.comment.CommentReplyEntity;
import co.dalleno.story.data.source.local.database.model.comment.CommentUserAttribute;

import dbutil.StatementBinder;

public final class CommentReplyUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    // 0 binds CommentReplyEntity rows, any other value binds EntryEntity rows
    public final int kind;

    /**
     * The kind never changes after construction, so each table needs its own instance.
     */
    public CommentReplyUpdateAdapter(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // The WHERE placeholder is position 18, after the seventeen SET columns, and
                // matches rows by replyEntityEntryId.
                return "UPDATE `CommentReplyEntity` SET `replyEntityEntryId` = ?,`commentSeq` = ?,`content` = ?,`createdAt` = ?,`modifiedAt` = ?,`isDeleted` = ?,`isPunished` = ?,`isBlocked` = ?,`userId` = ?,`userTag` = ?,`userName` = ?,`profileUrl` = ?,`monthlySeller` = ?,`live` = ?,`followerCount` = ?,`categoryName` = ?,`sellerGrade` = ? WHERE `replyEntityEntryId` = ?";
            default:
                // The row is found by its current entryId, and that same column is also written in
                // the SET list.
                return "UPDATE `EntryEntity` SET `entryListId` = ?,`entryId` = ? WHERE `entryId` = ?";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                CommentReplyEntity commentReplyEntity = (CommentReplyEntity) obj;
                // Positions 1 to 17 follow the SET list in order, mirroring the insert adapter's
                // binding.
                sqliteStatement.bindLong(1, commentReplyEntity.getEntryId());
                sqliteStatement.bindLong(2, commentReplyEntity.getCommentSeq());
                if (commentReplyEntity.getContent() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, commentReplyEntity.getContent());
                }
                sqliteStatement.bindLong(4, commentReplyEntity.getCreatedAt());
                sqliteStatement.bindLong(5, commentReplyEntity.getModifiedAt());
                // Booleans are stored as 1 or 0; for example, a blocked reply writes 1 into
                // isBlocked.
                sqliteStatement.bindLong(6, commentReplyEntity.isDeleted() ? 1L : 0L);
                sqliteStatement.bindLong(7, commentReplyEntity.isPunished() ? 1L : 0L);
                sqliteStatement.bindLong(8, commentReplyEntity.isBlocked() ? 1L : 0L);
                CommentUserAttribute replyUser = commentReplyEntity.getReplyUser();
                // A missing reply user still needs positions 9 to 17 bound, which the else branch
                // does with NULLs.
                if (replyUser != null) {
                    if (replyUser.getUserId() == null) {
                        sqliteStatement.bindNull(9);
                    } else {
                        sqliteStatement.bindString(9, replyUser.getUserId());
                    }
                    if (replyUser.getUserTag() == null) {
                        sqliteStatement.bindNull(10);
                    } else {
                        sqliteStatement.bindString(10, replyUser.getUserTag());
                    }
                    if (replyUser.getUserName() == null) {
                        sqliteStatement.bindNull(11);
                    } else {
                        sqliteStatement.bindString(11, replyUser.getUserName());
                    }
                    if (replyUser.getProfileUrl() == null) {
                        sqliteStatement.bindNull(12);
                    } else {
                        sqliteStatement.bindString(12, replyUser.getProfileUrl());
                    }
                    sqliteStatement.bindLong(13, replyUser.getMonthlySeller() ? 1L : 0L);
                    sqliteStatement.bindLong(14, replyUser.getLive() ? 1L : 0L);
                    sqliteStatement.bindLong(15, replyUser.getFollowerCount());
                    if (replyUser.getCategoryName() == null) {
                        sqliteStatement.bindNull(16);
                    } else {
                        sqliteStatement.bindString(16, replyUser.getCategoryName());
                    }
                    // Unlike the insert adapter, this branch has no early return, because position
                    // 18 still has to be bound after the user columns.
                    if (replyUser.getSellerGrade() == null) {
                        sqliteStatement.bindNull(17);
                    } else {
                        sqliteStatement.bindLong(17, replyUser.getSellerGrade().intValue());
                    }
                } else {
                    // Positions 9 to 16 go through StatementBinder.bindNulls in two groups of
                    // four, and position 17 through bindNull.
                    StatementBinder.bindNulls(sqliteStatement, 9, 10, 11, 12);
                    StatementBinder.bindNulls(sqliteStatement, 13, 14, 15, 16);
                    sqliteStatement.bindNull(17);
                }
                // The WHERE key uses the same getEntryId as position 1, so the update keeps the
                // key and cannot move a reply to another id.
                sqliteStatement.bindLong(18, commentReplyEntity.getEntryId());
                return;
            default:
                EntryEntity entryEntity = (EntryEntity) obj;
                if (entryEntity.getEntryListId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, entryEntity.getEntryListId());
                }
                // Positions 2 and 3 both get entryId: an entry with id 42 updates row 42 and keeps
                // id 42, so in effect only entryListId changes.
                sqliteStatement.bindLong(2, entryEntity.getEntryId());
                sqliteStatement.bindLong(3, entryEntity.getEntryId());
                return;
        }
    }
}
