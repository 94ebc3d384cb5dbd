/*
 * Builds and binds whole-row UPDATE statements, with the table picked once from kind. 0 rewrites a
 * DisplayedFeedEntity row matched by id; any other value rewrites a CommentEntity row matched by
 * commentEntityEntryId. Room's update adapter takes the SQL from createQuery and fills it through
 * bind. The SET placeholders come first, in column order, and the key for the WHERE clause is
 * bound last. Column binding follows the same null and boolean rules as
 * DisplayedFeedCommentInsertAdapter.
 */
package app.data.dao;

import androidx.room.RoomDatabase;


import co.dalleno.story.data.source.local.database.model.comment.CommentEntity;
import co.dalleno.story.data.source.local.database.model.comment.CommentUserAttribute;

import show.grip.data.database.entities.DisplayedFeedEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DisplayedFeedCommentUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * Chooses both the SQL and the entity cast in bind for this instance's whole life. A
     * mismatched entity type fails the cast.
     */
    public final int kind;

    public DisplayedFeedCommentUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // The id is both set and matched. Because bind passes the same id to placeholders
                // 1 and 3, the key itself never changes.
                return "UPDATE `DisplayedFeedEntity` SET `id` = ?,`feedType` = ? WHERE `id` = ?";
            default:
                return "UPDATE `CommentEntity` SET `commentEntityEntryId` = ?,`commentSeq` = ?,`content` = ?,`createdAt` = ?,`modifiedAt` = ?,`replyCount` = ?,`isDeleted` = ?,`isPunished` = ?,`isBlocked` = ?,`userId` = ?,`userTag` = ?,`userName` = ?,`profileUrl` = ?,`monthlySeller` = ?,`live` = ?,`followerCount` = ?,`categoryName` = ?,`sellerGrade` = ? WHERE `commentEntityEntryId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                DisplayedFeedEntity feed = (DisplayedFeedEntity) obj;
                // Nullable strings go through bindNull because the framework's bindString rejects
                // null.
                if (feed.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, feed.getId());
                }
                if (feed.getFeedType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, feed.getFeedType());
                }
                // WHERE id = ? with a NULL id matches no row under SQL comparison rules, so a feed
                // without an id updates nothing.
                if (feed.getId() == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindString(3, feed.getId());
                    return;
                }
            default:
                CommentEntity comment = (CommentEntity) obj;
                // The entry id is bound here for the SET list and again at placeholder 19 for the
                // WHERE clause.
                statement.bindLong(1, comment.getEntryId());
                statement.bindLong(2, comment.getCommentSeq());
                if (comment.getContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, comment.getContent());
                }
                statement.bindLong(4, comment.getCreatedAt());
                statement.bindLong(5, comment.getModifiedAt());
                statement.bindLong(6, comment.getReplyCount());
                // Booleans become integers: true binds 1 and false binds 0.
                statement.bindLong(7, (long) (comment.isDeleted() ? 1 : 0));
                statement.bindLong(8, (long) (comment.isPunished() ? 1 : 0));
                statement.bindLong(9, (long) (comment.isBlocked() ? 1 : 0));
                // Present attribute: placeholders 10 to 18 take its fields. Missing attribute: all
                // nine are set to NULL, which clears any user data on the stored row.
                CommentUserAttribute userAttribute = comment.getCommentUserAttribute();
                if (userAttribute != null) {
                    if (userAttribute.getUserId() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, userAttribute.getUserId());
                    }
                    if (userAttribute.getUserTag() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, userAttribute.getUserTag());
                    }
                    if (userAttribute.getUserName() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, userAttribute.getUserName());
                    }
                    if (userAttribute.getProfileUrl() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, userAttribute.getProfileUrl());
                    }
                    statement.bindLong(14, (long) (userAttribute.getMonthlySeller() ? 1 : 0));
                    statement.bindLong(15, (long) (userAttribute.getLive() ? 1 : 0));
                    statement.bindLong(16, userAttribute.getFollowerCount());
                    if (userAttribute.getCategoryName() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, userAttribute.getCategoryName());
                    }
                    // A non-null sellerGrade, for example 2, is unboxed and bound as the long 2.
                    // Null is stored as NULL.
                    if (userAttribute.getSellerGrade() == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindLong(18, userAttribute.getSellerGrade().intValue());
                    }
                } else {
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                }
                // Reached after either attribute branch. A comment with entry id 42 binds 42 here,
                // so only the row whose commentEntityEntryId is 42 is rewritten.
                statement.bindLong(19, comment.getEntryId());
                return;
        }
    }
}
