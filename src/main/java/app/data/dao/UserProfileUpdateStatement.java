/*
 * Holds one of two reusable statements chosen by queryType: 0 updates seven UserEntity profile
 * columns by userId, and any other value sets isLike and likeCount on the StoryEntity rows with
 * the given storyId.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserProfileUpdateStatement extends SharedSQLiteStatement {
    // Selects which of the statements below this instance prepares
    public final int queryType;

    public UserProfileUpdateStatement(final RoomDatabase database, final int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        switch (queryType) {
            case 0:
                // There are eight placeholders: the seven SET values, then userId last.
                return "\n        UPDATE UserEntity\n        SET userName = ?, \n        userTag = ?, \n        profileUrl = ?, \n        live = ?, \n        monthlySeller = ?, \n        newbie = ?, \n        sellerGradeType =? \n        WHERE userId =?\n        ";
            default:
                return "UPDATE StoryEntity SET isLike = ?, likeCount = ? WHERE storyId =?";
        }
    }
}
