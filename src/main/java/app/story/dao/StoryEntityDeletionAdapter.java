/*
 * Room takes the DELETE statement from createQuery and calls bind once per entity. bind puts the
 * entity's entryId into the single placeholder, so only the row with that key is deleted.
 */
package app.story.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalleno.story.data.source.local.database.model.StoryEntity;

/**
 * Deletes StoryEntity rows by their primary key, storyEntityEntryId.
 */
public final class StoryEntityDeletionAdapter extends EntityDeletionOrUpdateAdapter<StoryEntity> {
    public StoryEntityDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `StoryEntity` WHERE `storyEntityEntryId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, StoryEntity entity) {
        // SQLite numbers placeholders from 1, so index 1 is the statement's only ?.
        statement.bindLong(1, entity.getEntryId());
    }
}
