/*
 * Room insertion adapter that saves a RecentSearchQueryEntity with INSERT OR REPLACE. A row
 * conflicting on a key of the table is removed and the new one inserted. Binding follows the
 * column order: query, lastUpdated, searchType, profileUrl, userId, pageUrl.
 */
package app.data.dao;

import show.grip.data.database.entities.RecentSearchQueryEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecentSearchQueryInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public RecentSearchQueryInsertAdapter(androidx.room.RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Six placeholders; any new column needs a matching bind at the same 1-based index.
        return "INSERT OR REPLACE INTO `RecentSearchQueryEntity` (`query`,`lastUpdated`,`searchType`,`profileUrl`,`userId`,`pageUrl`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        RecentSearchQueryEntity recentSearchQueryEntity = (RecentSearchQueryEntity) obj;
        if (recentSearchQueryEntity.getQuery() == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, recentSearchQueryEntity.getQuery());
        }
        // lastUpdated and searchType are bound as numbers with no null branch, while each string
        // field binds NULL when absent.
        sqliteStatement.bindLong(2, recentSearchQueryEntity.getLastUpdated());
        sqliteStatement.bindLong(3, recentSearchQueryEntity.getSearchType());
        if (recentSearchQueryEntity.getProfileUrl() == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, recentSearchQueryEntity.getProfileUrl());
        }
        if (recentSearchQueryEntity.getUserId() == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, recentSearchQueryEntity.getUserId());
        }
        if (recentSearchQueryEntity.getPageUrl() == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindString(6, recentSearchQueryEntity.getPageUrl());
        }
    }
}
