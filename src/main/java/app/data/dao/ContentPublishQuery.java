/*
 * Supplies one of two shared UPDATE statements chosen by kind. 0 gives the content entry's
 * published update, and any other value gives the roulette remainDuration update keyed by eventId
 * and liveId.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ContentPublishQuery extends SharedSQLiteStatement {
    public final int kind;

    public ContentPublishQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (this.kind) {
            case 0: return "UPDATE ContentEntryEntity SET published = ? WHERE contentId = ?";
            default:
        }
        return "\n        UPDATE RouletteEntity \n        SET remainDuration =? \n        WHERE eventId =? AND liveId =?\n        ";
    }
}
