/*
 * Runs the observeAll query and maps each cursor row into a CategoryThemeEntity, returning the
 * list. The Flow from CategoryThemeDaoImpl.observeAll reruns it on each table change. Columns are
 * read by position: 0 idx, 1 sequence, 2 backgroundImageUrl.
 */
package category.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import co.dalleno.category.home.data.source.local.model.CategoryThemeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class CategoryThemeQueryCallable implements Callable {
    public final RoomSQLiteQuery statement;

    public final CategoryThemeDaoImpl dao;

    public CategoryThemeQueryCallable(CategoryThemeDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() throws Exception {
        Cursor c = DBUtil.query(dao.database, statement, false);
        try {
            // Sized to the row count. No rows gives an empty list.
            List<CategoryThemeEntity> tab = new ArrayList<>(c.getCount());
            while(c.moveToNext()) {
                // A null backgroundImageUrl stays null rather than becoming an empty string.
                CategoryThemeEntity _item =
                        new CategoryThemeEntity(c.getInt(0), c.getInt(1), c.isNull(2)?null:c.getString(2));
                tab.add(_item);
            }
            return tab;
        } finally {
            c.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the pooled query once this callable is garbage collected.
        statement.release();
    }
}
