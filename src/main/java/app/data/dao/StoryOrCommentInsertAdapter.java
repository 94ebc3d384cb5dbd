package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import show.grip.data.database.entities.DisplayedStoryEntity;

/**
 * Insert half of the DisplayedStoryEntity upsert; kind 0 is the displayed story table.
 */
public final class StoryOrCommentInsertAdapter extends EntityInsertionAdapter<DisplayedStoryEntity> {
    public final int kind;

    public StoryOrCommentInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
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
