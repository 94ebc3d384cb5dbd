/*
 * Chooses one of five reusable SQL statements by the queryType given at construction.
 * SharedSQLiteStatement then lets callers acquire a compiled copy of it and release that copy for
 * reuse.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MultiQueryStatement extends SharedSQLiteStatement {
    // Selects which of the statements below this instance prepares
    public final int queryType;

    public MultiQueryStatement(final RoomDatabase database, final int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        switch (queryType) {
            case 0:
                return "DELETE FROM BandBannerSeenTimeEntity";
            case 1:
                // There are five placeholders, bound in the order title, notice,
                // noticeInformationList, tagList, then liveId for the WHERE clause.
                return "\n        UPDATE GalnoToEntity \n        SET title = ?, notice = ?, noticeInformationList =?, tagList = ? \n        WHERE liveId = ?\n        ";
            case 2:
                return "DELETE FROM RecentSearchQueryEntity WHERE `query` = ? AND `userId` = ?";
            case 3:
                return "UPDATE ShortsEntity SET published = ? WHERE shortsId =?";
            // Any queryType above 3 or below 0 ends up here.
            default:
                return "DELETE FROM CursorEntity WHERE entryListId =?";
        }
    }
}
