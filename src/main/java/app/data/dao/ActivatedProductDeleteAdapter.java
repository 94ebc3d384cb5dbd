package app.data.dao;

import show.grip.data.database.entities.ActivatedProductEntity;
import f4.f_2;

/**
 * Deletes by primary key only. The other entity fields are ignored.
 */
public final class ActivatedProductDeleteAdapter extends androidx.room.k_2 {
    public ActivatedProductDeleteAdapter(androidx.room.t_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM `ActivatedProductEntity` WHERE `productId` = ?";
    }

    @Override
    public final void d(f_2 sqliteStatement, Object obj) {
        ActivatedProductEntity activatedProductEntity = (ActivatedProductEntity) obj;
        if (activatedProductEntity.getProductId() == null) {
            // A null productId binds null, and "= NULL" never matches, so nothing is deleted.
            sqliteStatement.C0(1);
        } else {
            sqliteStatement.h0(1, activatedProductEntity.getProductId());
        }
    }
}
