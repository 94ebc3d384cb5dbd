package app.booster.dao;

import androidx.room.H_2;
import androidx.room.t_2;

public final class DeleteAllProductsStatement extends H_2 {
    @Override
    public String b() {
        // Deletes every row, without condition.
        final String _query = "DELETE FROM BoosterProductEntity";
        return _query;
    }

    public DeleteAllProductsStatement(final t_2 __db) {
        super(__db);
    }
}
