package app.data.dao;

import androidx.room.H_2;
import androidx.room.RoomDatabase;

public final class ListedStatusUpdateStatement extends H_2 {
    @Override
    public final String b() {
        // The first parameter is the new flag, and the second is reviewSeq.
        return "\n        UPDATE ReviewDetailEntity \n        SET requestedLive = ? \n        WHERE reviewSeq = ?\n        ";
    }

    public ListedStatusUpdateStatement(RoomDatabase database) {
        super(database);
    }
}
