/*
 * A Callable that runs the product SELECT against the owner DAO's database and maps each cursor
 * row to a GripLiveProductEntity, closing the cursor when done. The Flow from observeAll calls it
 * on each table change, and the query it holds is released only when the callable is finalized.
 */
package app.product.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import live.grip.data.product.model.entity.GripLiveProductEntity;

public final class ProductEntityCallable implements Callable<List<GripLiveProductEntity>> {

    public final RoomSQLiteQuery statement;

    public final ProductDaoImpl owner;

    public ProductEntityCallable(ProductDaoImpl owner, RoomSQLiteQuery statement) {
        this.owner = owner;
        this.statement = statement;
    }

    @Override
    public final List<GripLiveProductEntity> call() throws Exception {
        // false means the cursor is not first copied into memory.
        Cursor res = DBUtil.query(owner.database, statement, false);
        try {
            // Column indexes follow the SELECT order, with productId first and productImageUrl
            // second.
            int productId = 0;
            int productImageUrl = 1;
            int _result_size = res.getCount();
            // The list is sized to the row count, so an empty table gives an empty list, never
            // null.
            ArrayList<GripLiveProductEntity> _collection = new ArrayList<GripLiveProductEntity>(_result_size);

            while (res.moveToNext()) {
                final GripLiveProductEntity _item;
                final String _tmpProductId;
                // SQL NULL values become null strings instead of throwing.
                if (res.isNull(productId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = res.getString(productId);
                }
                final String _tmpProductImageUrl;
                if (res.isNull(productImageUrl)) {
                    _tmpProductImageUrl = null;
                } else {
                    _tmpProductImageUrl = res.getString(productImageUrl);
                }
                _item = new GripLiveProductEntity(_tmpProductId,_tmpProductImageUrl);
                _collection.add(_item);
            }
            return _collection;
        } finally {
            res.close();
        }
    }

    @Override
    public final void finalize() {
        // The pooled query is returned for reuse once this callable can no longer run.
        statement.release();
    }
}
