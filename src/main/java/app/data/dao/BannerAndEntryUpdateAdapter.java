/*
 * Supplies the SQL and parameter binding for one of two single-row statements chosen by
 * adapterType: 0 rewrites an ExcludedBottomBannerEntity row matched by its bannerId, and any other
 * value deletes an Entry row by entryId. Room's EntityDeletionOrUpdateAdapter compiles createQuery
 * once and calls bind for each object it handles.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.ExcludedBottomBannerEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Generated Room code.
 */
public final class BannerAndEntryUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    // 0 updates an excluded banner, anything else deletes an entry
    public final int adapterType;

    public BannerAndEntryUpdateAdapter(final RoomDatabase database, final int adapterType) {
        super(database);
        this.adapterType = adapterType;
    }

    @Override
    public final String createQuery() {
        switch (adapterType) {
            case 0:
                return "UPDATE `ExcludedBottomBannerEntity` SET `bannerId` = ? WHERE `bannerId` = ?";
            default:
                return "DELETE FROM `Entry` WHERE `entryId` = ?";
        }
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object object) {
        // Must match the SQL in createQuery() for the same adapterType, and the object must be of that type,
        // or the cast throws.
        switch (adapterType) {
            case 0: {
                final ExcludedBottomBannerEntity value = (ExcludedBottomBannerEntity) object;
                if (value.getBannerId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getBannerId());
                }
                // The same bannerId fills both the SET value and the WHERE key, so a matching row
                // keeps its id. When bannerId is null both slots get NULL, and the WHERE
                // comparison with NULL matches no row.
                if (value.getBannerId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getBannerId());
                }
                return;
            }
            default:
                statement.bindLong(1, ((Entry) object).getEntryId());
                return;
        }
    }
}
