/*
 * Writes FeedEntryEntity objects into the FeedEntryEntity table through Room's
 * EntityInsertionAdapter: createQuery supplies a sixteen-placeholder INSERT and bind fills it for
 * one entity. Placeholders are 1-based and follow the column list, so bind's indices must change
 * with any change to that list.
 */
package app.feed.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import co.dalleno.feed.data.source.local.database.FeedDatabase;
import co.dalleno.feed.data.source.local.model.entity.FeedEntryEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.domain.entry.Category;

/**
 * Room prepares createQuery's SQL and calls bind for each entity inserted; the placeholder order
 * is the only link between the two methods.
 */
public final class FeedEntryEntityInsertionAdapter extends EntityInsertionAdapter<FeedEntryEntity> {
    public final FeedEntryDaoImpl2 dao;

    public FeedEntryEntityInsertionAdapter(FeedEntryDaoImpl2 dao, FeedDatabase feedDatabase) {
        super(feedDatabase);
        this.dao = dao;
    }

    @Override // androidx.room.k_2
    public final String createQuery() {
        // There is no conflict clause, so a row that breaks a uniqueness constraint makes the
        // insert fail rather than replace the existing row.
        return "INSERT INTO `FeedEntryEntity` (`feedEntryEntryId`,`viewId`,`viewType`,`feedId`,`emptyText`,`gameType`,`accUserCount`,`welcomeMessage`,`isRecommend`,`scheme`,`imageUrl`,`typeSeq`,`selectedTagSeq`,`selectedViewMode`,`title`,`more`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.k_2
    public final void bind(SupportSQLiteStatement statement, FeedEntryEntity feedEntryEntity) {
        Integer viewTypeValue;
        // The entry id goes to placeholder 1 with no null branch, matching feedEntryEntryId as the
        // first column listed.
        statement.bindLong(1, feedEntryEntity.getEntryId());
        if (feedEntryEntity.getViewId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, feedEntryEntity.getViewId());
        }
        // The Category is stored as its integer code; a null category becomes SQL NULL, which
        // FeedEntryRelationLoader rejects with IllegalStateException when it reads the row back.
        Category viewType = feedEntryEntity.getViewType();
        if (viewType != null) {
            viewTypeValue = Integer.valueOf(viewType.code);
        } else {
            viewTypeValue = null;
        }
        if (viewTypeValue == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, viewTypeValue.intValue());
        }
        if (feedEntryEntity.getFeedId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, feedEntryEntity.getFeedId());
        }
        if (feedEntryEntity.getEmptyText() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, feedEntryEntity.getEmptyText());
        }
        if (feedEntryEntity.getGameType() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, feedEntryEntity.getGameType());
        }
        statement.bindLong(7, feedEntryEntity.getAccUserCount());
        if (feedEntryEntity.getWelcomeMessage() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, feedEntryEntity.getWelcomeMessage());
        }
        // Booleans become 1 or 0 here and read back as true for any nonzero value.
        statement.bindLong(9, feedEntryEntity.isRecommend() ? 1L : 0L);
        if (feedEntryEntity.getScheme() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, feedEntryEntity.getScheme());
        }
        if (feedEntryEntity.getImageUrl() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, feedEntryEntity.getImageUrl());
        }
        statement.bindLong(12, feedEntryEntity.getTypeSeq());
        statement.bindLong(13, feedEntryEntity.getSelectedTagSeq());
        if (feedEntryEntity.getSelectedViewMode() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, feedEntryEntity.getSelectedViewMode());
        }
        if (feedEntryEntity.getTitle() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, feedEntryEntity.getTitle());
        }
        statement.bindLong(16, feedEntryEntity.getMore() ? 1L : 0L);
    }
}
