/*
 * Holds one of two reusable statements chosen by queryType: 0 updates a user's name, tag and
 * profile URL by userId, and any other value sets isFollow on StoryEntity rows for a userId.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserProfileSimpleUpdateStatement extends SharedSQLiteStatement {
    // Selects which of the statements below this instance prepares
    public final int queryType;

    public UserProfileSimpleUpdateStatement(final RoomDatabase database, final int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        switch (queryType) {
            case 0:
                return "\n        UPDATE UserEntity\n        SET userName = ?, userTag = ?, profileUrl = ? \n        WHERE userId =?\n        ";
            default:
                return "UPDATE StoryEntity SET isFollow =? WHERE userId =?";
        }
    }
}
