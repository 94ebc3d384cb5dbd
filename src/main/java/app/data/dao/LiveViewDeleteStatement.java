package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement of LiveDao2.updateLiveTitle: the long count first, then liveId.
 */
public final class LiveViewDeleteStatement extends SharedSQLiteStatement {
    public LiveViewDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE LiveEntity SET likeCount = ? WHERE liveId = ?";
    }
}
