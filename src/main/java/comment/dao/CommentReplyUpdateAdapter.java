package comment.dao;

import androidx.room.RoomDatabase;

import co.dalleno.profile.data.source.local.model.EntryEntity;
import co.dalleno.story.data.source.local.database.model.comment.CommentReplyEntity;
import co.dalleno.story.data.source.local.database.model.comment.CommentUserAttribute;

import mapping.StatementBinder;

/**
 * Same two kinds as the insert adapter. Each UPDATE binds every column, then one more placeholder
 * for the WHERE key.
 */
public final class CommentReplyUpdateAdapter extends androidx.room.k_2 {
    // 0 binds CommentReplyEntity rows, any other value binds EntryEntity rows
    public final int kind;

    public CommentReplyUpdateAdapter(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                // replyEntityEntryId is both set and matched. Index 18 gets the same entry id, so
                // the matched row is rewritten in place and keeps its key.
                return "UPDATE `CommentReplyEntity` SET `replyEntityEntryId` = ?,`commentSeq` = ?,`content` = ?,`createdAt` = ?,`modifiedAt` = ?,`isDeleted` = ?,`isPunished` = ?,`isBlocked` = ?,`userId` = ?,`userTag` = ?,`userName` = ?,`profileUrl` = ?,`monthlySeller` = ?,`live` = ?,`followerCount` = ?,`categoryName` = ?,`sellerGrade` = ? WHERE `replyEntityEntryId` = ?";
            default:
                // entryId is set and matched with the same value, so this statement never changes
                // an entry's id.
                return "UPDATE `EntryEntity` SET `entryListId` = ?,`entryId` = ? WHERE `entryId` = ?";
        }
    }

    @Override
    public final void d(f4.f_2 sqliteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                CommentReplyEntity commentReplyEntity = (CommentReplyEntity) obj;
                sqliteStatement.r0(1, commentReplyEntity.getEntryId());
                sqliteStatement.r0(2, commentReplyEntity.getCommentSeq());
                if (commentReplyEntity.getContent() == null) {
                    sqliteStatement.C0(3);
                } else {
                    sqliteStatement.h0(3, commentReplyEntity.getContent());
                }
                sqliteStatement.r0(4, commentReplyEntity.getCreatedAt());
                sqliteStatement.r0(5, commentReplyEntity.getModifiedAt());
                sqliteStatement.r0(6, commentReplyEntity.isDeleted() ? 1L : 0L);
                sqliteStatement.r0(7, commentReplyEntity.isPunished() ? 1L : 0L);
                sqliteStatement.r0(8, commentReplyEntity.isBlocked() ? 1L : 0L);
                CommentUserAttribute replyUser = commentReplyEntity.getReplyUser();
                // Both user branches fall through with no early return. Index 18 must still be
                // bound after them, unlike in the insert adapter.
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
                    } else {
                        sqliteStatement.r0(17, replyUser.getSellerGrade().intValue());
                    }
                } else {
                    // Without a reply user, indexes 9 to 16 go to bindNulls and 17 is bound NULL,
                    // matching the insert adapter.
                    StatementBinder.bindNulls(sqliteStatement, 9, 10, 11, 12);
                    StatementBinder.bindNulls(sqliteStatement, 13, 14, 15, 16);
                    sqliteStatement.C0(17);
                }
                // The WHERE key is the last placeholder and repeats the entry id bound at index 1.
                sqliteStatement.r0(18, commentReplyEntity.getEntryId());
                return;
            default:
                EntryEntity entryEntity = (EntryEntity) obj;
                if (entryEntity.getEntryListId() == null) {
                    sqliteStatement.C0(1);
                } else {
                    sqliteStatement.h0(1, entryEntity.getEntryListId());
                }
                sqliteStatement.r0(2, entryEntity.getEntryId());
                sqliteStatement.r0(3, entryEntity.getEntryId());
                return;
        }
    }
}
