/*
 * Runs a Room query and turns each result row into a ProductEntryView that pairs an EntryEntity
 * with a ProductEntity. call opens the cursor on the DAO's database and resolves every column
 * index by name once, before the loop. It then walks the rows in order and builds both objects for
 * each row. The cursor is closed in finally even if mapping throws, and finalize releases the
 * prepared statement. The result is an ArrayList, empty when the query returns no rows.
 */
package app.profile.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import co.dalleno.profile.data.source.local.model.EntryEntity;
import co.dalleno.profile.data.source.local.model.ProductEntity;
import co.dalleno.profile.data.source.local.model.view.ProductEntryView;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProductEntryViewQuery implements Callable {
  public final EntryDaoImpl daoImpl;
  public final RoomSQLiteQuery statement;

  @Override
  public final Object call() throws Exception {
    Cursor cursor = DBUtil.query(this.daoImpl.get__db(), statement, false);
    try {
      // Resolving the twenty-two indexes once keeps name lookups out of the loop;
      // getColumnIndexOrThrow throws if any name is missing from the result.
      int entryListIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
      int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
      int productEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productEntryId");
      int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
      int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
      int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
      int discountRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discountRate");
      int livePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLivePrice");
      int activeLiveNowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLive");
      int costPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costPrice");
      int startedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startAt");
      int endAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endAt");
      int activeBelteFenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBelteFen");
      int activeGroupBuyingProductIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGroupBuyingProduct");
      int isFirstPurchaseOnlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFirstPurchaseOnly");
      int isStoreFirstPurchaseOnlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isStoreFirstPurchaseOnly");
      int isFreeDeliveryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFreeDelivery");
      int isSoldoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSoldout");
      int isOverseasDirectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOverseasDirect");
      int reviewScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reviewScore");
      int reviewCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reviewCount");
      // Presized to the row count so the list does not have to grow while it fills.
      ArrayList<ProductEntryView> arrayList = new ArrayList(cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once; an empty
      // result skips the loop.
      while (cursor.moveToNext()) {
        String entryListId;
        if (cursor.isNull(entryListIdIndex)) {
          entryListId = null;
        } else {
          entryListId = cursor.getString(entryListIdIndex);
        }
        // entryId is set after construction because the EntryEntity constructor takes only the
        // list id.
        EntryEntity entryEntity1 = new EntryEntity(entryListId);
        entryEntity1.setEntryId(cursor.getLong(entryIdIndex));
        // Numeric columns are read directly, with no isNull check, unlike the nullable string
        // columns.
        long productEntryId = cursor.getLong(productEntryIdIndex);
        String productId = cursor.isNull(productIdIndex) ? null : cursor.getString(productIdIndex);
        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
        String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
        String discountRate = cursor.isNull(discountRateIndex) ? null : cursor.getString(discountRateIndex);
        // A flag is true for any non-zero integer, for example 1 or 2; only 0 gives false.
        boolean isLivePrice = ((cursor.getInt(livePriceIndex) != 0));
        boolean isLiveNow = ((cursor.getInt(activeLiveNowIndex) != 0));
        String costPrice = cursor.isNull(costPriceIndex) ? null : cursor.getString(costPriceIndex);
        long startedAt = cursor.getLong(startedAtIndex);
        long endedAt = cursor.getLong(endAtIndex);
        boolean isBelteFen = ((cursor.getInt(activeBelteFenIndex) != 0));
        boolean isGroupBuyingProduct = ((cursor.getInt(activeGroupBuyingProductIndex) != 0));
        boolean isFirstPurchaseOnly = ((cursor.getInt(isFirstPurchaseOnlyIndex) != 0));
        boolean isStoreFirstPurchaseOnly = ((cursor.getInt(isStoreFirstPurchaseOnlyIndex) != 0));
        boolean isFreeDelivery = ((cursor.getInt(isFreeDeliveryIndex) != 0));
        boolean isSoldout = ((cursor.getInt(isSoldoutIndex) != 0));
        boolean isOverseasDirect = ((cursor.getInt(isOverseasDirectIndex) != 0));
        // A SQL NULL score stays null instead of becoming 0f, which matches the nullable Float
        // field.
        Float reviewScore = cursor.isNull(reviewScoreIndex) ? null : Float.valueOf(cursor.getFloat(reviewScoreIndex));
        String reviewCount = null;
        if (!cursor.isNull(reviewCountIndex)) {
          reviewCount = cursor.getString(reviewCountIndex);
        }
        // Arguments must follow the ProductEntity constructor order; many neighbours share a type,
        // so a swap would still compile.
        ProductEntity productEntity = new ProductEntity(productEntryId, productId, name, imageUrl, price, discountRate,
            isLivePrice, isLiveNow, costPrice, startedAt, endedAt, isBelteFen, isGroupBuyingProduct,
            isFirstPurchaseOnly, isStoreFirstPurchaseOnly, isFreeDelivery, isSoldout, isOverseasDirect, reviewScore,
            reviewCount);
        ProductEntryView productEntryView1 = new ProductEntryView(entryEntity1, productEntity);
        arrayList.add(productEntryView1);
      }
      return arrayList;
    } finally {
      cursor.close();
    }
  }

  @Override
  public final void finalize() {
    // Runs when this object is collected and hands the query statement back to Room.
    this.statement.release();
  }

  public ProductEntryViewQuery(EntryDaoImpl entryDaoImpl, RoomSQLiteQuery statement) {
    this.daoImpl = entryDaoImpl;
    this.statement = statement;
  }
}
