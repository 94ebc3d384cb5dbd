/*
 * Supplies the SQL for a Room shared statement, picked by queryType whenever Room compiles a
 * statement from it.
 */
package app.shorts.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStackStatement
extends SharedSQLiteStatement {
    public final int queryType;
    public DeleteStackStatement(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        // Type 0 deletes the MyShortsEntity rows that match both userId and stackId; any other
        // value gives the CommentEntity isDeleted update, bound as flag, then commentSeq.
        switch(queryType){
            case 0:
                return "DELETE FROM MyShortsEntity WHERE userId = ? AND stackId = ?";
            default:
                return "\n        UPDATE CommentEntity \n        SET isDeleted = ? \n        WHERE commentSeq = ?\n        ";
        }
    }
}
