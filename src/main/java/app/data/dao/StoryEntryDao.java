/*
 * Supplies the SQL text for one of four shared Room statements, chosen by kind. Callers bind the
 * placeholders in order.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StoryEntryDao extends SharedSQLiteStatement {
    public final int kind;

    public StoryEntryDao(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Any kind above 2, or below 0, gets the GripLiveStreamingEntity like-count update.
        switch (this.kind) {
            case 0:
                return "\n        UPDATE CommentEntryEntity \n        SET deleted = ? \n        WHERE commentSeq = ? AND commentType = ?\n        ";
            case 1:
                return "DELETE FROM ExcludedBottomBannerEntity";
            case 2:
                // The first bound value is a delta. Binding 1 and reviewSeq 5 adds one comment to
                // review 5, and a negative value lowers the count.
                return "\n        UPDATE ReviewDetailEntity \n        SET commentCount = commentCount + ? \n        WHERE reviewSeq = ?\n        ";
            default:
                return "\n        UPDATE GripLiveStreamingEntity \n        SET likeCount =? \n        WHERE streamingId = ?  \n        ";
        }
    }
}
