/*
 * Turns rows from a Room limit-offset paging query over TagShortsEntity into entity objects. The
 * method e looks up every column by name, then builds one entity per remaining cursor row. It
 * nests the five activatedProduct_ columns into an ActivatedProductResponse, matching the
 * flattened layout the tag shorts insert and update adapters write.
 */
package app.shorts.db;

import android.database.Cursor;

import co.dalleno.shorts.data.source.local.database.ShortsDatabase;
import co.dalleno.shorts.data.source.local.model.TagShortsEntity;
import co.dalleno.shorts.data.source.remote.model.ActivatedProductResponse;

import java.util.ArrayList;

public final class TagShortsCursorMapper extends androidx.room.paging.LimitOffsetPagingSource<TagShortsEntity> {
    public TagShortsCursorMapper(androidx.room.RoomSQLiteQuery query, ShortsDatabase shortsDatabase, String[] tables) {
        super(query, shortsDatabase, tables);
    }

    @Override
    public final ArrayList e(Cursor cursor) {
        // Columns are looked up by name, so the query may list them in any order, but a missing
        // column throws IllegalArgumentException before any row is read.
        int shortsIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shortsId");
        int titleColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int coverUrlColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
        int playbackUrlColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "playbackUrl");
        int profileUrlColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
        int userNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userName");
        int cursorColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cursor");
        int tagSeqColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tagSeq");
        int productIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "activatedProduct_productId");
        int productNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "activatedProduct_name");
        int productImageUrlColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "activatedProduct_imageUrl");
        int productPriceColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "activatedProduct_price");
        int productDiscountRateColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "activatedProduct_discountRate");
        // The list is pre-sized to the cursor's row count; moveToNext starts from the cursor's
        // current position, and each row after it becomes one entity.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // the activated product is only built when at least one of its columns is set
            TagShortsEntity shortsEntity = new TagShortsEntity(cursor.isNull(shortsIdColumn) ? null : cursor.getString(shortsIdColumn), cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn), cursor.isNull(coverUrlColumn) ? null : cursor.getString(coverUrlColumn), cursor.isNull(playbackUrlColumn) ? null : cursor.getString(playbackUrlColumn), cursor.isNull(productIdColumn) && cursor.isNull(productNameColumn) && cursor.isNull(productImageUrlColumn) && cursor.isNull(productPriceColumn) && cursor.isNull(productDiscountRateColumn) ? null : new ActivatedProductResponse(cursor.isNull(productIdColumn) ? null : cursor.getString(productIdColumn), cursor.isNull(productNameColumn) ? null : cursor.getString(productNameColumn), cursor.isNull(productImageUrlColumn) ? null : cursor.getString(productImageUrlColumn), cursor.isNull(productPriceColumn) ? null : cursor.getString(productPriceColumn), cursor.isNull(productDiscountRateColumn) ? null : cursor.getString(productDiscountRateColumn)), cursor.isNull(profileUrlColumn) ? null : cursor.getString(profileUrlColumn), cursor.isNull(userNameColumn) ? null : cursor.getString(userNameColumn), cursor.getInt(cursorColumn), cursor.getInt(tagSeqColumn));
            // For example, a row with all five activatedProduct_ columns NULL gets a null product,
            // while a row with only activatedProduct_price set gets a product whose other four
            // fields are null; cursor and tagSeq are read with getInt and have no null check.
            arrayList.add(shortsEntity);
        }
        // An empty cursor returns an empty list, never null.
        return arrayList;
    }
}
