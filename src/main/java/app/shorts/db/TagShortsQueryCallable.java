/*
 * Runs a bound Room query on the database of a TagShortsDao2 and maps every result row to a
 * TagShortsEntity, returning them as a list. The mapping matches the hashtag callables except that
 * an integer tagSeq column takes the place of the hashtag text. call never releases the statement,
 * so the same bound query can run again on each call.
 */
package app.shorts.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import co.dalleno.shorts.data.source.local.model.TagShortsEntity;
import co.dalleno.shorts.data.source.remote.model.ActivatedProductResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TagShortsQueryCallable implements Callable {
    /**
     * Only its database field is read, as the connection the query runs on.
     */
    public final TagShortsDao2 dao;
    /**
     * Built and bound by the caller; call uses it but leaves it unreleased.
     */
    public final RoomSQLiteQuery statement;

    public TagShortsQueryCallable(TagShortsDao2 dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Every call opens a new cursor, so the list reflects the table at that moment. The raw List
     * holds only TagShortsEntity objects.
     */
    @Override
    public List call() throws Exception {
        // The cursor must be closed after use; the finally block closes it whether mapping
        // succeeds or throws.
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false);
        try {
            // Indexes are found by name up front. getColumnIndexOrThrow throws
            // IllegalArgumentException if the query omits a column, before any entity is built.
            final int _cursorIndexOfShortsId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shortsId");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCoverUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
            final int _cursorIndexOfPlaybackUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "playbackUrl");
            final int _cursorIndexOfProfileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
            final int _cursorIndexOfUserName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfCursor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cursor");
            final int _cursorIndexOfTagSeq = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tagSeq");
            final int _cursorIndexOfActivatedProductProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activatedProduct_productId");
            final int _cursorIndexOfActivatedProductName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activatedProduct_name");
            final int _cursorIndexOfActivatedProductImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activatedProduct_imageUrl");
            final int _cursorIndexOfActivatedProductPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activatedProduct_price");
            final int _cursorIndexOfActivatedProductDiscountRate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activatedProduct_discountRate");
            // Presized from getCount and starting empty; a query with no rows gives an empty list,
            // not null.
            final List<TagShortsEntity> _result = new ArrayList<TagShortsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TagShortsEntity _item;
                final String _tmpShortsId;
                // Text columns pass through isNull first, so SQL NULL becomes a null field.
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
                // Read with getInt and no null check, so each row is expected to carry a number in
                // the cursor column.
                _tmpCursor = _cursor.getInt(_cursorIndexOfCursor);
                final int _tmpTagSeq;
                // tagSeq is read the same way, with getInt and no null check.
                _tmpTagSeq = _cursor.getInt(_cursorIndexOfTagSeq);
                final ActivatedProductResponse _tmpActivatedProduct;
                // The product is dropped only when all five product columns are NULL. Example:
                // imageUrl set and the other four NULL gives ActivatedProductResponse(null, null,
                // imageUrl, null, null).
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
                    // The order productId, name, imageUrl, price, discountRate follows the column
                    // lookups.
                    _tmpActivatedProduct = new ActivatedProductResponse(_tmpProductId,_tmpName,_tmpImageUrl,_tmpPrice,_tmpDiscountRate);
                } else {
                    _tmpActivatedProduct = null;
                }
                // TagShortsEntity takes the product fifth, before profileUrl and userName, and
                // tagSeq last; keep this call in step with that constructor.
                _item = new TagShortsEntity(_tmpShortsId,_tmpTitle,_tmpCoverUrl,_tmpPlaybackUrl,_tmpActivatedProduct,_tmpProfileUrl,_tmpUserName,_tmpCursor,_tmpTagSeq);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The list is fully built before the cursor closes, so only entities leave this
            // method.
            _cursor.close();
        }
    }

    // The query is released only once this callable is collected.
    @Override
    public final void finalize() {
        statement.release();
    }
}
