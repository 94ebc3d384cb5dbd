/*
 * Converts the rows of a paged hashtag-shorts query into HashtagShortsEntity objects for Room's
 * limit/offset paging source. The constructor only forwards its arguments to the base class, and
 * the mapping lives in e, which turns one cursor into a list. Text columns and the integer cursor
 * column map one-to-one onto entity fields, while the five activatedProduct_ columns are gathered
 * into one nested ActivatedProductResponse. ShortsEntityInsertAdapter writes this column set for
 * kind 0, and a null product there becomes five NULL columns that this mapper reads back as null.
 */
package app.shorts.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import co.dalleno.shorts.data.source.local.database.ShortsDatabase;
import co.dalleno.shorts.data.source.local.model.HashtagShortsEntity;
import co.dalleno.shorts.data.source.remote.model.ActivatedProductResponse;

import java.util.ArrayList;

public final class HashtagShortsCursorMapper extends androidx.room.paging.LimitOffsetPagingSource<HashtagShortsEntity> {

    /**
     * The query, database and table names go unchanged to Room's LimitOffsetPagingSource, which
     * watches those tables and invalidates the source when they change.
     */
    public HashtagShortsCursorMapper(final RoomSQLiteQuery sqLiteQuery, final ShortsDatabase database, final String[] inputTables) {
        super(sqLiteQuery, database, inputTables);
    }

    /**
     * Builds one entity for each row after the cursor's current position and leaves the cursor
     * open for its owner. An empty cursor yields an empty list, never null.
     */
    @Override
    public final ArrayList<HashtagShortsEntity> e(final Cursor cursor) {
        // All column indexes are resolved by name before the loop. getColumnIndexOrThrow throws
        // IllegalArgumentException when the query lacks a column, so a missing column fails before
        // any row is read.
        final int _cursorIndexOfShortsId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shortsId");
        final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfCoverUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
        final int _cursorIndexOfPlaybackUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "playbackUrl");
        final int _cursorIndexOfProfileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
        final int _cursorIndexOfUserName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userName");
        final int _cursorIndexOfCursor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cursor");
        final int _cursorIndexOfHashtag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hashtag");
        final int _cursorIndexOfActivatedProductProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "activatedProduct_productId");
        final int _cursorIndexOfActivatedProductName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "activatedProduct_name");
        final int _cursorIndexOfActivatedProductImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "activatedProduct_imageUrl");
        final int _cursorIndexOfActivatedProductPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "activatedProduct_price");
        final int _cursorIndexOfActivatedProductDiscountRate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "activatedProduct_discountRate");
        // getCount only sets the initial capacity; the list starts empty and grows as rows are
        // added.
        final ArrayList<HashtagShortsEntity> _result = new ArrayList<HashtagShortsEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
            final HashtagShortsEntity _item;
            final String _tmpShortsId;
            // Each text column is checked with isNull first, so SQL NULL becomes Java null instead
            // of going through getString.
            if (cursor.isNull(_cursorIndexOfShortsId)) {
                _tmpShortsId = null;
            } else {
                _tmpShortsId = cursor.getString(_cursorIndexOfShortsId);
            }
            final String _tmpTitle;
            if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
            } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCoverUrl;
            if (cursor.isNull(_cursorIndexOfCoverUrl)) {
                _tmpCoverUrl = null;
            } else {
                _tmpCoverUrl = cursor.getString(_cursorIndexOfCoverUrl);
            }
            final String _tmpPlaybackUrl;
            if (cursor.isNull(_cursorIndexOfPlaybackUrl)) {
                _tmpPlaybackUrl = null;
            } else {
                _tmpPlaybackUrl = cursor.getString(_cursorIndexOfPlaybackUrl);
            }
            final String _tmpProfileUrl;
            if (cursor.isNull(_cursorIndexOfProfileUrl)) {
                _tmpProfileUrl = null;
            } else {
                _tmpProfileUrl = cursor.getString(_cursorIndexOfProfileUrl);
            }
            final String _tmpUserName;
            if (cursor.isNull(_cursorIndexOfUserName)) {
                _tmpUserName = null;
            } else {
                _tmpUserName = cursor.getString(_cursorIndexOfUserName);
            }
            final int _tmpCursor;
            // The cursor column is read with getInt and no isNull check, so the mapping assumes
            // every row holds a number there.
            _tmpCursor = cursor.getInt(_cursorIndexOfCursor);
            final String _tmpHashtag;
            if (cursor.isNull(_cursorIndexOfHashtag)) {
                _tmpHashtag = null;
            } else {
                _tmpHashtag = cursor.getString(_cursorIndexOfHashtag);
            }
            final ActivatedProductResponse _tmpActivatedProduct;
            // The product is null only when all five activatedProduct_ columns are NULL. If any
            // one has a value, an object is built with null for the others. Example: productId
            // NULL, name 'Cap' and the other three NULL give ActivatedProductResponse(null, "Cap",
            // null, null, null).
            final boolean _tmp = cursor.isNull(_cursorIndexOfActivatedProductProductId);
            if (!(_tmp && cursor.isNull(_cursorIndexOfActivatedProductName) && cursor.isNull(_cursorIndexOfActivatedProductImageUrl) && cursor.isNull(_cursorIndexOfActivatedProductPrice) && cursor.isNull(_cursorIndexOfActivatedProductDiscountRate))) {
                final String _tmpProductId;
                if (cursor.isNull(_cursorIndexOfActivatedProductProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = cursor.getString(_cursorIndexOfActivatedProductProductId);
                }
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfActivatedProductName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(_cursorIndexOfActivatedProductName);
                }
                final String _tmpImageUrl;
                if (cursor.isNull(_cursorIndexOfActivatedProductImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = cursor.getString(_cursorIndexOfActivatedProductImageUrl);
                }
                final String _tmpPrice;
                if (cursor.isNull(_cursorIndexOfActivatedProductPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = cursor.getString(_cursorIndexOfActivatedProductPrice);
                }
                final String _tmpDiscountRate;
                if (cursor.isNull(_cursorIndexOfActivatedProductDiscountRate)) {
                    _tmpDiscountRate = null;
                } else {
                    _tmpDiscountRate = cursor.getString(_cursorIndexOfActivatedProductDiscountRate);
                }
                // Arguments go in the order productId, name, imageUrl, price, discountRate,
                // matching the column lookups above.
                _tmpActivatedProduct = new ActivatedProductResponse(_tmpProductId,_tmpName,_tmpImageUrl,_tmpPrice,_tmpDiscountRate);
            } else {
                _tmpActivatedProduct = null;
            }
            // The entity constructor takes the product fifth, between playbackUrl and profileUrl,
            // and hashtag last, which differs from the lookup order; any change to that
            // constructor must be mirrored here.
            _item = new HashtagShortsEntity(_tmpShortsId,_tmpTitle,_tmpCoverUrl,_tmpPlaybackUrl,_tmpActivatedProduct,_tmpProfileUrl,_tmpUserName,_tmpCursor,_tmpHashtag);
            _result.add(_item);
        }
        return _result;
    }
}
