/*
 * Writes one SplashEntity per INSERT statement, binding fields in the same order as the column
 * list.
 */
package splash.data.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalleno.splash.data.source.local.model.SplashEntity;

public final class SplashInsertAdapter extends EntityInsertionAdapter<SplashEntity> {
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement, which throws out of the insert;
        // inside InsertListCallable's transaction, that rolls back the batch.
        return "INSERT OR ABORT INTO `SplashEntity` (`sequence`,`imageUrl`,`isSlideAnimationRequired`,`activatedTimestamp`,`deactivatedTimestamp`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SplashEntity splashEntity) {
        statement.bindLong(1, (long) splashEntity.getSequence());
        if (splashEntity.getImageUrl() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, splashEntity.getImageUrl());
        }
        // Booleans are stored as 1 or 0, and SplashSelectCallable reads any nonzero value back as
        // true.
        statement.bindLong(3, splashEntity.isSlideAnimationRequired() ? 1 : 0);
        statement.bindLong(4, splashEntity.getActivatedTimestamp());
        statement.bindLong(5, splashEntity.getDeactivatedTimestamp());
    }

    public SplashInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
