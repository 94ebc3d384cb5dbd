/*
 * Provides a shared UPDATE that sets a live's likeCount; callers bind the count at position 1 and
 * the liveId at position 2.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class LikeCountQuery extends SharedSQLiteStatement {
    public LikeCountQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE LiveEntity SET likeCount = ? WHERE liveId = ?";
    }
}
