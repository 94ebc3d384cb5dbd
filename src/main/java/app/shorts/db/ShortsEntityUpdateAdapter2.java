/*
 * Supplies the UPDATE text and bindings that Room's EntityDeletionOrUpdateAdapter uses, switching
 * on kind between two tables. Each UPDATE rewrites every column of the matched row and finds that
 * row by key columns taken from the same object. The object therefore carries both the new values
 * and the identity of the row it replaces, and bind fills the SET placeholders first, then the
 * WHERE ones.
 */
package app.shorts.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import co.dalleno.feed.data.source.local.model.entity.Entry;
import co.dalleno.shorts.data.source.local.model.HashtagShortsEntity;
import co.dalleno.shorts.data.source.remote.model.ActivatedProductResponse;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Update adapter for {@link HashtagShortsEntity} (kind 0) and {@link Entry} (any other kind).
 */
public final class ShortsEntityUpdateAdapter2 extends EntityDeletionOrUpdateAdapter {
    /**
     * Chooses the table for both createQuery and bind. It is fixed at construction, so one
     * instance updates only one table.
     */
    public final int kind;

    public ShortsEntityUpdateAdapter2(final RoomDatabase database, final int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * For kind 0 the WHERE clause needs shortsId and hashtag together, so an update touches only a
     * row holding both values. For Entry only entryId is matched.
     */
    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "UPDATE `HashtagShortsEntity` SET `shortsId` = ?,`title` = ?,`coverUrl` = ?,`playbackUrl` = ?,`profileUrl` = ?,`userName` = ?,`cursor` = ?,`hashtag` = ?,`activatedProduct_productId` = ?,`activatedProduct_name` = ?,`activatedProduct_imageUrl` = ?,`activatedProduct_price` = ?,`activatedProduct_discountRate` = ? WHERE `shortsId` = ? AND `hashtag` = ?";
            default:
                return "UPDATE `Entry` SET `entryListId` = ?,`entryFeedId` = ?,`entryId` = ? WHERE `entryId` = ?";
        }
    }

    /**
     * The value is cast to the type its kind selects. Placeholders 1 to 13 mirror the insert
     * adapter's columns, and 14 and 15 feed the WHERE clause.
     */
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object value) {
        switch (kind) {
            case 0: {
                final HashtagShortsEntity entity = (HashtagShortsEntity) value;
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
                // A null product binds NULL to columns 9 through 13, clearing the product columns
                // of the matched row.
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
                // The WHERE values come from the same getters as the SET values, so the key
                // columns keep their values. A null shortsId or hashtag binds NULL, and because =
                // NULL is never true in SQL, no row is updated. Example: shortsId "s1" with
                // hashtag "cat" updates only the row where both match.
                if (entity.getShortsId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getShortsId());
                }
                if (entity.getHashtag() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getHashtag());
                }
                return;
            }
            default: {
                final Entry entry = (Entry) value;
                statement.bindLong(1, entry.getEntryListId());
                if (entry.getFeedId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entry.getFeedId());
                }
                statement.bindLong(3, entry.getEntryId());
                // entryId is bound both to the SET placeholder and to the WHERE placeholder, so an
                // update never changes a row's entryId. Only entryListId and entryFeedId take new
                // values.
                statement.bindLong(4, entry.getEntryId());
                return;
            }
        }
    }
}
