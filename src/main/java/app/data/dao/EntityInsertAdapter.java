/*
 * Writes a single entity row for one of three tables into a Room database, with the table fixed by
 * the kind passed at construction. Room's EntityInsertionAdapter calls createQuery once to build
 * the SQL and then calls bind for each entity. Each placeholder index in bind must match the
 * column order in that SQL. Every statement uses a conflict clause that replaces an existing row
 * with the same key.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import show.grip.data.database.entities.HighlightEntity;
import show.grip.data.database.entities.ProductTagEntity;
import show.grip.data.database.entities.LantaVikEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insert adapter for three tables, chosen by kind: 0 is HighlightEntity, 1 is ProductTagEntity,
 * and any other value is LantaVikEntity.
 */
public final class EntityInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Chosen once in the constructor. Both createQuery and bind switch on it, so the SQL and the
     * binding always agree for a given instance.
     */
    public final int kind;

    public EntityInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // With OR REPLACE, inserting a highlight whose key already exists overwrites the
                // stored row instead of failing.
                return "INSERT OR REPLACE INTO `HighlightEntity` (`highlightSeq`,`vodId`,`start`,`end`,`published`,`memo`,`createdAt`,`modifiedAt`) VALUES (?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `ProductTagEntity` (`tagSeq`,`tagName`,`imageUrl`,`imageWidth`,`imageHeight`,`featuredTitle`) VALUES (?,?,?,?,?,?)";
            default:
                // nullif(?, 0) turns a bound idx of 0 into NULL. An entity with idx 0 is therefore
                // written with a NULL key, while any other idx is stored as given.
                return "INSERT OR REPLACE INTO `LantaVikEntity` (`idx`,`logoSeq`,`imageUrl`,`startAt`,`endAt`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The object is cast to the entity type for this kind. Passing a different entity type
        // throws ClassCastException.
        Object obj2 = obj;
        switch (this.kind) {
            case 0:
                HighlightEntity entity = (HighlightEntity) obj2;
                // Placeholders are 1-based and follow the column list in createQuery: 1 is
                // highlightSeq, 2 is vodId, and so on up to 8 for modifiedAt.
                statement.bindLong(1, entity.getHighlightSeq());
                if (entity.getVodId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getVodId());
                }
                statement.bindLong(3, entity.getStart());
                statement.bindLong(4, entity.getEnd());
                // SQLite has no boolean type, so published is stored as 1 for true and 0 for
                // false.
                statement.bindLong(5, (long) (entity.getPublished() ? 1 : 0));
                if (entity.getMemo() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMemo());
                }
                statement.bindLong(7, entity.getCreatedAt());
                statement.bindLong(8, entity.getModifiedAt());
                return;
            case 1:
                ProductTagEntity entity2 = (ProductTagEntity) obj2;
                statement.bindLong(1, entity2.getTagSeq());
                if (entity2.getTagName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity2.getTagName());
                }
                if (entity2.getImageUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity2.getImageUrl());
                }
                // The width is a nullable Integer, so a missing width is stored as NULL rather
                // than 0. A present value is widened to long for binding.
                if (entity2.getImageWidth() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity2.getImageWidth().intValue());
                }
                if (entity2.getImageHeight() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity2.getImageHeight().intValue());
                }
                if (entity2.getFeaturedTitle() == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindString(6, entity2.getFeaturedTitle());
                    return;
                }
            default:
                LantaVikEntity entity3 = (LantaVikEntity) obj2;
                // An idx of 0 bound here becomes NULL through the nullif in the SQL.
                statement.bindLong(1, entity3.getIdx());
                statement.bindLong(2, entity3.getLogoSeq());
                if (entity3.getImageUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity3.getImageUrl());
                }
                statement.bindLong(4, entity3.getStartAt());
                statement.bindLong(5, entity3.getEndAt());
                return;
        }
    }
}
