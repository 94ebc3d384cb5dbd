package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.k_2;
import show.grip.data.database.entities.ExcludedBottomBannerEntity;
import sqlite.SqliteStatement;

/**
 * Generated Room code.
 */
public final class ExcludedBannerInsertAdapter extends k_2 {
    public ExcludedBannerInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT INTO `ExcludedBottomBannerEntity` (`bannerId`) VALUES (?)";
    }

    /**
     * Binds the one placeholder of the INSERT in b(); a null bannerId is bound as SQL NULL rather
     * than skipped.
     */
    @Override
    public final void d(SqliteStatement statement, Object object) {
        ExcludedBottomBannerEntity value = (ExcludedBottomBannerEntity) object;
        if (value.getBannerId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getBannerId());
        }
    }
}
