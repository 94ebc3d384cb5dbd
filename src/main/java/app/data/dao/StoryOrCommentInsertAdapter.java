/*
 * Supplies Room with a plain INSERT of a DisplayedStoryEntity, binding its storyId as the only
 * column. The statement has no conflict clause, so handling a conflict is left to the code that
 * calls the adapter.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import show.grip.data.database.entities.DisplayedStoryEntity;

/**
 * Insert half of the DisplayedStoryEntity upsert.
 */
public final class StoryOrCommentInsertAdapter extends EntityInsertionAdapter<DisplayedStoryEntity> {
    public StoryOrCommentInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `DisplayedStoryEntity` (`storyId`) VALUES (?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, DisplayedStoryEntity entity) {
        statement.bindString(1, entity.getStoryId());
    }
}
