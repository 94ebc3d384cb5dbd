/*
 * Shared Room update whose SQL depends on kind. Kind 0 sets a content entry's productCount to the
 * bound value, and any other kind subtracts the bound value from a list's commentCount.
 */
package app.data.dao;

public final class CountDecrementQuery extends androidx.room.SharedSQLiteStatement {
    public final int kind;

    public CountDecrementQuery(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "\n        UPDATE ContentEntryEntity \n        SET productCount = ? \n        WHERE contentId = ?    \n        ";
            default:
                // Relative update: a commentCount of 10 with 3 bound becomes 7.
                return "\n        UPDATE BidirectionalListEntity \n        SET commentCount = commentCount - ? \n        WHERE entryListId = ?\n        ";
        }
    }
}
