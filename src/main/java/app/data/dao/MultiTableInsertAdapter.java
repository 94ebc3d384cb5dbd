/*
 * Writes single rows into one of four tables, with the table chosen by the kind given at
 * construction. Room's EntityInsertionAdapter builds the SQL once from createQuery and then calls
 * bind for each entity. The conflict rules differ by kind: replace for products and more-lists,
 * abort for category tags, and SQLite's default for the bidirectional list. In every kind, the
 * placeholder order in bind must match the column order in the SQL.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import dbutil.StatementBinder;
import co.dalleno.category.home.data.source.local.model.CategoryProductTagEntity;
import co.dalleno.category.home.data.source.local.model.CategoryProductTagEntityChildren;
import co.dalleno.story.data.source.local.database.model.comment.BidirectionalListEntity;

import show.grip.data.database.entities.MoreListEntity;
import show.grip.data.database.entities.ProductEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MultiTableInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Fixed at construction; createQuery and bind both switch on it, so the SQL and the binding
     * always stay paired.
     */
    public final int kind;

    /**
     * Without an explicit kind, the adapter writes BidirectionalListEntity rows (kind 1).
     */
    public MultiTableInsertAdapter(RoomDatabase database) {
        super(database);
        this.kind = 1;
    }

    public MultiTableInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // A product whose key already exists replaces the stored row.
                return "INSERT OR REPLACE INTO `ProductEntity` (`productId`,`name`,`productImageUrl`,`price`,`discountRate`,`productLive`,`reviewScore`,`reviewCount`,`contentId`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 1:
                // With no conflict clause, SQLite aborts on a duplicate key. Inserting the same
                // entryListId twice therefore fails instead of overwriting, unlike kinds 0 and 3.
                return "INSERT INTO `BidirectionalListEntity` (`entryListId`,`minCursor`,`maxCursor`,`commentCount`) VALUES (?,?,?,?)";
            case 2:
                // OR ABORT fails the statement on a key conflict. nullif(?, 0) stores an idx of 0
                // as NULL. The children_ columns hold the fields of the entity's embedded children
                // object.
                return "INSERT OR ABORT INTO `CategoryProductTagEntity` (`idx`,`aniconPath`,`iconOffPath`,`iconOnPath`,`iconPath`,`imageHeight`,`imagePath`,`imageWidth`,`live`,`parentTagSeq`,`scheme`,`selected`,`strong`,`tagName`,`tagSeq`,`children_selected`,`children_strong`,`children_tagName`,`children_tagSeq`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `MoreListEntity` (`entryListId`,`cursor`,`more`,`timestamp`,`total`) VALUES (?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The object is cast to the entity type for this kind. A mismatched entity throws
        // ClassCastException.
        Object obj2 = obj;
        switch (this.kind) {
            case 0:
                ProductEntity entity = (ProductEntity) obj2;
                if (entity.getProductId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getProductId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getImageUrl());
                }
                if (entity.getPrice() == null) {
                    statement.bindNull(4);
                } else {
                    // Price and discount rate are bound as text, because their getters return
                    // strings.
                    statement.bindString(4, entity.getPrice());
                }
                if (entity.getDiscountRate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDiscountRate());
                }
                // The live flag is stored as 1 or 0.
                statement.bindLong(6, (long) (entity.getLive() ? 1 : 0));
                // The review score is the only floating-point column and is bound with bindDouble.
                statement.bindDouble(7, entity.getReviewScore());
                statement.bindLong(8, entity.getReviewCount());
                if (entity.getContentId() == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindString(9, entity.getContentId());
                    return;
                }
            case 1:
                BidirectionalListEntity entity2 = (BidirectionalListEntity) obj2;
                statement.bindLong(1, entity2.getEntryListId());
                statement.bindLong(2, entity2.getMinCursor());
                statement.bindLong(3, entity2.getMaxCursor());
                statement.bindLong(4, entity2.getCommentCount());
                return;
            case 2:
                CategoryProductTagEntity entity3 = (CategoryProductTagEntity) obj2;
                statement.bindLong(1, entity3.getIdx());
                if (entity3.getAniconPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity3.getAniconPath());
                }
                if (entity3.getIconOffPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity3.getIconOffPath());
                }
                if (entity3.getIconOnPath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity3.getIconOnPath());
                }
                if (entity3.getIconPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity3.getIconPath());
                }
                statement.bindLong(6, entity3.getImageHeight());
                if (entity3.getImagePath() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity3.getImagePath());
                }
                statement.bindLong(8, entity3.getImageWidth());
                statement.bindLong(9, (long) (entity3.getLive() ? 1 : 0));
                statement.bindLong(10, entity3.getParentTagSeq());
                if (entity3.getScheme() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity3.getScheme());
                }
                statement.bindLong(12, (long) (entity3.getSelected() ? 1 : 0));
                statement.bindLong(13, (long) (entity3.getStrong() ? 1 : 0));
                if (entity3.getTagName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity3.getTagName());
                }
                statement.bindLong(15, entity3.getTagSeq());
                // The embedded children object is flattened into placeholders 16 to 19 in a fixed
                // order: selected, strong, tagName, tagSeq.
                CategoryProductTagEntityChildren children = entity3.getChildren();
                if (children != null) {
                    statement.bindLong(16, (long) (children.getSelected() ? 1 : 0));
                    statement.bindLong(17, (long) (children.getStrong() ? 1 : 0));
                    if (children.getTagName() == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindString(18, children.getTagName());
                    }
                    statement.bindLong(19, children.getTagSeq());
                } else {
                    // When there are no children, positions 16 to 19 are handed to
                    // StatementBinder.bindNulls instead of being bound one by one.
                    StatementBinder.bindNulls(statement, 16, 17, 18, 19);
                }
                return;
            default:
                MoreListEntity entity4 = (MoreListEntity) obj2;
                statement.bindLong(1, entity4.getEntryListId());
                statement.bindLong(2, entity4.getCursor());
                statement.bindLong(3, (long) (entity4.getMore() ? 1 : 0));
                statement.bindLong(4, entity4.getTimestamp());
                // total is nullable: a missing total is stored as NULL, and a present one is bound
                // as a long.
                if (entity4.getTotal() == null) {
                    statement.bindNull(5);
                    return;
                } else {
                    statement.bindLong(5, entity4.getTotal());
                    return;
                }
        }
    }
}
