package app.feed.dao;

import co.dalleno.feed.data.source.local.model.entity.FollowingViewModeEntryEntity;

/**
 * Update half of the upsert pair for FollowingViewModeEntryEntity, keyed by viewModeEntryEntryId.
 */
public final class FollowingViewModeEntryUpdateAdapter extends androidx.room.k_2 {

    @Override
    public final String b() {
        return "UPDATE `FollowingViewModeEntryEntity` SET `viewModeEntryEntryId` = ?,`viewMode` = ? WHERE `viewModeEntryEntryId` = ?";
    }

    @Override
    public final void d(sqlite.SqliteStatement sqliteStatement, Object obj) {
        FollowingViewModeEntryEntity followingViewModeEntryEntity = (FollowingViewModeEntryEntity) obj;
        sqliteStatement.bindLong(1, followingViewModeEntryEntity.getEntryId());
        if (followingViewModeEntryEntity.getViewMode() == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, followingViewModeEntryEntity.getViewMode());
        }
        // The third parameter is the WHERE key; it repeats parameter 1 so the row keeps its id.
        sqliteStatement.bindLong(3, followingViewModeEntryEntity.getEntryId());
    }

    public FollowingViewModeEntryUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
