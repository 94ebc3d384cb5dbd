/*
 * Runs getAllInTab's query once and maps each row into a ContentEntity, returning them as an
 * ArrayList in cursor order. Column positions are looked up by name before the loop, then each row
 * is read field by field. Nullable text columns go through isNull, integer columns are read
 * directly, and type codes are decoded through the enum companions. The label, user and product
 * columns are regrouped into their attribute objects. The cursor and the pooled statement are both
 * freed in the finally block, so one instance serves exactly one call.
 */
package app.data.local;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import co.dalleno.recommended.content.data.model.ContentTypeData;
import co.dalleno.recommended.content.data.model.EventTypeData;
import co.dalleno.recommended.content.data.source.local.database.model.ContentEntity;
import co.dalleno.recommended.content.data.source.local.database.model.LabelAttribute;
import co.dalleno.recommended.content.data.source.local.database.model.ProductAttribute;
import co.dalleno.recommended.content.data.source.local.database.model.UserAttribute;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public final class ContentEntityQuery implements Callable {
    public final ContentEntityDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ContentEntityQuery(ContentEntityDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // Looked up once by name, so column order in the view does not matter.
            // getColumnIndexOrThrow throws IllegalArgumentException, before any row is read, if
            // the view lacks any of these columns.
            int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentEntityEntryId");
            int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int overlayUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "overlayUrl");
            int viewCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewCount");
            int dateStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateString");
            int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
            int labelTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "labelTitle");
            int labelImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "labelImageUrl");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            int profileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
            int isMonthlySellerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMonthlySeller");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int productNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productName");
            int productImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productImageUrl");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            // Presized to the row count; an empty result gives an empty list, never null.
            ArrayList<ContentEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The contentEntityEntryId column becomes the entity's own id, the first
                // ContentEntity constructor argument.
                long entryId = cursor.getLong(entryIdIndex);
                String contentId = cursor.isNull(contentIdIndex) ? null : cursor.getString(contentIdIndex);
                int contentTypeCode = cursor.getInt(contentTypeIndex);
                // The stored integer is turned back into a ContentTypeData by fromCode. The update
                // adapter writes getCode() into the same column, so the two sides must stay in
                // agreement.
                ContentTypeData contentType = ContentTypeData.Companion.fromCode(contentTypeCode);
                String coverUrl = cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String overlayUrl = cursor.isNull(overlayUrlIndex) ? null : cursor.getString(overlayUrlIndex);
                long viewCount = cursor.getLong(viewCountIndex);
                String dateString = cursor.isNull(dateStringIndex) ? null : cursor.getString(dateStringIndex);
                int eventTypeCode = cursor.getInt(eventTypeIndex);
                EventTypeData eventType = EventTypeData.Companion.fromCode(eventTypeCode);
                LabelAttribute labelAttribute;
                // A label counts as absent only when both label columns are NULL. A title "Sale"
                // with a NULL image URL still yields LabelAttribute("Sale", null).
                if (cursor.isNull(labelTitleIndex) && cursor.isNull(labelImageUrlIndex)) {
                    labelAttribute = null;
                } else {
                    String labelTitle = cursor.isNull(labelTitleIndex) ? null : cursor.getString(labelTitleIndex);
                    String labelImageUrl = cursor.isNull(labelImageUrlIndex) ? null : cursor.getString(labelImageUrlIndex);
                    labelAttribute = new LabelAttribute(labelTitle, labelImageUrl);
                }
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                String profileUrl = cursor.isNull(profileUrlIndex) ? null : cursor.getString(profileUrlIndex);
                // Any non-zero value reads as true: 1 gives true, 0 gives false.
                boolean isMonthlySeller = cursor.getInt(isMonthlySellerIndex) != 0;
                // Unlike label and product, a UserAttribute is always built, even when every user
                // column is NULL.
                UserAttribute userAttribute = new UserAttribute(userId, userName, profileUrl, isMonthlySeller);
                ProductAttribute productAttribute;
                // Product is null only when all four product columns are NULL. A single non-null
                // column, say price, is enough to create a ProductAttribute with the other three
                // fields null.
                if (cursor.isNull(productIdIndex) && cursor.isNull(productNameIndex) && cursor.isNull(productImageUrlIndex) && cursor.isNull(priceIndex)) {
                    productAttribute = null;
                } else {
                    String productId = cursor.isNull(productIdIndex) ? null : cursor.getString(productIdIndex);
                    String productName = cursor.isNull(productNameIndex) ? null : cursor.getString(productNameIndex);
                    String productImageUrl = cursor.isNull(productImageUrlIndex) ? null : cursor.getString(productImageUrlIndex);
                    String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                    productAttribute = new ProductAttribute(productId, productName, productImageUrl, price);
                }
                ContentEntity contentEntity = new ContentEntity(entryId, contentId, contentType, coverUrl, title, overlayUrl, viewCount, dateString, eventType, labelAttribute, userAttribute, productAttribute);
                result.add(contentEntity);
            }
            return result;
        } finally {
            // Because the statement goes back to Room's pool here, calling this instance a second
            // time would run a released statement. getAllInTab therefore builds a new query for
            // each call.
            cursor.close();
            statement.release();
        }
    }
}
