/*
 * Serves as the update half of the upsert adapter built in ContentEntityDaoImpl, used when an
 * insert hits a key conflict. Room compiles createQuery() once and calls bind() for each entity,
 * flattening the nested label, user and product attributes into slots 10 to 19. The enum columns
 * never receive NULL: a missing content type is stored as ContentTypeData.UNKNOWN's code and a
 * missing event type as EventTypeData.INVALID's code. A null attribute object binds NULL to every
 * column it owns. The query readers turn that back into a null label or product, but still into a
 * UserAttribute for the user columns.
 */
package app.data.local;

import co.dalleno.recommended.content.data.model.ContentTypeData;
import co.dalleno.recommended.content.data.model.EventTypeData;
import co.dalleno.recommended.content.data.source.local.database.RecommendedContentInMemoryDatabase;
import co.dalleno.recommended.content.data.source.local.database.model.ContentEntity;
import co.dalleno.recommended.content.data.source.local.database.model.LabelAttribute;
import co.dalleno.recommended.content.data.source.local.database.model.ProductAttribute;
import co.dalleno.recommended.content.data.source.local.database.model.UserAttribute;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Update adapter for ContentEntity rows: binds one entity to the UPDATE statement returned by createQuery(),
 * matching rows by contentEntityEntryId.
 */
public final class ContentEntityUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final ContentEntityDaoImpl dao;

    public ContentEntityUpdateAdapter(ContentEntityDaoImpl dao, RecommendedContentInMemoryDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // The WHERE placeholder is parameter 20, so bind() binds the entry id twice: once as the new
        // value (1) and once as the match key (20). Column order here must stay in step with the
        // bind indexes in bind().
        return "UPDATE `ContentEntity` SET `contentEntityEntryId` = ?,`contentId` = ?,`contentType` = ?,`coverUrl` = ?,`title` = ?,`overlayUrl` = ?,`viewCount` = ?,`dateString` = ?,`eventType` = ?,`labelTitle` = ?,`labelImageUrl` = ?,`userId` = ?,`userName` = ?,`profileUrl` = ?,`isMonthlySeller` = ?,`productId` = ?,`productName` = ?,`productImageUrl` = ?,`price` = ? WHERE `contentEntityEntryId` = ?";
    }

    @Override
        public final void bind(SupportSQLiteStatement statement, Object item) {
            // The cast assumes only ContentEntity values reach this adapter; anything else throws
            // ClassCastException.
            ContentEntity entity = (ContentEntity) item;
            // Because slot 20 binds this same id, the SET on contentEntityEntryId rewrites the key
            // with its current value and never changes it.
            statement.bindLong(1, entity.getEntryId());
            if (entity.getContentId() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, entity.getContentId());
            }
            ContentTypeData contentType = entity.getContentType();
            // Defaulting here keeps the column non-null; the read side decodes it with
            // ContentTypeData.Companion.fromCode.
            if (contentType == null) contentType = ContentTypeData.UNKNOWN;
            statement.bindLong(3, contentType.getCode());
            if (entity.getCoverUrl() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, entity.getCoverUrl());
            }
            if (entity.getTitle() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, entity.getTitle());
            }
            if (entity.getOverlayUrl() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, entity.getOverlayUrl());
            }
            // Bound directly, without the null branch used for the text columns.
            statement.bindLong(7, entity.getViewCount());
            if (entity.getDateString() == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, entity.getDateString());
            }
            EventTypeData et = entity.getEventType();
            // Same defaulting as contentType, here to INVALID.
            if (et == null) et = EventTypeData.INVALID;
            statement.bindLong(9, et.getCode());
            // Label fields fill slots 10 and 11. With no LabelAttribute both become NULL, which
            // the readers turn back into a null label.
            LabelAttribute labelAttribute = entity.getLabelAttribute();
            if (labelAttribute != null) {
                if (labelAttribute.getLabelTitle() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, labelAttribute.getLabelTitle());
                }
                if (labelAttribute.getLabelImageUrl() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, labelAttribute.getLabelImageUrl());
                }
            } else {
                statement.bindNull(10);
                statement.bindNull(11);
            }
            UserAttribute userAttribute = entity.getUserAttribute();
            if (userAttribute != null) {
                if (userAttribute.getUserId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, userAttribute.getUserId());
                }
                if (userAttribute.getUserName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, userAttribute.getUserName());
                }
                if (userAttribute.getProfileUrl() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, userAttribute.getProfileUrl());
                }
                // The boolean is stored as an integer: true binds 1, false binds 0, matching the
                // != 0 test used when reading.
                statement.bindLong(15, userAttribute.isMonthlySeller() ? 1L : 0L);
            } else {
                statement.bindNull(12);
                statement.bindNull(13);
                statement.bindNull(14);
                // With no UserAttribute, isMonthlySeller is bound as NULL rather than 0.
                statement.bindNull(15);
            }
            // Product fields take slots 16 to 19; the readers rebuild a ProductAttribute if any
            // one of these is non-null.
            ProductAttribute productAttribute = entity.getProductAttribute();
            if (productAttribute != null) {
                if (productAttribute.getProductId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, productAttribute.getProductId());
                }
                if (productAttribute.getProductName() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, productAttribute.getProductName());
                }
                if (productAttribute.getProductImageUrl() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, productAttribute.getProductImageUrl());
                }
                if (productAttribute.getPrice() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, productAttribute.getPrice());
                }
            } else {
                statement.bindNull(16);
                statement.bindNull(17);
                statement.bindNull(18);
                statement.bindNull(19);
            }
            statement.bindLong(20, entity.getEntryId());
        }
}
