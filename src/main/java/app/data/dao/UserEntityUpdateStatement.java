/*
 * Holds one of four reusable statements picked by queryType at construction: a full UserEntity
 * profile update, a ShortsEntity delete, a block-flag update on CommentReplyEntity rows, or an
 * EntryEntity delete.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserEntityUpdateStatement extends SharedSQLiteStatement {
    // Selects which of the statements below this instance prepares
    public final int queryType;

    public UserEntityUpdateStatement(final RoomDatabase database, final int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        switch (queryType) {
            case 0:
                // There are nine placeholders: the eight SET values in the listed order, then
                // userId. Any code that binds them must follow this order.
                return "\n        UPDATE UserEntity\n        SET userName = ?, \n        userTag = ?, \n        userType = ?,\n        profileUrl = ?, \n        live = ?, \n        monthlySeller = ?, \n        newbie = ?, \n        sellerGradeType =? \n        WHERE userId =?\n        ";
            case 1:
                return "DELETE FROM ShortsEntity WHERE shortsId =?";
            case 2:
                return "\n        UPDATE CommentReplyEntity \n        SET isBlocked = ? \n        WHERE userId = ?\n        ";
            // Any queryType outside 0 to 2 falls through to this delete.
            default:
                return "DELETE FROM EntryEntity WHERE entryListId =?";
        }
    }
}
