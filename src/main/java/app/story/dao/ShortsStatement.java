package app.story.dao;

import androidx.room.H_2;

/**
 * One class serving two fixed SQL statements.
 */
public final class ShortsStatement extends H_2 {
    // Selects which of the statements below this instance runs.
    public final int variant;

    public ShortsStatement(androidx.room.t_2 database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String b() {
        switch (this.variant) {
            case 0:
                return "UPDATE MoreListEntity SET totalCount= ? WHERE entryId = ?";
            default:
                // Any variant other than 0 deletes every MyShortsEntity row.
                return "DELETE FROM MyShortsEntity";
        }
    }
}
