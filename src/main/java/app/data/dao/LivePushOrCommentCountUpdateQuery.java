/*
 * Supplies the SQL text for one of two Room shared update statements, chosen by the kind fixed at
 * construction: kind 0 sets a following entry's livePush value by followingUserId, and any other
 * kind sets a review entry's commentCount by reviewSeq.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LivePushOrCommentCountUpdateQuery extends SharedSQLiteStatement {
    // Selects which of the two update statements this instance serves.
    public final int kind;

    public LivePushOrCommentCountUpdateQuery(RoomDatabase __db, int i) {
        super(__db);
        this.kind = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Room reads this string when it first acquires the statement and reuses the compiled
        // statement afterwards, so kind must not change.
        switch (this.kind) {
            case 0:
                return "UPDATE FollowingEntity SET livePush = ? WHERE followingUserId = ?";
            default:
                return "UPDATE ReviewEntryEntity SET commentCount =? WHERE reviewSeq = ?";
        }
    }
}
