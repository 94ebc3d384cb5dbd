/*
 * Runs a bound Room query on the hashtag-shorts DAO's database and maps every result row to a
 * HashtagShortsEntity, returning the whole result as a list. The row mapping follows the same
 * rules as HashtagShortsCursorMapper.e, but this callable also opens and closes the cursor itself.
 * call never releases the statement, so one instance can rerun the same bound query each time it
 * is called.
 */
package app.shorts.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import co.dalleno.shorts.data.source.local.model.HashtagShortsEntity;
import co.dalleno.shorts.data.source.remote.model.ActivatedProductResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HashtagShortsQueryCallable implements Callable {
    /**
     * Only its database field is used here, as the connection the query runs on.
     */
    public final HashtagShortsDao dao;
    /**
     * Built and bound by the caller before construction; call reads it but leaves it unreleased.
     */
    public final RoomSQLiteQuery statement;

    public HashtagShortsQueryCallable(final HashtagShortsDao dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Each call opens a fresh cursor, so repeated calls see the table's current contents. The raw
     * List holds only HashtagShortsEntity objects.
     */
    @Override
    public List call() throws Exception {
        // The returned cursor must be closed; the finally block below does that on every path,
        // including when a column lookup throws.
        final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, statement, false);
        try {
            // Indexes are resolved once by name; getColumnIndexOrThrow throws
            // IllegalArgumentException for a missing column before the list is created.
            final int _cursorIndexOfShortsId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shortsId");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCoverUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
            final int _cursorIndexOfPlaybackUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playbackUrl");
            final int _cursorIndexOfProfileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
            final int _cursorIndexOfUserName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfCursor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cursor");
            final int _cursorIndexOfHashtag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hashtag");
            final int _cursorIndexOfActivatedProductProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activatedProduct_productId");
            final int _cursorIndexOfActivatedProductName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activatedProduct_name");
            final int _cursorIndexOfActivatedProductImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activatedProduct_imageUrl");
            final int _cursorIndexOfActivatedProductPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activatedProduct_price");
            final int _cursorIndexOfActivatedProductDiscountRate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activatedProduct_discountRate");
            // Presized from getCount but starting empty, so a query with no rows returns an empty
            // list rather than null.
            final List<HashtagShortsEntity> _result = new ArrayList<HashtagShortsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HashtagShortsEntity _item;
                final String _tmpShortsId;
                // NULL text columns become null fields instead of being read with getString.
                if (_cursor.isNull(_cursorIndexOfShortsId)) {
                    _tmpShortsId = null;
                } else {
                    _tmpShortsId = _cursor.getString(_cursorIndexOfShortsId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpCoverUrl;
                if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                    _tmpCoverUrl = null;
                } else {
                    _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                }
                final String _tmpPlaybackUrl;
                if (_cursor.isNull(_cursorIndexOfPlaybackUrl)) {
                    _tmpPlaybackUrl = null;
                } else {
                    _tmpPlaybackUrl = _cursor.getString(_cursorIndexOfPlaybackUrl);
                }
                final String _tmpProfileUrl;
                if (_cursor.isNull(_cursorIndexOfProfileUrl)) {
                    _tmpProfileUrl = null;
                } else {
                    _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
                }
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final int _tmpCursor;
                // Read with getInt and no null check, so the cursor column is expected to hold a
                // number in every row.
                _tmpCursor = _cursor.getInt(_cursorIndexOfCursor);
                final String _tmpHashtag;
                if (_cursor.isNull(_cursorIndexOfHashtag)) {
                    _tmpHashtag = null;
                } else {
                    _tmpHashtag = _cursor.getString(_cursorIndexOfHashtag);
                }
                final ActivatedProductResponse _tmpActivatedProduct;
                // The product stays null only if all five product columns are NULL. Example: price
                // '9900' with the other four NULL gives ActivatedProductResponse(null, null, null,
                // "9900", null), not null.
                final boolean _tmp = _cursor.isNull(_cursorIndexOfActivatedProductProductId);
                if (!(_tmp && _cursor.isNull(_cursorIndexOfActivatedProductName) && _cursor.isNull(_cursorIndexOfActivatedProductImageUrl) && _cursor.isNull(_cursorIndexOfActivatedProductPrice) && _cursor.isNull(_cursorIndexOfActivatedProductDiscountRate))) {
                    final String _tmpProductId;
                    if (_cursor.isNull(_cursorIndexOfActivatedProductProductId)) {
                        _tmpProductId = null;
                    } else {
                        _tmpProductId = _cursor.getString(_cursorIndexOfActivatedProductProductId);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfActivatedProductName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfActivatedProductName);
                    }
                    final String _tmpImageUrl;
                    if (_cursor.isNull(_cursorIndexOfActivatedProductImageUrl)) {
                        _tmpImageUrl = null;
                    } else {
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfActivatedProductImageUrl);
                    }
                    final String _tmpPrice;
                    if (_cursor.isNull(_cursorIndexOfActivatedProductPrice)) {
                        _tmpPrice = null;
                    } else {
                        _tmpPrice = _cursor.getString(_cursorIndexOfActivatedProductPrice);
                    }
                    final String _tmpDiscountRate;
                    if (_cursor.isNull(_cursorIndexOfActivatedProductDiscountRate)) {
                        _tmpDiscountRate = null;
                    } else {
                        _tmpDiscountRate = _cursor.getString(_cursorIndexOfActivatedProductDiscountRate);
                    }
                    // Arguments follow the product column order: productId, name, imageUrl, price,
                    // discountRate.
                    _tmpActivatedProduct = new ActivatedProductResponse(_tmpProductId,_tmpName,_tmpImageUrl,_tmpPrice,_tmpDiscountRate);
                } else {
                    _tmpActivatedProduct = null;
                }
                // The constructor wants the product fifth, ahead of profileUrl and userName, and
                // hashtag last; this order must follow any change to HashtagShortsEntity.
                _item = new HashtagShortsEntity(_tmpShortsId,_tmpTitle,_tmpCoverUrl,_tmpPlaybackUrl,_tmpActivatedProduct,_tmpProfileUrl,_tmpUserName,_tmpCursor,_tmpHashtag);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The list is complete before the cursor closes, so callers receive only entities and
            // never the cursor.
            _cursor.close();
        }
    }

    // The query is released only once this callable is collected.
    @Override
    public final void finalize() {
        statement.release();
    }
}
