/*
 * Binds one ContentEntryEntity to a single INSERT OR REPLACE statement for Room. bind writes all
 * twenty columns in the same order as createQuery lists them. Each enum is stored as its integer
 * code. The label is stored as JSON text. Each boolean is stored as 1 or 0. A null reference field
 * becomes SQL NULL.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import app.cache.convert.AttributeConverters;
import app.json.GripGson;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ContentEntryEntity;
import show.grip.data.database.entities.LabelAttribute;
import show.grip.domain.model.ContentType;
import show.grip.domain.model.EventType;
import show.grip.domain.model.ResourceState;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContentEntryInsertAdapter extends EntityInsertionAdapter {
    /**
     * The owning DAO, read only for its converters field during binding.
     */
    public final ContentEntryDao2 dao;

    public ContentEntryInsertAdapter(ContentEntryDao2 contentEntryDaoImpl, InMemoryDatabase inMemoryDatabase) {
        super(inMemoryDatabase);
        this.dao = contentEntryDaoImpl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // OR REPLACE means a row that conflicts on a key constraint is deleted and this one takes
        // its place. The twenty placeholders are bound by index 1 to 20 in exactly this column
        // order.
        return "INSERT OR REPLACE INTO `ContentEntryEntity` (`contentEntryEntryId`,`contentId`,`contentType`,`contentEntryTitle`,`contentEntryCoverUrl`,`overlayUrl`,`viewCount`,`likeCount`,`createdAt`,`videoUrl`,`duration`,`highlightDuration`,`highlight`,`productCount`,`label`,`dateStr`,`published`,`punished`,`resourceState`,`eventType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        Integer num;
        Integer num2;
        Integer num3 = null;
        String json;
        // The cast assumes Room only passes ContentEntryEntity objects to this adapter; any other
        // type throws ClassCastException.
        ContentEntryEntity contentEntryEntity = (ContentEntryEntity) obj;
        sQLiteStatement.bindLong(1, contentEntryEntity.getEntryId());
        if (contentEntryEntity.getContentId() == null) {
            sQLiteStatement.bindNull(2);
        } else {
            sQLiteStatement.bindString(2, contentEntryEntity.getContentId());
        }
        AttributeConverters attributeConverters = this.dao.converters;
        ContentType contentType = contentEntryEntity.getContentType();
        // The getClass() call only makes a null converters field throw. The content type
        // conversion is done directly on the next lines rather than through the converter.
        attributeConverters.getClass();
        if (contentType != null) {
            // The enum's code is what gets stored. For example, a ContentType whose getCode() is 3
            // binds 3 to column 3, and a null type binds NULL.
            num = contentType.getCode();
        } else {
            num = null;
        }
        if (num == null) {
            sQLiteStatement.bindNull(3);
        } else {
            sQLiteStatement.bindLong(3, num.intValue());
        }
        if (contentEntryEntity.getTitle() == null) {
            sQLiteStatement.bindNull(4);
        } else {
            sQLiteStatement.bindString(4, contentEntryEntity.getTitle());
        }
        if (contentEntryEntity.getCoverUrl() == null) {
            sQLiteStatement.bindNull(5);
        } else {
            sQLiteStatement.bindString(5, contentEntryEntity.getCoverUrl());
        }
        if (contentEntryEntity.getOverlayUrl() == null) {
            sQLiteStatement.bindNull(6);
        } else {
            sQLiteStatement.bindString(6, contentEntryEntity.getOverlayUrl());
        }
        sQLiteStatement.bindLong(7, contentEntryEntity.getViewCount());
        sQLiteStatement.bindLong(8, contentEntryEntity.getLikeCount());
        sQLiteStatement.bindLong(9, contentEntryEntity.getCreatedAt());
        if (contentEntryEntity.getVideoUrl() == null) {
            sQLiteStatement.bindNull(10);
        } else {
            sQLiteStatement.bindString(10, contentEntryEntity.getVideoUrl());
        }
        sQLiteStatement.bindLong(11, contentEntryEntity.getDuration());
        sQLiteStatement.bindLong(12, contentEntryEntity.getHighlightDuration());
        // SQLite has no boolean type, so true binds 1 and false binds 0. Columns 17 and 18 are
        // stored the same way.
        sQLiteStatement.bindLong(13, contentEntryEntity.getHighlight() ? 1L : 0L);
        sQLiteStatement.bindLong(14, contentEntryEntity.getProductCount());
        LabelAttribute label = contentEntryEntity.getLabel();
        this.dao.converters.getClass();
        if (label == null) {
            json = null;
        } else {
            // The label is serialized with the shared GripGson instance, and the JSON text is
            // stored in the label column. A null label binds NULL instead of the text "null".
            json = GripGson.gson.toJson(label);
        }
        if (json == null) {
            sQLiteStatement.bindNull(15);
        } else {
            sQLiteStatement.bindString(15, json);
        }
        if (contentEntryEntity.getDateStr() == null) {
            sQLiteStatement.bindNull(16);
        } else {
            sQLiteStatement.bindString(16, contentEntryEntity.getDateStr());
        }
        sQLiteStatement.bindLong(17, contentEntryEntity.getPublished() ? 1L : 0L);
        sQLiteStatement.bindLong(18, contentEntryEntity.getPunished() ? 1L : 0L);
        // ResourceState and EventType follow the same code-or-NULL rule as ContentType, filling
        // columns 19 and 20.
        ResourceState resourceState = contentEntryEntity.getResourceState();
        if (resourceState != null) {
            num2 = resourceState.getCode();
        } else {
            num2 = null;
        }
        if (num2 == null) {
            sQLiteStatement.bindNull(19);
        } else {
            sQLiteStatement.bindLong(19, num2.intValue());
        }
        EventType eventType = contentEntryEntity.getEventType();
        if (eventType != null) {
            num3 = eventType.getCode();
        }
        if (num3 == null) {
            sQLiteStatement.bindNull(20);
        } else {
            sQLiteStatement.bindLong(20, num3.intValue());
        }
    }
}
