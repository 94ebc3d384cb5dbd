/*
 * Room insertion adapter that serves two tables from one class. The kind fixed at construction
 * decides both the SQL that createQuery returns and how bind maps an object onto its placeholders.
 * Room runs bind against the statement built from createQuery, so a kind of 0 expects
 * CommentReplyEntity objects and any other kind expects EntryEntity objects. Passing the other
 * type fails the cast in bind with a ClassCastException.
 */
package comment.dao;

import androidx.room.RoomDatabase;

import co.dalleno.profile.data.source.local.model.EntryEntity;
import co.dalleno.story.data.source.local.database.model.comment.CommentReplyEntity;
import co.dalleno.story.data.source.local.database.model.comment.CommentUserAttribute;

import dbutil.StatementBinder;

public final class CommentReplyInsertAdapter extends androidx.room.EntityInsertionAdapter {
    // 0 binds CommentReplyEntity rows, any other value binds EntryEntity rows
    public final int kind;

    /**
     * The kind never changes after construction, so each table needs its own instance.
     */
    public CommentReplyInsertAdapter(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Seventeen placeholders; columns userId through sellerGrade, positions 9 to 17,
                // come from the embedded reply user.
                return "INSERT INTO `CommentReplyEntity` (`replyEntityEntryId`,`commentSeq`,`content`,`createdAt`,`modifiedAt`,`isDeleted`,`isPunished`,`isBlocked`,`userId`,`userTag`,`userName`,`profileUrl`,`monthlySeller`,`live`,`followerCount`,`categoryName`,`sellerGrade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // nullif turns a bound entryId of 0 into NULL, so entryId 0 is stored as NULL
                // while 42 is stored as 42.
                return "INSERT INTO `EntryEntity` (`entryListId`,`entryId`) VALUES (?,nullif(?, 0))";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                CommentReplyEntity commentReplyEntity = (CommentReplyEntity) obj;
                // Positions follow the column list in createQuery exactly; getEntryId fills
                // replyEntityEntryId at position 1.
                sqliteStatement.bindLong(1, commentReplyEntity.getEntryId());
                sqliteStatement.bindLong(2, commentReplyEntity.getCommentSeq());
                // Null content is stored as SQL NULL through bindNull instead of being passed to
                // bindString.
                if (commentReplyEntity.getContent() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, commentReplyEntity.getContent());
                }
                sqliteStatement.bindLong(4, commentReplyEntity.getCreatedAt());
                sqliteStatement.bindLong(5, commentReplyEntity.getModifiedAt());
                // Booleans are stored as 1 or 0; for example, a deleted reply writes 1 into
                // isDeleted.
                sqliteStatement.bindLong(6, commentReplyEntity.isDeleted() ? 1L : 0L);
                sqliteStatement.bindLong(7, commentReplyEntity.isPunished() ? 1L : 0L);
                sqliteStatement.bindLong(8, commentReplyEntity.isBlocked() ? 1L : 0L);
                CommentUserAttribute replyUser = commentReplyEntity.getReplyUser();
                // All user columns from 9 to 17 are bound in either branch, so the statement has a
                // value or NULL at every placeholder.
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
                    // followerCount is bound directly as a long, with no null check.
                    sqliteStatement.bindLong(15, replyUser.getFollowerCount());
                    if (replyUser.getCategoryName() == null) {
                        sqliteStatement.bindNull(16);
                    } else {
                        sqliteStatement.bindString(16, replyUser.getCategoryName());
                    }
                    // sellerGrade is a boxed number: null is stored as NULL, otherwise its int
                    // value is bound, so grade 3 binds 3.
                    if (replyUser.getSellerGrade() == null) {
                        sqliteStatement.bindNull(17);
                        return;
                    } else {
                        sqliteStatement.bindLong(17, replyUser.getSellerGrade().intValue());
                        return;
                    }
                } else {
                    // With no reply user, positions 9 to 16 go through StatementBinder.bindNulls
                    // in two groups of four and position 17 through bindNull.
                    StatementBinder.bindNulls(sqliteStatement, 9, 10, 11, 12);
                    StatementBinder.bindNulls(sqliteStatement, 13, 14, 15, 16);
                    sqliteStatement.bindNull(17);
                    return;
                }
            default:
                // Any non-zero kind binds the two EntryEntity columns; an entryId of 0 then
                // becomes NULL through the nullif in the SQL.
                EntryEntity entryEntity = (EntryEntity) obj;
                if (entryEntity.getEntryListId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, entryEntity.getEntryListId());
                }
                sqliteStatement.bindLong(2, entryEntity.getEntryId());
                return;
        }
    }
}
