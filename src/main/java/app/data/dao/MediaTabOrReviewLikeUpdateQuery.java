/*
 * Supplies the SQL text for one of two Room shared update statements, picked by the kind given at
 * construction: kind 0 stores a media tab entry's paging cursor and more flag, and any other kind
 * lowers a review detail's likeCount by one and clears its like column.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MediaTabOrReviewLikeUpdateQuery extends SharedSQLiteStatement {
    // Selects which of the two update statements this instance serves.
    public final int kind;

    public MediaTabOrReviewLikeUpdateQuery(RoomDatabase __db, int i) {
        super(__db);
        this.kind = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Binding order is cursor at 1, more at 2, then mediaTabEntryEntityId at 3.
                return "\n        UPDATE MediaTabEntryEntity\n        SET cursor = ?, more = ?\n        WHERE mediaTabEntryEntityId = ?\n        ";
            default:
                // Only reviewSeq is bound; like is quoted because LIKE is an SQL keyword.
                return "\n        UPDATE ReviewDetailEntity \n        SET likeCount = likeCount - 1, 'like' = 0 \n        WHERE reviewSeq = ?\n        ";
        }
    }
}
