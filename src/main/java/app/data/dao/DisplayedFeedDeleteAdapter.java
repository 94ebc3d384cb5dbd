/*
 * Deletes the DisplayedFeedEntity row whose id column equals the given entity's id, bound as
 * placeholder 1.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import show.grip.data.database.entities.DisplayedFeedEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DisplayedFeedDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public String createQuery() {
        return "DELETE FROM `DisplayedFeedEntity` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, final Object value) {
        final DisplayedFeedEntity feed = (DisplayedFeedEntity) value;
        // A null id binds NULL, and since id = NULL is never true in SQL, no row is deleted in
        // that case.
        if (feed.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, feed.getId());
        }
    }

    public DisplayedFeedDeleteAdapter(final RoomDatabase database, int kind) {
        super(database);
    }
}
