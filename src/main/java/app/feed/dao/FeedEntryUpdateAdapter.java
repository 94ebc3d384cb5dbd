/*
 * Writes a FeedEntryEntity back over its existing row. createQuery supplies a 17-parameter UPDATE
 * keyed on feedEntryEntryId, and bind fills it in column order. Null strings become SQL NULL and
 * the view type becomes its integer code. FeedEntryDaoImpl2 uses this as the update half of its
 * upsert, after an INSERT hits a key conflict.
 */
package app.feed.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import co.dalleno.feed.data.source.local.database.FeedDatabase;
import co.dalleno.feed.data.source.local.model.entity.FeedEntryEntity;

public final class FeedEntryUpdateAdapter extends EntityDeletionOrUpdateAdapter<FeedEntryEntity> {

    /**
     * Held only so that bind can reach the DAO's shared typeConverter.
     */
    public final FeedEntryDaoImpl2 dao;

    public FeedEntryUpdateAdapter(FeedEntryDaoImpl2 feedEntryDao, FeedDatabase database) {
        super(database);
        dao = feedEntryDao;
    }

    @Override
    public final String createQuery() {
        // Parameters 1 to 16 follow the column list and parameter 17 is the WHERE key, so entryId
        // is bound twice and the row keeps its key. If no row has that id, nothing changes.
        return "UPDATE `FeedEntryEntity` SET `feedEntryEntryId` = ?,`viewId` = ?,`viewType` = ?,`feedId` = ?,`emptyText` = ?,`gameType` = ?,`accUserCount` = ?,`welcomeMessage` = ?,`isRecommend` = ?,`scheme` = ?,`imageUrl` = ?,`typeSeq` = ?,`selectedTagSeq` = ?,`selectedViewMode` = ?,`title` = ?,`more` = ? WHERE `feedEntryEntryId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, FeedEntryEntity feedEntryEntity) {
        sqliteStatement.bindLong(1, feedEntryEntity.getEntryId());
        if (feedEntryEntity.getViewId() == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, feedEntryEntity.getViewId());
        }
        // null check on the converter
        dao.typeConverter.getClass();
        // The Category is stored as its code, and a null view type binds NULL. getFeedEntryById
        // later passes that NULL to ListConverter.toViewType and throws if the result is null.
        Integer num = null;
        app.domain.entry.Category viewType = feedEntryEntity.getViewType();
        if (viewType != null) {
            num = viewType.code;
        }
        if (num == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindLong(3, num.intValue());
        }
        if (feedEntryEntity.getFeedId() == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, feedEntryEntity.getFeedId());
        }
        if (feedEntryEntity.getEmptyText() == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, feedEntryEntity.getEmptyText());
        }
        if (feedEntryEntity.getGameType() == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindString(6, feedEntryEntity.getGameType());
        }
        // The int count is widened to long for bindLong, so any int value fits.
        sqliteStatement.bindLong(7, feedEntryEntity.getAccUserCount());
        if (feedEntryEntity.getWelcomeMessage() == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, feedEntryEntity.getWelcomeMessage());
        }
        // Booleans are written as 1 or 0, and the read path treats any nonzero value as true.
        sqliteStatement.bindLong(9, feedEntryEntity.isRecommend() ? 1L : 0L);
        if (feedEntryEntity.getScheme() == null) {
            sqliteStatement.bindNull(10);
        } else {
            sqliteStatement.bindString(10, feedEntryEntity.getScheme());
        }
        if (feedEntryEntity.getImageUrl() == null) {
            sqliteStatement.bindNull(11);
        } else {
            sqliteStatement.bindString(11, feedEntryEntity.getImageUrl());
        }
        sqliteStatement.bindLong(12, feedEntryEntity.getTypeSeq());
        sqliteStatement.bindLong(13, feedEntryEntity.getSelectedTagSeq());
        if (feedEntryEntity.getSelectedViewMode() == null) {
            sqliteStatement.bindNull(14);
        } else {
            sqliteStatement.bindString(14, feedEntryEntity.getSelectedViewMode());
        }
        if (feedEntryEntity.getTitle() == null) {
            sqliteStatement.bindNull(15);
        } else {
            sqliteStatement.bindString(15, feedEntryEntity.getTitle());
        }
        sqliteStatement.bindLong(16, feedEntryEntity.getMore() ? 1L : 0L);
        sqliteStatement.bindLong(17, feedEntryEntity.getEntryId());
    }
}
