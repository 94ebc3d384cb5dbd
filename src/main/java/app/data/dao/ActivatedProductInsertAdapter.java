package app.data.dao;

import show.grip.data.database.entities.ActivatedProductEntity;
import f4.f_2;

/**
 * Writes ActivatedProductEntity rows. Binding indexes 1 to 8 follow the column order in b().
 */
public final class ActivatedProductInsertAdapter extends androidx.room.k_2 {
    public ActivatedProductInsertAdapter(androidx.room.t_2 database, int kind) {
        super(database, kind);
    }

    @Override
    public final String b() {
        // OR REPLACE makes inserting an existing productId overwrite the stored product.
        return "INSERT OR REPLACE INTO `ActivatedProductEntity` (`productId`,`name`,`imageUrl`,`price`,`livePrice`,`isBelteFen`,`storeFirstPurchaseOnly`,`liveId`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 sqliteStatement, Object obj) {
        ActivatedProductEntity activatedProductEntity = (ActivatedProductEntity) obj;
        if (activatedProductEntity.getProductId() == null) {
            sqliteStatement.C0(1);
        } else {
            sqliteStatement.h0(1, activatedProductEntity.getProductId());
        }
        if (activatedProductEntity.getName() == null) {
            sqliteStatement.C0(2);
        } else {
            sqliteStatement.h0(2, activatedProductEntity.getName());
        }
        if (activatedProductEntity.getImageUrl() == null) {
            sqliteStatement.C0(3);
        } else {
            sqliteStatement.h0(3, activatedProductEntity.getImageUrl());
        }
        if (activatedProductEntity.getPrice() == null) {
            sqliteStatement.C0(4);
        } else {
            sqliteStatement.h0(4, activatedProductEntity.getPrice());
        }
        // The three flags at 5 to 7 are stored as 1 or 0 and are never null.
        sqliteStatement.r0(5, (long) (activatedProductEntity.getLivePrice() ? 1 : 0));
        sqliteStatement.r0(6, (long) (activatedProductEntity.isBelteFen() ? 1 : 0));
        sqliteStatement.r0(7, (long) (activatedProductEntity.getStoreFirstPurchaseOnly() ? 1 : 0));
        if (activatedProductEntity.getLiveId() == null) {
            sqliteStatement.C0(8);
        } else {
            sqliteStatement.h0(8, activatedProductEntity.getLiveId());
        }
    }
}
