package app.shorts.db;

import co.dalleno.shorts.data.source.local.model.ShortsProductEntity;

/**
 * The shorts id is written to the productShortsId column; price and discountRate are nullable
 * strings, not numbers.
 */
public final class ShortsProductInsertAdapter extends androidx.room.k_2 {
    @Override
    public final String b() {
        return "INSERT INTO `ShortsProductEntity` (`productShortsId`,`productId`,`name`,`imageUrl`,`price`,`discountRate`) VALUES (?,?,?,?,?,?)";
    }

    public ShortsProductInsertAdapter(androidx.room.t_2 database, int mode) {
        super(database, mode);
    }

    @Override
    public final void d(f4.f_2 statement, Object obj) {
        ShortsProductEntity shortsProductEntity = (ShortsProductEntity) obj;
        if (shortsProductEntity.getShortsId() == null) {
            statement.C0(1);
        } else {
            statement.h0(1, shortsProductEntity.getShortsId());
        }
        if (shortsProductEntity.getProductId() == null) {
            statement.C0(2);
        } else {
            statement.h0(2, shortsProductEntity.getProductId());
        }
        if (shortsProductEntity.getName() == null) {
            statement.C0(3);
        } else {
            statement.h0(3, shortsProductEntity.getName());
        }
        if (shortsProductEntity.getImageUrl() == null) {
            statement.C0(4);
        } else {
            statement.h0(4, shortsProductEntity.getImageUrl());
        }
        if (shortsProductEntity.getPrice() == null) {
            statement.C0(5);
        } else {
            statement.h0(5, shortsProductEntity.getPrice());
        }
        if (shortsProductEntity.getDiscountRate() == null) {
            statement.C0(6);
        } else {
            statement.h0(6, shortsProductEntity.getDiscountRate());
        }
    }
}
