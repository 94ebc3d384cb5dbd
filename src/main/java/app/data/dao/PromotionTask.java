/*
 * Runs one of two database jobs as a Callable, chosen by kind, with the DAO and argument types
 * fixed by that kind. Kind 0 inserts keyword rows inside a transaction. Other kinds run the given
 * query and map the first row into a PromotionEntryEntity, parsing the image column from JSON and
 * the type column into an enum. Finalization releases the query object when kind is 1.
 */
package app.data.dao;

import app.json.GripGson;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import app.model7.PromotionType;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import show.grip.data.database.entities.KeywordEntity;
import show.grip.data.database.entities.PromotionEntryEntity;
import show.grip.data.database.entities.PromotionImageAttribute;

// kind 0 inserts keywords; any other kind reads a single promotion entry.
public final class PromotionTask implements Callable {
    public final int kind;
    /**
     * This is a KeywordDaoImpl for kind 0 and a PromotionEntryDaoImpl for any other kind; the cast
     * in call fails if the two do not match.
     */
    public final Object dao;
    /**
     * This is a KeywordEntity[] for kind 0 and a RoomSQLiteQuery otherwise.
     */
    public final Object argument;

    public PromotionTask(int kind, Object dao, Object argument) {
        this.kind = kind;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            // The query is released only when this task is garbage-collected, and only for kind 1.
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                KeywordDaoImpl keywordDaoImpl = (KeywordDaoImpl) this.dao;
                RoomDatabase db = keywordDaoImpl.__db;
                db.beginTransaction();
                try {
                    keywordDaoImpl.__insertionAdapterOfKeywordEntity.insert((KeywordEntity[]) this.argument);
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            default:
                PromotionEntryDaoImpl promotionEntryDaoImpl = (PromotionEntryDaoImpl) this.dao;
                // Title stays null unless the title column holds a value.
                String title = null;
                RoomDatabase database = promotionEntryDaoImpl.__db;
                database.beginTransaction();
                try {
                    // The query runs inside the transaction. The cursor is closed in the inner
                    // finally before the outer finally ends the transaction.
                    Cursor cursor = DBUtil.query(database, (RoomSQLiteQuery) this.argument, false);
                    try {
                        int promotionEntryEntryIdIndex = CursorUtil.getColumnIndex(cursor, "promotionEntryEntryId");
                        int bgColorIndex = CursorUtil.getColumnIndex(cursor, "bgColor");
                        int cursorIndex = CursorUtil.getColumnIndex(cursor, "cursor");
                        int imageIndex = CursorUtil.getColumnIndex(cursor, "image");
                        int moreIndex = CursorUtil.getColumnIndex(cursor, "more");
                        int promotionComponentSeqIndex = CursorUtil.getColumnIndex(cursor, "promotionComponentSeq");
                        int promotionTypeIndex = CursorUtil.getColumnIndex(cursor, "promotionType");
                        int schemeIndex = CursorUtil.getColumnIndex(cursor, "scheme");
                        int titleIndex = CursorUtil.getColumnIndex(cursor, "title");
                        // Only the first row is mapped. An empty result marks the transaction
                        // successful and returns null.
                        if (cursor.moveToFirst()) {
                            long promotionEntryEntryId = cursor.getLong(promotionEntryEntryIdIndex);
                            String bgColor = cursor.isNull(bgColorIndex) ? null : cursor.getString(bgColorIndex);
                            long cursorValue = cursor.getLong(cursorIndex);
                            String imageJson = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                            // A null column, or JSON that parses to null, leaves image null, which
                            // ends in the IllegalStateException below instead of an entity.
                            PromotionImageAttribute image = imageJson != null ? GripGson.gson.fromJson(imageJson, PromotionImageAttribute.class) : null;
                            if (image != null) {
                                // The boolean is stored as an integer, so any non-zero value reads
                                // as true.
                                boolean more = cursor.getInt(moreIndex) != 0;
                                long promotionComponentSeq = cursor.getLong(promotionComponentSeqIndex);
                                // A null type column skips the mapping and leaves promotionType
                                // null.
                                String promotionTypeName = cursor.getString(promotionTypeIndex);
                                PromotionType promotionType = null;
                                if (promotionTypeName != null) {
                                    int typeOrdinal;
                                    // This is a string switch: the hash picks a case, and equals
                                    // confirms it, so an unlisted string that shares a hash still
                                    // maps to -1. For example, "MEDIA_PROMOTION" gives ordinal 2
                                    // and then MEDIA_PROMOTION.
                                    switch (promotionTypeName.hashCode()) {
                                        case 433141802:
                                            if (promotionTypeName.equals("UNKNOWN")) {
                                                typeOrdinal = 0;
                                                break;
                                            }
                                            typeOrdinal = -1;
                                            break;
                                        case 1563289875:
                                            if (promotionTypeName.equals("PRODUCT_PROMOTION")) {
                                                typeOrdinal = 1;
                                                break;
                                            }
                                            typeOrdinal = -1;
                                            break;
                                        case 1610848712:
                                            if (promotionTypeName.equals("MEDIA_PROMOTION")) {
                                                typeOrdinal = 2;
                                                break;
                                            }
                                            typeOrdinal = -1;
                                            break;
                                        default:
                                            typeOrdinal = -1;
                                            break;
                                    }
                                    switch (typeOrdinal) {
                                        case 0:
                                            promotionType = PromotionType.UNKNOWN;
                                            break;
                                        case 1:
                                            promotionType = PromotionType.PRODUCT_PROMOTION;
                                            break;
                                        case 2:
                                            promotionType = PromotionType.MEDIA_PROMOTION;
                                            break;
                                        default:
                                            // A string that maps to -1, such as "BANNER", throws.
                                            // The transaction then ends unmarked and the cursor is
                                            // still closed.
                                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(promotionTypeName));
                                    }
                                }
                                String scheme = cursor.isNull(schemeIndex) ? null : cursor.getString(schemeIndex);
                                if (!cursor.isNull(titleIndex)) {
                                    title = cursor.getString(titleIndex);
                                }
                                PromotionEntryEntity promotionEntryEntity = new PromotionEntryEntity(promotionEntryEntryId, bgColor, cursorValue, image, more, promotionComponentSeq, promotionType, scheme, title);
                                // The transaction is marked successful just before returning, so
                                // the finally blocks commit it.
                                database.setTransactionSuccessful();
                                return promotionEntryEntity;
                            }
                            throw new IllegalStateException("Expected non-null show.grip.data.database.entities.PromotionImageAttribute, but it was null.");
                        }
                        database.setTransactionSuccessful();
                        return null;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
        }
    }
}
