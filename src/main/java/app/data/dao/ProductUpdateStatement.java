package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Statement that deletes every stored category-home product tag (kind 1, the only one used). */
public final class ProductUpdateStatement extends SharedSQLiteStatement {
    public final int kind;

    public ProductUpdateStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM CategoryProductTagEntity";
    }
}
