/*
 * Binds a following view-mode entry into a plain two-column INSERT: the entry id as a long, and
 * the view mode as a string or SQL NULL.
 */
package app.feed.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import co.dalleno.feed.data.source.local.model.entity.FollowingViewModeEntryEntity;

public final class FollowingViewModeEntryInsertionAdapter extends EntityInsertionAdapter<FollowingViewModeEntryEntity> {


    @Override
    public final String createQuery() {
        // There is no conflict clause, so SQLite's default ABORT applies: a duplicate of any
        // unique key fails rather than replacing the row.
        return "INSERT INTO `FollowingViewModeEntryEntity` (`viewModeEntryEntryId`,`viewMode`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, FollowingViewModeEntryEntity followingViewModeEntryEntity) {
        sqliteStatement.bindLong(1, followingViewModeEntryEntity.getEntryId());
        if (followingViewModeEntryEntity.getViewMode() == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, followingViewModeEntryEntity.getViewMode());
        }
    }

    public FollowingViewModeEntryInsertionAdapter(androidx.room.RoomDatabase database, int i) {
        super(database);
    }
}
