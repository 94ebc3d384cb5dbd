package app.shorts.db;

import android.database.Cursor;

import co.dalleno.shorts.data.source.local.database.ShortsDatabase;
import co.dalleno.shorts.data.source.local.model.TagShortsEntity;
import co.dalleno.shorts.data.source.remote.model.ActivatedProductResponse;

import java.util.ArrayList;

/**
 * Turns query rows into TagShortsEntity objects for paging.
 */
public final class TagShortsCursorMapper extends b4.d_2<TagShortsEntity> {
    public TagShortsCursorMapper(androidx.room.x_2 query, ShortsDatabase shortsDatabase, String[] tables) {
        super(query, shortsDatabase, tables);
    }

    @Override
    public final ArrayList e(Cursor cursor) {
        // Column indexes are looked up by name once, before the loop, instead of once per row.
        int shortsIdColumn = d4.a_2.b(cursor, "shortsId");
        int titleColumn = d4.a_2.b(cursor, "title");
        int coverUrlColumn = d4.a_2.b(cursor, "coverUrl");
        int playbackUrlColumn = d4.a_2.b(cursor, "playbackUrl");
        int profileUrlColumn = d4.a_2.b(cursor, "profileUrl");
        int userNameColumn = d4.a_2.b(cursor, "userName");
        int cursorColumn = d4.a_2.b(cursor, "cursor");
        int tagSeqColumn = d4.a_2.b(cursor, "tagSeq");
        int productIdColumn = d4.a_2.b(cursor, "activatedProduct_productId");
        int productNameColumn = d4.a_2.b(cursor, "activatedProduct_name");
        int productImageUrlColumn = d4.a_2.b(cursor, "activatedProduct_imageUrl");
        int productPriceColumn = d4.a_2.b(cursor, "activatedProduct_price");
        int productDiscountRateColumn = d4.a_2.b(cursor, "activatedProduct_discountRate");
        // The list is pre-sized to the row count; an empty cursor gives an empty list.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // the activated product is only built when at least one of its columns is set
            TagShortsEntity shortsEntity = new TagShortsEntity(cursor.isNull(shortsIdColumn) ? null : cursor.getString(shortsIdColumn), cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn), cursor.isNull(coverUrlColumn) ? null : cursor.getString(coverUrlColumn), cursor.isNull(playbackUrlColumn) ? null : cursor.getString(playbackUrlColumn), cursor.isNull(productIdColumn) && cursor.isNull(productNameColumn) && cursor.isNull(productImageUrlColumn) && cursor.isNull(productPriceColumn) && cursor.isNull(productDiscountRateColumn) ? null : new ActivatedProductResponse(cursor.isNull(productIdColumn) ? null : cursor.getString(productIdColumn), cursor.isNull(productNameColumn) ? null : cursor.getString(productNameColumn), cursor.isNull(productImageUrlColumn) ? null : cursor.getString(productImageUrlColumn), cursor.isNull(productPriceColumn) ? null : cursor.getString(productPriceColumn), cursor.isNull(productDiscountRateColumn) ? null : cursor.getString(productDiscountRateColumn)), cursor.isNull(profileUrlColumn) ? null : cursor.getString(profileUrlColumn), cursor.isNull(userNameColumn) ? null : cursor.getString(userNameColumn), cursor.getInt(cursorColumn), cursor.getInt(tagSeqColumn));
            arrayList.add(shortsEntity);
        }
        return arrayList;
    }
}
