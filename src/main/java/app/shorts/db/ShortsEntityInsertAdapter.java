/*
 * Supplies the INSERT text and parameter binding that Room's EntityInsertionAdapter uses,
 * switching on kind between two unrelated tables. For each kind, createQuery and bind must agree
 * on column order and count. For kind 0 the nested activated product is spread over five flat
 * activatedProduct_ columns, the layout the cursor mappers in this package read back.
 */
package app.shorts.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import co.dalleno.feed.data.source.local.model.entity.Entry;
import co.dalleno.shorts.data.source.local.model.HashtagShortsEntity;
import co.dalleno.shorts.data.source.remote.model.ActivatedProductResponse;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insert adapter for {@link HashtagShortsEntity} (kind 0) and {@link Entry} (any other kind).
 */
public final class ShortsEntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Chooses the table for both createQuery and bind. It is fixed at construction, so one
     * instance serves only one table.
     */
    public final int kind;

    public ShortsEntityInsertAdapter(final RoomDatabase database, final int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Neither statement has a conflict clause, so a row that breaks a unique or primary key
     * constraint makes the insert fail instead of replacing the existing row.
     */
    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT INTO `HashtagShortsEntity` (`shortsId`,`title`,`coverUrl`,`playbackUrl`,`profileUrl`,`userName`,`cursor`,`hashtag`,`activatedProduct_productId`,`activatedProduct_name`,`activatedProduct_imageUrl`,`activatedProduct_price`,`activatedProduct_discountRate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // nullif(?, 0) stores NULL when the bound entryId is 0. Example: entryId 0 is
                // written as NULL, and entryId 7 as 7.
                return "INSERT INTO `Entry` (`entryListId`,`entryFeedId`,`entryId`) VALUES (?,?,nullif(?, 0))";
        }
    }

    /**
     * The value is cast to the type its kind selects, so passing the other type throws
     * ClassCastException. Placeholder indexes start at 1 and follow createQuery's column list.
     */
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object value) {
        switch (kind) {
            case 0: {
                final HashtagShortsEntity entity = (HashtagShortsEntity) value;
                // Nullable strings are bound as NULL rather than passed to bindString.
                if (entity.getShortsId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getShortsId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getCoverUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCoverUrl());
                }
                if (entity.getPlaybackUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPlaybackUrl());
                }
                if (entity.getProfileUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProfileUrl());
                }
                if (entity.getUserName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getUserName());
                }
                // The cursor value is bound with bindLong and has no NULL branch.
                statement.bindLong(7, entity.getCursor());
                if (entity.getHashtag() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getHashtag());
                }
                final ActivatedProductResponse _tmpActivatedProduct = entity.getActivatedProduct();
                // A null product binds NULL to columns 9 through 13, which the mappers read back
                // as a null product. A product whose five fields are all null reads back as null
                // too.
                if (_tmpActivatedProduct != null) {
                    if (_tmpActivatedProduct.getProductId() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, _tmpActivatedProduct.getProductId());
                    }
                    if (_tmpActivatedProduct.getName() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmpActivatedProduct.getName());
                    }
                    if (_tmpActivatedProduct.getImageUrl() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, _tmpActivatedProduct.getImageUrl());
                    }
                    if (_tmpActivatedProduct.getPrice() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmpActivatedProduct.getPrice());
                    }
                    if (_tmpActivatedProduct.getDiscountRate() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmpActivatedProduct.getDiscountRate());
                    }
                } else {
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                }
                return;
            }
            default: {
                // The entryListId and entryId values are bound as numbers, and getFeedId fills the
                // entryFeedId column. The entryId goes to the nullif placeholder.
                final Entry entry = (Entry) value;
                statement.bindLong(1, entry.getEntryListId());
                if (entry.getFeedId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entry.getFeedId());
                }
                statement.bindLong(3, entry.getEntryId());
                return;
            }
        }
    }
}
