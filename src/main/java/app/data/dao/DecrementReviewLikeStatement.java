package app.data.dao;

import androidx.room.H_2;
import androidx.room.RoomDatabase;

/**
 * Lowers reviewLikeCount by one and sets isLike to 0 for the review that matches reviewSeq. The
 * count is not floored at zero.
 */
public final class DecrementReviewLikeStatement extends H_2 {
    @Override
    public final String b() {
        return "\n        UPDATE ReviewEntryEntity \n        SET reviewLikeCount = reviewLikeCount -1, isLike = 0 \n        WHERE reviewSeq = ?\n        ";
    }

    public DecrementReviewLikeStatement(RoomDatabase database) {
        super(database);
    }
}
