/*
 * Runs a prepared query and turns every row into an ExcludedBottomBannerEntity built from the
 * first column, returning an empty list when there are no rows. It reads through the owning DAO's
 * database field and leaves the pooled query to be released in finalize, so call can run more than
 * once.
 */
package app.data.dao;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import show.grip.data.database.entities.ExcludedBottomBannerEntity;

/**
 * Callable query implementation for ExcludedBannerDao
 * Returns the excluded banners
 */
public final class ExcludedBannerQueryCallable implements Callable<List<ExcludedBottomBannerEntity>> {
    public final ExcludedBannerDaoImpl database;

    public final androidx.room.RoomSQLiteQuery roomSql;

    public ExcludedBannerQueryCallable(final ExcludedBannerDaoImpl database,
            final androidx.room.RoomSQLiteQuery roomSql) {
        this.database = database;
        this.roomSql = roomSql;
    }

    @Override
    public List<ExcludedBottomBannerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database.database, roomSql, false);
        try {
            // The list is sized from the cursor's row count so that it doesn't have to grow while
            // rows are added.
            final List<ExcludedBottomBannerEntity> _result = new ArrayList<ExcludedBottomBannerEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Column 0 is read by position, not by name, and a NULL there becomes a null
                // constructor argument.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(new ExcludedBottomBannerEntity(_item));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        roomSql.release();
    }
}
