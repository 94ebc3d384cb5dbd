/*
 * Supplies the insert statement and the parameter binding Room uses to write a
 * ProductExhibitionEntity, replacing any existing row that conflicts on a unique key.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import show.grip.data.database.entities.ProductExhibitionEntity;

public final class ProductExhibitionInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // The five placeholders follow the listed column order, and bind must fill them in that
        // same order.
        return "INSERT OR REPLACE INTO `ProductExhibitionEntity` (`exhibitionSeq`,`title`,`imageUrl`,`imageWidth`,`imageHeight`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        ProductExhibitionEntity entityArg = (ProductExhibitionEntity) entity;
        statement.bindLong(1, entityArg.getExhibitionSeq());
        // Nullable title and imageUrl are bound as SQL NULL instead of being passed to bindString.
        if (entityArg.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entityArg.getTitle());
        }

        if (entityArg.getImageUrl() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entityArg.getImageUrl());
        }

        Integer size;
        // Width and height are Integers: null binds NULL, otherwise the int is widened to long for
        // bindLong, so a width of 640 binds as 640L.
        if (entityArg.getImageWidth() == null) {
            statement.bindNull(4);
        } else {
            size = entityArg.getImageWidth();
            statement.bindLong(4, size.intValue());
        }

        if (entityArg.getImageHeight() == null) {
            statement.bindNull(5);
        } else {
            size = entityArg.getImageHeight();
            statement.bindLong(5, size.intValue());
        }
    }

    public ProductExhibitionInsertionAdapter(RoomDatabase database, int kind) {
        super(database);
    }
}
