/*
 * Runs a prepared Room query and turns the first row of its result into an ActivatedProductEntity,
 * or returns null when there are no rows. The DAO supplies the database and the caller supplies
 * the bound RoomSQLiteQuery. call opens a cursor, resolves the column indices, reads one row and
 * closes the cursor. finalize returns the query to Room's pool.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import show.grip.data.database.entities.ActivatedProductEntity;

public final class ActivatedProductQuery implements Callable {
    public final ActivatedProductDaoImpl dao;
    /**
     * Bound query owned by this callable and released only in finalize, so call can run more than
     * once until the object is collected.
     */
    public final RoomSQLiteQuery query;

    public ActivatedProductQuery(ActivatedProductDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() throws Exception {
        ActivatedProductEntity activatedProductEntity = null;
        // false means the cursor is not copied into memory, so it reads straight from the database
        // until the finally block closes it.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Every index is looked up before moveToFirst, so a query that lacks one of these
            // columns throws even when no row matches.
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int livePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "livePrice");
            int belteFenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBelteFen");
            int firstPurchaseOnlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeFirstPurchaseOnly");
            int liveIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liveId");
            // Only the first row is read and any later rows are ignored; with no rows the entity
            // stays null.
            if (cursor.moveToFirst()) {
                String productId = cursor.isNull(productIdIndex) ? null : cursor.getString(productIdIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                // Flags are stored as integers and any nonzero value means true, so 1 and 2 both
                // give true.
                boolean livePrice = cursor.getInt(livePriceIndex) != 0;
                boolean belteFen = cursor.getInt(belteFenIndex) != 0;
                boolean firstPurchaseOnly = cursor.getInt(firstPurchaseOnlyIndex) != 0;
                String liveId = cursor.isNull(liveIdIndex) ? null : cursor.getString(liveIdIndex);
                activatedProductEntity = new ActivatedProductEntity(productId, name, imageUrl, price, livePrice, belteFen, firstPurchaseOnly, liveId);
            }
        } finally {
            cursor.close();
        }
        return activatedProductEntity;
    }
}
