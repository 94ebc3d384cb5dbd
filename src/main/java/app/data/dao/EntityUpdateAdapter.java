/*
 * One update adapter serves two tables, and queryType picks both the SQL text and the binding
 * layout: 0 rewrites a banner seen-time row, and any other value rewrites a cursor row. Room's
 * adapter base compiles the statement from createQuery and then calls bind for each entity before
 * executing it. The object passed in must therefore match the chosen type, or the cast in bind
 * fails.
 */
package app.data.dao;

import co.dalleno.profile.data.source.local.model.CursorEntity;

import show.grip.data.database.entities.BandBannerSeenTimeEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public EntityUpdateAdapter(final RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    /**
     * Fixed at construction, and both createQuery and bind switch on it, so they agree on which
     * table and column order are used.
     */
    public final int queryType;

    @Override
    public final String createQuery() {
        switch (queryType) {
            case 0:
                final String _query = "UPDATE `BandBannerSeenTimeEntity` SET `bannerId` = ?,`lastSeenTimeMillis` = ? WHERE `bannerId` = ?";
                return _query;
            default:
                final String _query_2 = "UPDATE `CursorEntity` SET `entryListId` = ?,`cursor` = ?,`more` = ? WHERE `entryListId` = ?";
                return _query_2;
        }
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        switch (queryType) {
            case 0: {
                final BandBannerSeenTimeEntity entity = (BandBannerSeenTimeEntity) o;
                if (entity.getBannerId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getBannerId());
                }
                statement.bindLong(2, entity.getLastSeenTimeMillis());
                // The key is bound twice, as the SET value and as the WHERE match. A null id binds
                // NULL to the WHERE, and SQL equality with NULL matches no row.
                if (entity.getBannerId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBannerId());
                }
                break;
            }
            default: {
                final CursorEntity entity = (CursorEntity) o;
                if (entity.getEntryListId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getEntryListId());
                }
                statement.bindLong(2, entity.getCursor());
                // Stored as 1 for true and 0 for false.
                final int _tmp = entity.getMore() ? 1 : 0;
                statement.bindLong(3, _tmp);
                if (entity.getEntryListId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getEntryListId());
                }
                break;
            }
        }
    }
}
