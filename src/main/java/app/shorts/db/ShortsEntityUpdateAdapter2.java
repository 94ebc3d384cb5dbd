package app.shorts.db;

import androidx.room.k_2;
import androidx.room.t_2;

import co.dalleno.feed.data.source.local.model.entity.Entry;
import co.dalleno.shorts.data.source.local.model.HashtagShortsEntity;
import co.dalleno.shorts.data.source.remote.model.ActivatedProductResponse;

import f4.f_2;

/**
 * Update adapter for {@link HashtagShortsEntity} (kind 0) and {@link Entry} (any other kind).
 */
public final class ShortsEntityUpdateAdapter2 extends k_2 {
    /**
     * 0 selects the HashtagShortsEntity update; any other value selects the Entry update.
     */
    public final int kind;

    public ShortsEntityUpdateAdapter2(final t_2 database, final int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String b() {
        switch (kind) {
            case 0:
                // Rows are matched on both shortsId and hashtag, so the same short stored under
                // different hashtags is updated one row at a time.
                return "UPDATE `HashtagShortsEntity` SET `shortsId` = ?,`title` = ?,`coverUrl` = ?,`playbackUrl` = ?,`profileUrl` = ?,`userName` = ?,`cursor` = ?,`hashtag` = ?,`activatedProduct_productId` = ?,`activatedProduct_name` = ?,`activatedProduct_imageUrl` = ?,`activatedProduct_price` = ?,`activatedProduct_discountRate` = ? WHERE `shortsId` = ? AND `hashtag` = ?";
            default:
                // Unlike the insert, entryId is set as given, so a 0 is written as 0 and not as
                // NULL.
                return "UPDATE `Entry` SET `entryListId` = ?,`entryFeedId` = ?,`entryId` = ? WHERE `entryId` = ?";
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
                // The WHERE key is taken from the entity itself, so this adapter cannot move a row
                // to a new shortsId or hashtag.
                if (entity.getShortsId() == null) {
                    statement.C0(14);
                } else {
                    statement.h0(14, entity.getShortsId());
                }
                if (entity.getHashtag() == null) {
                    statement.C0(15);
                } else {
                    statement.h0(15, entity.getHashtag());
                }
                return;
            }
            default: {
                final Entry entry = (Entry) value;
                statement.r0(1, entry.getEntryListId());
                if (entry.getFeedId() == null) {
                    statement.C0(2);
                } else {
                    statement.h0(2, entry.getFeedId());
                }
                statement.r0(3, entry.getEntryId());
                // The same entryId is bound both as the new value and as the match key.
                statement.r0(4, entry.getEntryId());
                return;
            }
        }
    }
}
