package app.data.dao;

import show.grip.data.database.entities.RecentSearchQueryEntity;
import f4.f_2;

/**
 * Writes RecentSearchQueryEntity rows.
 */
public final class RecentSearchQueryInsertAdapter extends androidx.room.k_2 {
    public RecentSearchQueryInsertAdapter(androidx.room.t_2 database, int kind) {
        super(database, kind);
    }

    @Override
    public final String b() {
        // OR REPLACE means searching the same key again replaces the old row, which refreshes
        // lastUpdated instead of adding a duplicate entry.
        return "INSERT OR REPLACE INTO `RecentSearchQueryEntity` (`query`,`lastUpdated`,`searchType`,`profileUrl`,`userId`,`pageUrl`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 sqliteStatement, Object obj) {
        RecentSearchQueryEntity recentSearchQueryEntity = (RecentSearchQueryEntity) obj;
        if (recentSearchQueryEntity.getQuery() == null) {
            sqliteStatement.C0(1);
        } else {
            sqliteStatement.h0(1, recentSearchQueryEntity.getQuery());
        }
        // lastUpdated and searchType are primitives and always bound. The text columns may be
        // null.
        sqliteStatement.r0(2, recentSearchQueryEntity.getLastUpdated());
        sqliteStatement.r0(3, recentSearchQueryEntity.getSearchType());
        if (recentSearchQueryEntity.getProfileUrl() == null) {
            sqliteStatement.C0(4);
        } else {
            sqliteStatement.h0(4, recentSearchQueryEntity.getProfileUrl());
        }
        if (recentSearchQueryEntity.getUserId() == null) {
            sqliteStatement.C0(5);
        } else {
            sqliteStatement.h0(5, recentSearchQueryEntity.getUserId());
        }
        if (recentSearchQueryEntity.getPageUrl() == null) {
            sqliteStatement.C0(6);
        } else {
            sqliteStatement.h0(6, recentSearchQueryEntity.getPageUrl());
        }
    }
}
