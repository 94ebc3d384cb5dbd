/*
 * Shared Room statement whose SQL depends on the variant: 0 gives the total-count update, and any
 * other value gives the delete.
 */
package app.story.dao;

import androidx.room.SharedSQLiteStatement;

public final class ShortsStatement extends SharedSQLiteStatement {
    // Selects which of the statements below this instance runs.
    public final int variant;

    public ShortsStatement(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // totalCount binds to placeholder 1 and entryId to placeholder 2.
                return "UPDATE MoreListEntity SET totalCount= ? WHERE entryId = ?";
            default:
                return "DELETE FROM MyShortsEntity";
        }
    }
}
