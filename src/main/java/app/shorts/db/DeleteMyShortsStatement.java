/*
 * Supplies the SQL for a Room shared statement, picked by queryType whenever Room compiles a
 * statement from it.
 */
package app.shorts.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMyShortsStatement
extends SharedSQLiteStatement {
    public final int queryType;
    public DeleteMyShortsStatement(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        // Type 0 deletes one MyShortsEntity row by shortsId; any other value gives the
        // CommentEntity isBlocked update, bound as flag first, then userId.
        switch(queryType){
            case 0:
                return "DELETE FROM MyShortsEntity WHERE shortsId = ?";
            default:
                return "\n        UPDATE CommentEntity \n        SET isBlocked = ? \n        WHERE userId = ?\n        ";
        }
    }
}
