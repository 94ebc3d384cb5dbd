package app.shorts.db;

import co.dalleno.shorts.data.source.local.model.TagShortsEntity;
import co.dalleno.shorts.data.source.remote.model.ActivatedProductResponse;

/**
 * Flattens the embedded activated product into five prefixed columns, giving 13 parameters in
 * total.
 */
public final class TagShortsInsertAdapter extends androidx.room.k_2 {
    @Override
    public final String b() {
        return "INSERT INTO `TagShortsEntity` (`shortsId`,`title`,`coverUrl`,`playbackUrl`,`profileUrl`,`userName`,`cursor`,`tagSeq`,`activatedProduct_productId`,`activatedProduct_name`,`activatedProduct_imageUrl`,`activatedProduct_price`,`activatedProduct_discountRate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
        // Cursor and tagSeq are bound as integers and are never NULL.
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
                // Returns early because every parameter is already bound; the fallback below must
                // run only when there is no product.
                return;
            } else {
                statement.h0(13, activatedProduct.getDiscountRate());
                return;
            }
        }
        // no activated product: all of its columns are bound as NULL
        J4.u_2.d(statement, 9, 10, 11, 12);
        // Parameters 9 to 12 are set to NULL by the helper call, and 13 separately, so all five
        // product columns end up NULL.
        statement.C0(13);
    }

    public TagShortsInsertAdapter(androidx.room.t_2 database) {
        super(database);
    }
}
