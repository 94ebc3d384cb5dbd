/*
 * Supplies SQL for one of two Room shared update statements, chosen by kind: kind 0 replaces a
 * reply's content, matching both comment sequence and comment type, and other kinds overwrite six
 * profile fields of a user row selected by userId.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReplyOrUserUpdateQuery extends SharedSQLiteStatement {
    // Selects which of the two update statements this instance serves.
    public final int kind;

    public ReplyOrUserUpdateQuery(RoomDatabase __db, int i) {
        super(__db);
        this.kind = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Binding order is content at 1, commentSeq at 2, commentType at 3.
                return "\n        UPDATE ReplyEntryEntity  \n        SET content = ? \n        WHERE commentSeq = ? AND commentType = ?    \n        ";
            default:
                // Callers bind userName at 1 through gradeColor at 6, then userId at 7.
                return "\n        UPDATE UserEntity\n        SET userName =?, \n        userTag =?, \n        profileUrl=?, \n        reviewCount=?, \n        gradeName=?, \n        gradeColor=? \n        WHERE userId =?\n        ";
        }
    }
}
