package comment.dao;

import androidx.room.RoomDatabase;

import co.dalleno.profile.data.source.local.model.EntryEntity;
import co.dalleno.story.data.source.local.database.model.comment.CommentReplyEntity;
import co.dalleno.story.data.source.local.database.model.comment.CommentUserAttribute;

import mapping.StatementBinder;

/**
 * One adapter serves two tables, chosen by kind at construction. b() returns the SQL and d() binds
 * an object to it, so both switches must agree on which kind means which table.
 */
public final class CommentReplyInsertAdapter extends androidx.room.k_2 {
    // 0 binds CommentReplyEntity rows, any other value binds EntryEntity rows
    public final int kind;

    public CommentReplyInsertAdapter(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "INSERT INTO `CommentReplyEntity` (`replyEntityEntryId`,`commentSeq`,`content`,`createdAt`,`modifiedAt`,`isDeleted`,`isPunished`,`isBlocked`,`userId`,`userTag`,`userName`,`profileUrl`,`monthlySeller`,`live`,`followerCount`,`categoryName`,`sellerGrade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // The SQL turns an entryId of 0 into NULL, so binding 0 at index 2 never stores 0.
                return "INSERT INTO `EntryEntity` (`entryListId`,`entryId`) VALUES (?,nullif(?, 0))";
        }
    }

    @Override
    public final void d(f4.f_2 sqliteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                CommentReplyEntity commentReplyEntity = (CommentReplyEntity) obj;
                // The entity's entry id fills the replyEntityEntryId column.
                sqliteStatement.r0(1, commentReplyEntity.getEntryId());
                sqliteStatement.r0(2, commentReplyEntity.getCommentSeq());
                if (commentReplyEntity.getContent() == null) {
                    sqliteStatement.C0(3);
                } else {
                    sqliteStatement.h0(3, commentReplyEntity.getContent());
                }
                sqliteStatement.r0(4, commentReplyEntity.getCreatedAt());
                sqliteStatement.r0(5, commentReplyEntity.getModifiedAt());
                // Booleans are stored as integers, 1 for true and 0 for false.
                sqliteStatement.r0(6, commentReplyEntity.isDeleted() ? 1L : 0L);
                sqliteStatement.r0(7, commentReplyEntity.isPunished() ? 1L : 0L);
                sqliteStatement.r0(8, commentReplyEntity.isBlocked() ? 1L : 0L);
                CommentUserAttribute replyUser = commentReplyEntity.getReplyUser();
                // Without a reply user, indexes 9 to 16 go to StatementBinder.bindNulls and 17 is
                // bound NULL. The flag and count columns then get NULL rather than 0.
                if (replyUser != null) {
                    if (replyUser.getUserId() == null) {
                        sqliteStatement.C0(9);
                    } else {
                        sqliteStatement.h0(9, replyUser.getUserId());
                    }
                    if (replyUser.getUserTag() == null) {
                        sqliteStatement.C0(10);
                    } else {
                        sqliteStatement.h0(10, replyUser.getUserTag());
                    }
                    if (replyUser.getUserName() == null) {
                        sqliteStatement.C0(11);
                    } else {
                        sqliteStatement.h0(11, replyUser.getUserName());
                    }
                    if (replyUser.getProfileUrl() == null) {
                        sqliteStatement.C0(12);
                    } else {
                        sqliteStatement.h0(12, replyUser.getProfileUrl());
                    }
                    sqliteStatement.r0(13, replyUser.getMonthlySeller() ? 1L : 0L);
                    sqliteStatement.r0(14, replyUser.getLive() ? 1L : 0L);
                    sqliteStatement.r0(15, replyUser.getFollowerCount());
                    if (replyUser.getCategoryName() == null) {
                        sqliteStatement.C0(16);
                    } else {
                        sqliteStatement.h0(16, replyUser.getCategoryName());
                    }
                    if (replyUser.getSellerGrade() == null) {
                        sqliteStatement.C0(17);
                        return;
                    } else {
                        // The boxed sellerGrade is unboxed and bound as a long. A null value takes
                        // the NULL branch instead.
                        sqliteStatement.r0(17, replyUser.getSellerGrade().intValue());
                        return;
                    }
                } else {
                    StatementBinder.bindNulls(sqliteStatement, 9, 10, 11, 12);
                    StatementBinder.bindNulls(sqliteStatement, 13, 14, 15, 16);
                    sqliteStatement.C0(17);
                    return;
                }
            default:
                EntryEntity entryEntity = (EntryEntity) obj;
                // A null entryListId is stored as NULL.
                if (entryEntity.getEntryListId() == null) {
                    sqliteStatement.C0(1);
                } else {
                    sqliteStatement.h0(1, entryEntity.getEntryListId());
                }
                sqliteStatement.r0(2, entryEntity.getEntryId());
                return;
        }
    }
}
