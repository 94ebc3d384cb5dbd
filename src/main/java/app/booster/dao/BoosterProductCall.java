/*
 * Maps every row of a bound Room query over BoosterProductEntity into a list of
 * BoosterProductEntity objects. call() runs the query on the DAO's database and looks up the six
 * column indexes once. It then walks the cursor, building one entity per row. call() never
 * releases the query; finalize does, so the same bound query stays usable for repeated call()
 * invocations while this object is reachable.
 */
package app.booster.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import co.dalleno.booster.data.source.local.model.BoosterProductEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BoosterProductCall implements Callable<List<BoosterProductEntity>> {

  /**
   * Supplies the database the query runs against; only its database field is read.
   */
  public final BoosterProductDaoImpl dao;
  public final RoomSQLiteQuery query;

  public BoosterProductCall(BoosterProductDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<BoosterProductEntity> call() throws Exception {
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
    try {
      // The index lookups run once, before the loop, and throw if the result set lacks any named
      // column, so a schema mismatch fails before any row is mapped.
      final int _cursorIndexOfStoreProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storeProductId");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      // Presized with the row count; an empty result yields an empty list, not null.
      final List<BoosterProductEntity> _result = new ArrayList<BoosterProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BoosterProductEntity _item;
        final String _tmpStoreProductId;
        if (_cursor.isNull(_cursorIndexOfStoreProductId)) {
          _tmpStoreProductId = null;
        } else {
          _tmpStoreProductId = _cursor.getString(_cursorIndexOfStoreProductId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // price is read as a primitive int with no null check, so a NULL price becomes 0 while the
        // string columns keep null; for example, a row with NULL name and NULL price maps to name
        // null and price 0.
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item = new BoosterProductEntity(_tmpStoreProductId, _tmpType, _tmpName, _tmpPrice, _tmpDescription, _tmpImagePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even when mapping throws; the query itself is left open for later
      // calls.
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    query.release();
  }
}
