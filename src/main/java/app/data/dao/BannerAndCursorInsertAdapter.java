/*
 * Prepares and fills plain INSERT statements for one of two tables, chosen once by the adapterType
 * given to the constructor: 0 targets BandBannerSeenTimeEntity and any other value targets
 * CursorEntity. Room's EntityInsertionAdapter calls createQuery to compile the SQL and then bind
 * for each object it inserts, so both switches must agree on adapterType.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import co.dalleno.profile.data.source.local.model.CursorEntity;
import show.grip.data.database.entities.BandBannerSeenTimeEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Generated Room code.
 */
public final class BannerAndCursorInsertAdapter extends androidx.room.EntityInsertionAdapter {
    // 0 inserts a banner seen time, anything else inserts a cursor
    public final int adapterType;

    public BannerAndCursorInsertAdapter(final RoomDatabase database, final int adapterType) {
        super(database);
        this.adapterType = adapterType;
    }

    @Override
    public final String createQuery() {
        switch (adapterType) {
            case 0:
                return "INSERT INTO `BandBannerSeenTimeEntity` (`bannerId`,`lastSeenTimeMillis`) VALUES (?,?)";
            default:
                return "INSERT INTO `CursorEntity` (`entryListId`,`cursor`,`more`) VALUES (?,?,?)";
        }
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object object) {
        switch (adapterType) {
            case 0: {
                final BandBannerSeenTimeEntity value = (BandBannerSeenTimeEntity) object;
                // A null bannerId is bound as SQL NULL through bindNull rather than passed to
                // bindString.
                if (value.getBannerId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getBannerId());
                }
                statement.bindLong(2, value.getLastSeenTimeMillis());
                return;
            }
            default: {
                // Any adapterType other than 0, such as 1 or -5, lands here, and the object must
                // then be a CursorEntity or the cast throws ClassCastException.
                final CursorEntity value = (CursorEntity) object;
                if (value.getEntryListId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getEntryListId());
                }
                statement.bindLong(2, value.getCursor());
                // SQLite has no boolean type, so more is stored as an integer: true becomes 1 and
                // false becomes 0.
                statement.bindLong(3, value.getMore() ? 1 : 0);
                return;
            }
        }
    }
}
