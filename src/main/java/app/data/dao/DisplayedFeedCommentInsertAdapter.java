/*
 * Builds and binds INSERT statements for one of two tables, picked once by the kind given at
 * construction: 0 targets DisplayedFeedEntity and any other value targets CommentEntity. Room's
 * insertion adapter takes the SQL from createQuery and fills each placeholder through bind. Both
 * methods switch on the same final kind, so column order and placeholder indices must stay in step
 * between them. Nullable strings become SQL NULL and booleans become 1 or 0. A comment's optional
 * user attribute is flattened into columns 10 to 18.
 */
package app.data.dao;


import co.dalleno.story.data.source.local.database.model.comment.CommentEntity;
import co.dalleno.story.data.source.local.database.model.comment.CommentUserAttribute;

import show.grip.data.database.entities.DisplayedFeedEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DisplayedFeedCommentInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Fixed for the adapter's lifetime, so one instance writes only one table. Passing the other
     * entity type to bind fails the cast with ClassCastException.
     */
    public final int kind;

    public DisplayedFeedCommentInsertAdapter(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Both branches use a plain INSERT with no conflict clause, so SQLite's default ABORT
        // applies. A row that breaks a table constraint makes the insert fail instead of replacing
        // the existing row.
        switch (this.kind) {
            case 0:
                return "INSERT INTO `DisplayedFeedEntity` (`id`,`feedType`) VALUES (?,?)";
            default:
                return "INSERT INTO `CommentEntity` (`commentEntityEntryId`,`commentSeq`,`content`,`createdAt`,`modifiedAt`,`replyCount`,`isDeleted`,`isPunished`,`isBlocked`,`userId`,`userTag`,`userName`,`profileUrl`,`monthlySeller`,`live`,`followerCount`,`categoryName`,`sellerGrade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Each case ends with a return, which acts as its break. Every placeholder in the chosen query
     * gets a value or NULL before the statement runs.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                DisplayedFeedEntity feed = (DisplayedFeedEntity) obj;
                // Nullable text is checked first because the framework's bindString rejects null.
                // A null id is stored as SQL NULL.
                if (feed.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, feed.getId());
                }
                if (feed.getFeedType() == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindString(2, feed.getFeedType());
                    return;
                }
            default:
                CommentEntity comment = (CommentEntity) obj;
                // Entry id, sequence, timestamps and reply count are bound directly as longs with
                // no null check.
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
                // Booleans are stored as integers. A deleted, unpunished, unblocked comment writes
                // 1, 0, 0 to placeholders 7, 8 and 9.
                statement.bindLong(7, (long) (comment.isDeleted() ? 1 : 0));
                statement.bindLong(8, (long) (comment.isPunished() ? 1 : 0));
                statement.bindLong(9, (long) (comment.isBlocked() ? 1 : 0));
                // The user attribute may be absent. When present, its fields fill placeholders 10
                // to 18. When absent, the else branch binds all nine as NULL.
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
                    // Inside this branch, monthlySeller, live and followerCount always get a
                    // value. They become NULL only when the whole attribute is missing.
                    statement.bindLong(14, (long) (userAttribute.getMonthlySeller() ? 1 : 0));
                    statement.bindLong(15, (long) (userAttribute.getLive() ? 1 : 0));
                    statement.bindLong(16, userAttribute.getFollowerCount());
                    if (userAttribute.getCategoryName() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, userAttribute.getCategoryName());
                    }
                    // sellerGrade is a boxed number that may be null. A grade of 3 is unboxed with
                    // intValue and widened to the long 3.
                    if (userAttribute.getSellerGrade() == null) {
                        statement.bindNull(18);
                        return;
                    } else {
                        statement.bindLong(18, userAttribute.getSellerGrade().intValue());
                        return;
                    }
                } else {
                    // No user attribute: all nine user placeholders get NULL, so all 18 in the
                    // query are bound.
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    return;
                }
        }
    }
}
