package app.story.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import co.dalleno.story.data.source.local.database.model.StoryEntity;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads all matching StoryEntity rows each time the observed table changes; the query is kept
 * for the re-runs and released only once this callable is collected.
 */
public final class StoryEntityListQuery implements Callable<List<StoryEntity>> {
    public final StoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    public StoryEntityListQuery(StoryDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<StoryEntity> call() {
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            return StoryEntityQuery.readAll(this.dao, cursor);
        } finally {
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        this.query.release();
    }
}
