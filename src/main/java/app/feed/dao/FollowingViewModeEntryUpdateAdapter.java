/*
 * Rewrites a following view-mode entry's row, matched on viewModeEntryEntryId, from the entity's
 * id and view mode. A null view mode is stored as SQL NULL.
 */
package app.feed.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import co.dalleno.feed.data.source.local.model.entity.FollowingViewModeEntryEntity;

public final class FollowingViewModeEntryUpdateAdapter extends EntityDeletionOrUpdateAdapter<FollowingViewModeEntryEntity> {

    @Override
    public final String createQuery() {
        return "UPDATE `FollowingViewModeEntryEntity` SET `viewModeEntryEntryId` = ?,`viewMode` = ? WHERE `viewModeEntryEntryId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, FollowingViewModeEntryEntity followingViewModeEntryEntity) {
        sqliteStatement.bindLong(1, followingViewModeEntryEntity.getEntryId());
        if (followingViewModeEntryEntity.getViewMode() == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, followingViewModeEntryEntity.getViewMode());
        }
        // The third slot repeats the id as the WHERE key, so the key column is set to the value it
        // already has. When no row matches, the statement changes nothing.
        sqliteStatement.bindLong(3, followingViewModeEntryEntity.getEntryId());
    }

    public FollowingViewModeEntryUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
