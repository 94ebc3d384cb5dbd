/*
 * Sets a shared one-element flag to true when a row's first column equals BUILD_OVERLAYS.
 * ViewRunnable uses it to detect that migration while iterating data_migrations.
 */
package firestore.local;

import android.database.Cursor;

import util.BaseMapper;

import shorts.ui.observer.TapStateObserver;

public final class MigrationCursorConsumer
implements BaseMapper {
    public final Boolean[] found;

    public MigrationCursorConsumer(Boolean[] bl) {
        this.found = bl;
    }

    @Override
    public final void accept(Object object) {
        Boolean[] found = this.found;
        Cursor cursor = (Cursor) object;
        try {
            if ("BUILD_OVERLAYS".equals(cursor.getString(0))) {
                // The flag is set but never cleared here, so a match on any row survives later
                // rows.
                found[0] = Boolean.TRUE;
            }
            return;
        }
        catch (IllegalArgumentException illegalArgumentException) {
            TapStateObserver.error("SQLitePersistence.DataMigration failed to parse: %s", illegalArgumentException);
            throw null;
        }
    }
}
