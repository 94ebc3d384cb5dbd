/*
 * Binds a TagShortsEntity into a 13-parameter INSERT, flattening its optional
 * ActivatedProductResponse into five activatedProduct_ columns. Strings bind as text or NULL, and
 * cursor and tagSeq bind as longs. A missing product yields NULL in all five product columns,
 * which is the shape the cursor mapper reads back as a null product.
 */
package app.shorts.db;

import co.dalleno.shorts.data.source.local.model.TagShortsEntity;
import co.dalleno.shorts.data.source.remote.model.ActivatedProductResponse;

public final class TagShortsInsertAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // Placeholders 1 to 8 are the entity's own fields and 9 to 13 are the product fields, in
        // the order bind uses.
        return "INSERT INTO `TagShortsEntity` (`shortsId`,`title`,`coverUrl`,`playbackUrl`,`profileUrl`,`userName`,`cursor`,`tagSeq`,`activatedProduct_productId`,`activatedProduct_name`,`activatedProduct_imageUrl`,`activatedProduct_price`,`activatedProduct_discountRate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        // The cast throws ClassCastException for anything but a TagShortsEntity.
        TagShortsEntity tagShortsEntity = (TagShortsEntity) obj;
        if (tagShortsEntity.getShortsId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, tagShortsEntity.getShortsId());
        }
        if (tagShortsEntity.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, tagShortsEntity.getTitle());
        }
        if (tagShortsEntity.getCoverUrl() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, tagShortsEntity.getCoverUrl());
        }
        if (tagShortsEntity.getPlaybackUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, tagShortsEntity.getPlaybackUrl());
        }
        if (tagShortsEntity.getProfileUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, tagShortsEntity.getProfileUrl());
        }
        if (tagShortsEntity.getUserName() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, tagShortsEntity.getUserName());
        }
        // cursor and tagSeq are ints bound as longs, with no null case.
        statement.bindLong(7, tagShortsEntity.getCursor());
        statement.bindLong(8, tagShortsEntity.getTagSeq());
        ActivatedProductResponse activatedProduct = tagShortsEntity.getActivatedProduct();
        // When a product exists, each of its five fields binds separately, so a product with only
        // a name stores NULL in the other four columns.
        if (activatedProduct != null) {
            if (activatedProduct.getProductId() == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, activatedProduct.getProductId());
            }
            if (activatedProduct.getName() == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, activatedProduct.getName());
            }
            if (activatedProduct.getImageUrl() == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, activatedProduct.getImageUrl());
            }
            if (activatedProduct.getPrice() == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, activatedProduct.getPrice());
            }
            if (activatedProduct.getDiscountRate() == null) {
                statement.bindNull(13);
                // Returning here skips the null-product branch below, which would otherwise
                // overwrite columns 9 to 13 with NULL.
                return;
            } else {
                statement.bindString(13, activatedProduct.getDiscountRate());
                return;
            }
        }
        // no activated product: all of its columns are bound as NULL
        dbutil.StatementBinder.bindNulls(statement, 9, 10, 11, 12);
        // Index 13 is bound on its own here; the call above is given only 9 to 12.
        statement.bindNull(13);
    }

    /**
     * The database given here is passed straight to the base adapter.
     */
    public TagShortsInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
