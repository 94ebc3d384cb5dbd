/*
 * Supplies the SQL for a shared, reusable statement, picked by kind when SharedSQLiteStatement
 * asks for it.
 */
package splash.data.local;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class SplashDeleteStatements extends SharedSQLiteStatement {
    // Selects which of the shared statements this instance produces
    public final int kind;

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM SplashEntity";
            case 1:
                // Subtracts the first bound value from commentCount on rows whose entryListId
                // equals the second; callers must bind both placeholders.
                return "\n        UPDATE CommentEntryListInfoEntity \n        SET commentCount = commentCount - ? \n        WHERE entryListId = ?\n        ";
            case 2:
                return "DELETE FROM HashtagShortsEntity WHERE hashtag = ?";
            // Any kind other than 0 to 2 deletes from Entry.
            default:
                return "DELETE FROM Entry WHERE entryId = ?";
        }
    }

    public SplashDeleteStatements(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }
}
