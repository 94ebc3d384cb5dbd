/*
 * Holds one of three reusable write statements, chosen by the variant: 0 deletes one coupon of a
 * live, 1 updates a user's profile fields by user id, and any other value deletes a story by id.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MultiDeleteStatement extends SharedSQLiteStatement {
    // selects which statement this instance serves
    public final int variant;

    public MultiDeleteStatement(RoomDatabase __db, int variant) {
        super(__db);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (variant) {
            case 0:
                {
                    final String _query = "DELETE FROM LiveCouponEntity WHERE liveId = ? AND couponId = ?";
                    return _query;
                }
            case 1:
                {
                    // The update binds name, tag, type and profile URL as arguments 1 to 4 and the
                    // user id as argument 5; the newlines and spaces inside the text are harmless
                    // to SQLite.
                    final String _query = "\n        UPDATE UserEntity \n        SET userName =?, userTag =?, userType=?, profileUrl=? \n        WHERE userId =?\n        ";
                    return _query;
                }
            default:
                {
                    final String _query = "DELETE FROM StoryEntity WHERE storyId =?";
                    return _query;
                }
        }
    }
}
