package app.data.dao;

import androidx.room.H_2;
import androidx.room.RoomDatabase;

/**
 * Shared statement that overwrites the stored like count of one live by liveId.
 */
public final class LikeCountQuery extends H_2 {
    public LikeCountQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String b() {
        return "UPDATE LiveEntity SET likeCount = ? WHERE liveId = ?";
    }
}
