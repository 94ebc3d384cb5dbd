/*
 * Deletes a FollowingEntity row through Room's deletion adapter. createQuery supplies the
 * statement, and bind fills its one argument from the entity's userId.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import show.grip.data.database.entities.FollowingEntity;

/**
 * Deletes following rows by the followed user id; only column 1 is bound.
 */
public final class FollowingDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public String createQuery() {
        return "DELETE FROM `FollowingEntity` WHERE `followingUserId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, final Object value) {
        // The raw adapter type passes the item in as Object, so anything that is not a
        // FollowingEntity fails here with a ClassCastException.
        final FollowingEntity following = (FollowingEntity) value;
        statement.bindString(1, following.getUserId());
    }

    public FollowingDeleteAdapter(final RoomDatabase database) {
        super(database);
    }
}
