/*
 * Supplies Room with the UPDATE for a DisplayedStoryEntity. storyId is bound twice, as the new
 * value and as the key, so the row's content stays the same. The row count the statement returns
 * shows whether that storyId is stored.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import show.grip.data.database.entities.DisplayedStoryEntity;

/**
 * Update half of the DisplayedStoryEntity upsert, used when the insert hits an existing storyId.
 */
public final class StoryOrCommentUpdateAdapter extends EntityDeletionOrUpdateAdapter<DisplayedStoryEntity> {
    public StoryOrCommentUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `DisplayedStoryEntity` SET `storyId` = ? WHERE `storyId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, DisplayedStoryEntity entity) {
        statement.bindString(1, entity.getStoryId());
        statement.bindString(2, entity.getStoryId());
    }
}
