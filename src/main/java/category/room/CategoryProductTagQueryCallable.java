/*
 * Runs the observeAll query and turns each cursor row into a CategoryProductTagEntity with an
 * optional embedded CategoryProductTagEntityChildren, returning the full list. The Flow from
 * CategoryProductTagDaoImpl.observeAll calls it again on each table change. Every value is read by
 * column position, so the mapping depends on the exact column order of the SELECT built there.
 */
package category.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import co.dalleno.category.home.data.source.local.model.CategoryProductTagEntity;
import co.dalleno.category.home.data.source.local.model.CategoryProductTagEntityChildren;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class CategoryProductTagQueryCallable implements Callable {
    public final RoomSQLiteQuery statement;

    public final CategoryProductTagDaoImpl dao;

    public CategoryProductTagQueryCallable(CategoryProductTagDaoImpl dao,
                                    RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() throws Exception {
        Cursor c = DBUtil.query(dao.database, statement, false);
        try {
            // Sized to the row count. An empty table gives an empty list.
            List<CategoryProductTagEntity> tab = new ArrayList<>(c.getCount());
            while(c.moveToNext()) {
                // Stays null unless at least one of columns 0 to 3 holds a value.
                CategoryProductTagEntityChildren _tmpChildren;
                // Columns 0-3 hold the embedded children; all null means no children.
                if ((!c.isNull(0)) || (!c.isNull(1)) || (!c.isNull(2)) || (!c.isNull(3))) {
                    // Reached when any one children column is set. For example, a row with column
                    // 0 = 1 and columns 1 to 3 null still builds a children object, with selected
                    // true and a null tag name.
                    boolean _tmpSelected = c.getInt(0) != 0;
                    boolean _tmpStrong = c.getInt(1) != 0;
                    String _tmpTagName = c.isNull(2)?null:c.getString(2);
                    int _tmpTagSeq = c.getInt(3);
                    _tmpChildren = new CategoryProductTagEntityChildren(_tmpSelected,_tmpStrong,_tmpTagName,_tmpTagSeq);
                } else {
                    _tmpChildren = null;
                }
                // Columns 12, 15 and 16 are stored as integers; any non-zero value becomes true.
                boolean _tmpLive = c.getInt(12) != 0;
                boolean _tmpEntitySelected = c.getInt(15) != 0;
                boolean _tmpEntityStrong = c.getInt(16) != 0;
                // The constructor order differs from the column order. Column 4 (idx) comes first,
                // then 5, then the children object, then columns 6 to 18 in turn. Columns 9, 11,
                // 13 and 18 are read as ints. The string columns become null when the cursor value
                // is null.
                CategoryProductTagEntity _item =
                        new CategoryProductTagEntity(c.getInt(4),c.isNull(5)?null:c.getString(5),_tmpChildren,c.isNull(6)?null:c.getString(6),c.isNull(7)?null:c.getString(7),c.isNull(8)?null:c.getString(8),c.getInt(9),c.isNull(10)?null:c.getString(10),c.getInt(11),_tmpLive,c.getInt(13),c.isNull(14)?null:c.getString(14),_tmpEntitySelected,_tmpEntityStrong,c.isNull(17)?null:c.getString(17),c.getInt(18));
                tab.add(_item);
            }
            return tab;
        } finally {
            c.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the pooled query when this callable is garbage collected, because the Flow may
        // call it many times.
        statement.release();
    }
}
