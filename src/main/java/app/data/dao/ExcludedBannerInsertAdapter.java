/*
 * Binds an ExcludedBottomBannerEntity's bannerId to a single-column plain INSERT. Room compiles
 * createQuery once and calls bind for each entity.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import show.grip.data.database.entities.ExcludedBottomBannerEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Generated Room code.
 */
public final class ExcludedBannerInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public ExcludedBannerInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // There is no conflict clause, so if bannerId is constrained as unique, inserting an
        // existing id fails instead of replacing the row.
        return "INSERT INTO `ExcludedBottomBannerEntity` (`bannerId`) VALUES (?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        ExcludedBottomBannerEntity value = (ExcludedBottomBannerEntity) object;
        if (value.getBannerId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getBannerId());
        }
    }
}
