package app.shorts.db;

import androidx.room.k_2;
import androidx.room.t_2;

import co.dalleno.feed.data.source.local.model.entity.Entry;
import co.dalleno.shorts.data.source.local.model.HashtagShortsEntity;
import co.dalleno.shorts.data.source.remote.model.ActivatedProductResponse;

import f4.f_2;

/**
 * Insert adapter for {@link HashtagShortsEntity} (kind 0) and {@link Entry} (any other kind).
 */
public final class ShortsEntityInsertAdapter extends k_2 {
    /**
     * Picks both the SQL text and the binding code; 0 means HashtagShortsEntity, any other value
     * means Entry.
     */
    public final int kind;

    public ShortsEntityInsertAdapter(final t_2 database, final int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Both statements are plain INSERT with no conflict clause, so the table's own constraints
     * decide what happens on a duplicate key.
     */
    @Override
    public final String b() {
        switch (kind) {
            case 0:
                return "INSERT INTO `HashtagShortsEntity` (`shortsId`,`title`,`coverUrl`,`playbackUrl`,`profileUrl`,`userName`,`cursor`,`hashtag`,`activatedProduct_productId`,`activatedProduct_name`,`activatedProduct_imageUrl`,`activatedProduct_price`,`activatedProduct_discountRate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // nullif turns an entryId of 0 into NULL, so 0 means no id is given and the column
                // value is left to the table.
                return "INSERT INTO `Entry` (`entryListId`,`entryFeedId`,`entryId`) VALUES (?,?,nullif(?, 0))";
        }
    }

    @Override
    public final void d(final f_2 statement, final Object value) {
        switch (kind) {
            case 0: {
                final HashtagShortsEntity entity = (HashtagShortsEntity) value;
                if (entity.getShortsId() == null) {
                    statement.C0(1);
                } else {
                    statement.h0(1, entity.getShortsId());
                }
                if (entity.getTitle() == null) {
                    statement.C0(2);
                } else {
                    statement.h0(2, entity.getTitle());
                }
                if (entity.getCoverUrl() == null) {
                    statement.C0(3);
                } else {
                    statement.h0(3, entity.getCoverUrl());
                }
                if (entity.getPlaybackUrl() == null) {
                    statement.C0(4);
                } else {
                    statement.h0(4, entity.getPlaybackUrl());
                }
                if (entity.getProfileUrl() == null) {
                    statement.C0(5);
                } else {
                    statement.h0(5, entity.getProfileUrl());
                }
                if (entity.getUserName() == null) {
                    statement.C0(6);
                } else {
                    statement.h0(6, entity.getUserName());
                }
                // The cursor is bound as a number with no null check, so it is always stored.
                statement.r0(7, entity.getCursor());
                if (entity.getHashtag() == null) {
                    statement.C0(8);
                } else {
                    statement.h0(8, entity.getHashtag());
                }
                final ActivatedProductResponse _tmpActivatedProduct = entity.getActivatedProduct();
                if (_tmpActivatedProduct != null) {
                    if (_tmpActivatedProduct.getProductId() == null) {
                        statement.C0(9);
                    } else {
                        statement.h0(9, _tmpActivatedProduct.getProductId());
                    }
                    if (_tmpActivatedProduct.getName() == null) {
                        statement.C0(10);
                    } else {
                        statement.h0(10, _tmpActivatedProduct.getName());
                    }
                    if (_tmpActivatedProduct.getImageUrl() == null) {
                        statement.C0(11);
                    } else {
                        statement.h0(11, _tmpActivatedProduct.getImageUrl());
                    }
                    if (_tmpActivatedProduct.getPrice() == null) {
                        statement.C0(12);
                    } else {
                        statement.h0(12, _tmpActivatedProduct.getPrice());
                    }
                    if (_tmpActivatedProduct.getDiscountRate() == null) {
                        statement.C0(13);
                    } else {
                        statement.h0(13, _tmpActivatedProduct.getDiscountRate());
                    }
                } else {
                    statement.C0(9);
                    statement.C0(10);
                    statement.C0(11);
                    statement.C0(12);
                    statement.C0(13);
                }
                return;
            }
            default: {
                final Entry entry = (Entry) value;
                // entryListId and entryId are bound as numbers with no null check; an entryId of 0
                // becomes NULL through nullif.
                statement.r0(1, entry.getEntryListId());
                if (entry.getFeedId() == null) {
                    statement.C0(2);
                } else {
                    statement.h0(2, entry.getFeedId());
                }
                statement.r0(3, entry.getEntryId());
                return;
            }
        }
    }
}
