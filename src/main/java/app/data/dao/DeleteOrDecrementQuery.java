/*
 * Gives Room one of two reusable SQL statements, chosen by kind: kind 0 deletes rows by live id,
 * and every other kind lowers a comment count.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOrDecrementQuery extends SharedSQLiteStatement {
    public final int kind;

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // The decrement binds the amount first and the list id second, mirroring the increment in
        // CommentCountUpdateStatement; the SQL itself sets no lower bound on the result.
        if (this.kind != 0) {
            return "\n        UPDATE CommentEntryListInfoEntity \n        SET commentCount = commentCount - ? \n        WHERE entryListId = ?\n        ";
        }
        return "DELETE FROM GalnoToEntity WHERE liveId = ?";
    }

    public DeleteOrDecrementQuery(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }
}
