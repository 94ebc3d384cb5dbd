/*
 * Runs the observeAll query on the DAO's database and maps each cursor row into a
 * CategoryLiveEntity, returning the list. It is the callable that the Flow from observeAll reruns.
 * Columns are read by position, so they must stay in the SELECT order idx, sequence, name, isLive.
 */
package category.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import co.dalleno.category.home.data.source.local.model.CategoryLiveEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class CategoryLiveQueryCallable implements Callable {
    public final RoomSQLiteQuery statement;

    public final CategoryLiveDaoImpl dao;

    public CategoryLiveQueryCallable(CategoryLiveDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() throws Exception {
        Cursor c = DBUtil.query(dao.database, statement, false);
        try {
            // Sized to the row count. An empty table gives an empty list, not null.
            List<CategoryLiveEntity> tab = new ArrayList<>(c.getCount());
            while(c.moveToNext()) {
                int idx = c.getInt(0);
                int sequence = c.getInt(1);
                String name = c.isNull(2)?null:c.getString(2);
                // SQLite keeps booleans as integers; any non-zero value, such as 1, becomes true,
                // and 0 becomes false.
                boolean _tmpIsLive = c.getInt(3) != 0;

                CategoryLiveEntity _item = new CategoryLiveEntity(idx,sequence,name,_tmpIsLive);
                tab.add(_item);
            }
            return tab;
        } finally {
            c.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the pooled query when this callable is garbage collected, since call may run
        // again on every table change.
        statement.release();
    }
}
