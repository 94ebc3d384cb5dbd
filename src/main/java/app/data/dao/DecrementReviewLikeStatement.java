/*
 * Shared Room statement that takes one away from a matching row's reviewLikeCount and sets isLike
 * to 0, for the single bound reviewSeq.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DecrementReviewLikeStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "\n        UPDATE ReviewEntryEntity \n        SET reviewLikeCount = reviewLikeCount -1, isLike = 0 \n        WHERE reviewSeq = ?\n        ";
    }

    public DecrementReviewLikeStatement(RoomDatabase database) {
        super(database);
    }
}
