/*
 * Supplies the SQL for updateInfo. It sets title, coverUrl, notice, productCount and publishedAt
 * on the row whose streamingId matches, binding six placeholders in that order.
 */
package streaming.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GripLiveStreamingUpdateQuery extends SharedSQLiteStatement
{
    public GripLiveStreamingUpdateQuery(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    public final String createQuery() {
        return "\n        UPDATE GripLiveStreamingEntity \n        SET title = ?, \n        coverUrl = ?, \n        notice = ?, \n        productCount = ?, \n        publishedAt =? \n        WHERE streamingId = ?\n        ";
    }
}
