/*
 * Supplies the SQL text for a shared, reusable statement, picked once by the type given at
 * construction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CommentCountStatement extends SharedSQLiteStatement {
    public final int type;
    public CommentCountStatement(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }
    @Override
    public final String createQuery() {
        // Type 0 sets commentCount from placeholder 1 for the reviewSeq in placeholder 2. Any
        // other value, such as 1 or -1, yields a delete of every MyUserEntity row.
        switch (type) {
            case 0: {
                final String _query = "\n        UPDATE ReviewDetailEntity \n        SET commentCount =? \n        WHERE reviewSeq = ?\n        ";
                return _query;

            }
            default:
                final String _query = "DELETE FROM MyUserEntity";
                return _query;
        }
    }
}
