package app.shorts.db;

import co.dalleno.shorts.data.source.local.model.TagShortsEntity;
import co.dalleno.shorts.data.source.remote.model.ActivatedProductResponse;

/**
 * The update is keyed on both shortsId and tagSeq, so the same shorts item under another tag is
 * left untouched.
 */
public final class TagShortsUpdateAdapter extends androidx.room.k_2 {
    @Override
    public final String b() {
        return "UPDATE `TagShortsEntity` SET `shortsId` = ?,`title` = ?,`coverUrl` = ?,`playbackUrl` = ?,`profileUrl` = ?,`userName` = ?,`cursor` = ?,`tagSeq` = ?,`activatedProduct_productId` = ?,`activatedProduct_name` = ?,`activatedProduct_imageUrl` = ?,`activatedProduct_price` = ?,`activatedProduct_discountRate` = ? WHERE `shortsId` = ? AND `tagSeq` = ?";
    }

    public TagShortsUpdateAdapter(androidx.room.t_2 database) {
        super(database);
    }

    @Override
    public final void d(f4.f_2 statement, Object obj) {
        TagShortsEntity tagShortsEntity = (TagShortsEntity) obj;
        if (tagShortsEntity.getShortsId() == null) {
            statement.C0(1);
        } else {
            statement.h0(1, tagShortsEntity.getShortsId());
        }
        if (tagShortsEntity.getTitle() == null) {
            statement.C0(2);
        } else {
            statement.h0(2, tagShortsEntity.getTitle());
        }
        if (tagShortsEntity.getCoverUrl() == null) {
            statement.C0(3);
        } else {
            statement.h0(3, tagShortsEntity.getCoverUrl());
        }
        if (tagShortsEntity.getPlaybackUrl() == null) {
            statement.C0(4);
        } else {
            statement.h0(4, tagShortsEntity.getPlaybackUrl());
        }
        if (tagShortsEntity.getProfileUrl() == null) {
            statement.C0(5);
        } else {
            statement.h0(5, tagShortsEntity.getProfileUrl());
        }
        if (tagShortsEntity.getUserName() == null) {
            statement.C0(6);
        } else {
            statement.h0(6, tagShortsEntity.getUserName());
        }
        statement.r0(7, tagShortsEntity.getCursor());
        statement.r0(8, tagShortsEntity.getTagSeq());
        ActivatedProductResponse activatedProduct = tagShortsEntity.getActivatedProduct();
        if (activatedProduct != null) {
            if (activatedProduct.getProductId() == null) {
                statement.C0(9);
            } else {
                statement.h0(9, activatedProduct.getProductId());
            }
            if (activatedProduct.getName() == null) {
                statement.C0(10);
            } else {
                statement.h0(10, activatedProduct.getName());
            }
            if (activatedProduct.getImageUrl() == null) {
                statement.C0(11);
            } else {
                statement.h0(11, activatedProduct.getImageUrl());
            }
            if (activatedProduct.getPrice() == null) {
                statement.C0(12);
            } else {
                statement.h0(12, activatedProduct.getPrice());
            }
            if (activatedProduct.getDiscountRate() == null) {
                statement.C0(13);
            } else {
                statement.h0(13, activatedProduct.getDiscountRate());
            }
        } else {
            // no activated product: all of its columns are bound as NULL
            J4.u_2.d(statement, 9, 10, 11, 12);
            statement.C0(13);
        }
        // Parameters 14 and 15 are the key; they repeat parameters 1 and 8.
        if (tagShortsEntity.getShortsId() == null) {
            statement.C0(14);
        } else {
            statement.h0(14, tagShortsEntity.getShortsId());
        }
        statement.r0(15, tagShortsEntity.getTagSeq());
    }
}
