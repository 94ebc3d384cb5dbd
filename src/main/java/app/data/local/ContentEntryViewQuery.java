/*
 * Backs the Flow from observeAllInTab. Each time Room re-runs it, it reads every row of the bound
 * query and pairs an EntryEntity (list id and entry id) with a ContentEntity into a
 * ContentEntryView. Column indexes are looked up by name before the loop. The row mapping matches
 * ContentEntityQuery field for field, with two extra columns for the entry. Only the cursor is
 * closed after each run; the pooled statement stays bound so later emissions can execute it again,
 * and it is released in finalize.
 */
package app.data.local;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import co.dalleno.recommended.content.data.model.ContentTypeData;
import co.dalleno.recommended.content.data.model.EventTypeData;
import co.dalleno.recommended.content.data.source.local.database.model.ContentEntity;
import co.dalleno.recommended.content.data.source.local.database.model.EntryEntity;
import co.dalleno.recommended.content.data.source.local.database.model.LabelAttribute;
import co.dalleno.recommended.content.data.source.local.database.model.ProductAttribute;
import co.dalleno.recommended.content.data.source.local.database.model.UserAttribute;
import co.dalleno.recommended.content.data.source.local.database.view.ContentEntryView;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public final class ContentEntryViewQuery implements Callable {
    public final ContentEntityDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ContentEntryViewQuery(ContentEntityDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // Like all the lookups below, this throws IllegalArgumentException before any row is
            // read if the column is missing from the result.
            int entryListIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
            int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
            int contentEntityEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentEntityEntryId");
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
            // Sized to the row count; a tab with no rows emits an empty list.
            ArrayList<ContentEntryView> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long entryListId = cursor.getLong(entryListIdIndex);
                // The constructor takes only the list id, so the entry id is set afterwards from
                // its own column.
                EntryEntity entryEntity = new EntryEntity(entryListId);
                entryEntity.setEntryId(cursor.getLong(entryIdIndex));
                // contentEntityEntryId is distinct from entryId above: the first becomes the
                // ContentEntity's id, the second the EntryEntity's.
                long contentEntityEntryId = cursor.getLong(contentEntityEntryIdIndex);
                String contentId = cursor.isNull(contentIdIndex) ? null : cursor.getString(contentIdIndex);
                int contentTypeCode = cursor.getInt(contentTypeIndex);
                // Codes come back through the enum companions. The update adapter writes UNKNOWN
                // or INVALID codes in place of null enums, so these columns are not NULL for rows
                // it wrote.
                ContentTypeData contentType = ContentTypeData.Companion.fromCode(contentTypeCode);
                String coverUrl = cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String overlayUrl = cursor.isNull(overlayUrlIndex) ? null : cursor.getString(overlayUrlIndex);
                long viewCount = cursor.getLong(viewCountIndex);
                String dateString = cursor.isNull(dateStringIndex) ? null : cursor.getString(dateStringIndex);
                int eventTypeCode = cursor.getInt(eventTypeIndex);
                EventTypeData eventType = EventTypeData.Companion.fromCode(eventTypeCode);
                LabelAttribute labelAttribute;
                // Label is null only when both columns are NULL; one non-null column yields a
                // LabelAttribute with the other field null.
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
                // Non-zero means true: 1 gives true, 0 gives false.
                boolean isMonthlySeller = cursor.getInt(isMonthlySellerIndex) != 0;
                // A UserAttribute is built for every row, even when all user columns are NULL.
                UserAttribute userAttribute = new UserAttribute(userId, userName, profileUrl, isMonthlySeller);
                ProductAttribute productAttribute;
                // All four product columns must be NULL for the product to be null; a row with
                // only a price still yields a ProductAttribute.
                if (cursor.isNull(productIdIndex) && cursor.isNull(productNameIndex) && cursor.isNull(productImageUrlIndex) && cursor.isNull(priceIndex)) {
                    productAttribute = null;
                } else {
                    String productId = cursor.isNull(productIdIndex) ? null : cursor.getString(productIdIndex);
                    String productName = cursor.isNull(productNameIndex) ? null : cursor.getString(productNameIndex);
                    String productImageUrl = cursor.isNull(productImageUrlIndex) ? null : cursor.getString(productImageUrlIndex);
                    String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                    productAttribute = new ProductAttribute(productId, productName, productImageUrl, price);
                }
                ContentEntity contentEntity = new ContentEntity(contentEntityEntryId, contentId, contentType, coverUrl, title, overlayUrl, viewCount, dateString, eventType, labelAttribute, userAttribute, productAttribute);
                ContentEntryView contentEntryView = new ContentEntryView(entryEntity, contentEntity);
                result.add(contentEntryView);
            }
            return result;
        } finally {
            // The statement is not released here, because the Flow calls this method again for
            // each change and needs it still bound.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        statement.release();
    }
}
