/*
 * A single Room delete-or-update adapter that serves two statements, chosen by kind. createQuery
 * and bind must agree, because Room binds each item against the statement that kind selects. Kind
 * 0 fills one placeholder from the story id. Every other kind casts the item to UserEntryEntity
 * and fills fourteen placeholders, the last of which repeats the entry id as the key. An item of
 * the wrong type fails with a ClassCastException.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalleno.feed.data.source.local.model.entity.UserEntryEntity;
import show.grip.data.database.entities.DisplayedStoryEntity;

/**
 * Room adapter for two tables, chosen by kind: 0 deletes DisplayedStoryEntity rows by storyId,
 * 1 updates UserEntryEntity rows by userEntryEntryId.
 */
public final class StoryAndUserEntryModifyAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public StoryAndUserEntryModifyAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `DisplayedStoryEntity` WHERE `storyId` = ?";
            default:
                // With UPDATE OR ABORT, a constraint violation aborts this statement and undoes
                // only its own change. Setting userEntryEntryId to the same value the WHERE clause
                // matches leaves the key unchanged.
                return "UPDATE OR ABORT `UserEntryEntity` SET `userEntryEntryId` = ?,`userId` = ?,`userTag` = ?,`userName` = ?,`profileUrl` = ?,`isLive` = ?,`isNewbie` = ?,`followerCount` = ?,`isMonthlySeller` = ?,`categoryName` = ?,`sellerGrade` = ?,`introduceText` = ?,`isFollowed` = ? WHERE `userEntryEntryId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        switch (kind) {
            case 0: {
                DisplayedStoryEntity story = (DisplayedStoryEntity) item;
                statement.bindString(1, story.getStoryId());
                break;
            }
            default: {
                UserEntryEntity entity = (UserEntryEntity) item;
                statement.bindLong(1, entity.getEntryId());
                bindNullable(statement, 2, entity.getUserId());
                bindNullable(statement, 3, entity.getUserTag());
                bindNullable(statement, 4, entity.getUserName());
                bindNullable(statement, 5, entity.getProfileUrl());
                // Booleans bind as 1 or 0, so a live user binds 1 at index 6.
                statement.bindLong(6, entity.isLive() ? 1 : 0);
                statement.bindLong(7, entity.isNewbie() ? 1 : 0);
                statement.bindLong(8, entity.getFollowerCount());
                statement.bindLong(9, entity.isMonthlySeller() ? 1 : 0);
                bindNullable(statement, 10, entity.getCategoryName());
                // sellerGrade is boxed and may be null. intValue is called only after the null
                // check, so a null grade stores NULL and a grade of 3 stores 3.
                if (entity.getSellerGrade() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getSellerGrade().intValue());
                }
                bindNullable(statement, 12, entity.getIntroduceText());
                statement.bindLong(13, entity.isFollowed() ? 1 : 0);
                // The WHERE clause matches the row by its primary key.
                statement.bindLong(14, entity.getEntryId());
                break;
            }
        }
    }

    /**
     * Used by the string columns at indexes 2 to 5, 10 and 12, because bindString takes only
     * non-null text.
     */
    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
