/*
 * Holds the SQL that adds one to likeCount and sets the like column to 1 for the reviewSeq in its
 * only placeholder; for example, 4 becomes 5, and each further run adds one more.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReviewLikeStatement extends SharedSQLiteStatement {
    public ReviewLikeStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "\n        UPDATE ReviewDetailEntity \n        SET likeCount = likeCount + 1, 'like' = 1 \n        WHERE reviewSeq = ?\n        ";
        return _query;

    }
}
