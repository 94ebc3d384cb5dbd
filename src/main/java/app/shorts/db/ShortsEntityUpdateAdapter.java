/*
 * Binds a ShortsEntity into a 25-parameter UPDATE that rewrites every column of the row whose
 * shortsId matches. Parameters 1 to 24 take the entity's fields in column order, and parameter 25
 * repeats the shortsId as the WHERE key. The tag list is stored as JSON text produced by the Gson
 * instance held by the DAO's converter.
 */
package app.shorts.db;

import co.dalleno.shorts.data.source.local.database.ShortsDatabase;
import co.dalleno.shorts.data.source.local.model.ShortsEntity;

import app.json3.JsonCodec;

import java.util.List;

public final class ShortsEntityUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * Supplies the converter used to serialise the tag list; nothing else is read from it here.
     */
    public final LiveViewModel shortsDao;

    @Override
    public final String createQuery() {
        // Placeholder order must match the bind indexes below; adding a column means adding it in
        // both places and shifting the WHERE index.
        return "UPDATE `ShortsEntity` SET `shortsId` = ?,`ownerId` = ?,`title` = ?,`description` = ?,`coverUrl` = ?,`playbackUrl` = ?,`viewCount` = ?,`likeCount` = ?,`commentCount` = ?,`productCount` = ?,`couponCount` = ?,`duration` = ?,`width` = ?,`height` = ?,`punished` = ?,`published` = ?,`deleted` = ?,`followCoupon` = ?,`userLiked` = ?,`createdAt` = ?,`modifiedAt` = ?,`publishedAt` = ?,`punishedReason` = ?,`tagList` = ? WHERE `shortsId` = ?";
    }

    public ShortsEntityUpdateAdapter(LiveViewModel liveViewModel, ShortsDatabase shortsDatabase) {
        super(shortsDatabase);
        this.shortsDao = liveViewModel;
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        String convertToString;
        // The cast is unchecked, so any object other than a ShortsEntity throws
        // ClassCastException.
        ShortsEntity shortsEntity = (ShortsEntity) obj;
        if (shortsEntity.getShortsId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, shortsEntity.getShortsId());
        }
        if (shortsEntity.getOwnerId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, shortsEntity.getOwnerId());
        }
        if (shortsEntity.getTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, shortsEntity.getTitle());
        }
        if (shortsEntity.getDescription() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, shortsEntity.getDescription());
        }
        if (shortsEntity.getCoverUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, shortsEntity.getCoverUrl());
        }
        if (shortsEntity.getPlaybackUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, shortsEntity.getPlaybackUrl());
        }
        // Counts, sizes and duration are bound as longs with no null case, so they are always
        // written.
        statement.bindLong(7, shortsEntity.getViewCount());
        statement.bindLong(8, shortsEntity.getLikeCount());
        statement.bindLong(9, shortsEntity.getCommentCount());
        statement.bindLong(10, shortsEntity.getProductCount());
        statement.bindLong(11, shortsEntity.getCouponCount());
        statement.bindLong(12, shortsEntity.getDuration());
        statement.bindLong(13, shortsEntity.getWidth());
        statement.bindLong(14, shortsEntity.getHeight());
        // Booleans are stored as 1 or 0; for example, a punished entity binds 1 at index 15.
        statement.bindLong(15, shortsEntity.getPunished() ? 1L : 0L);
        statement.bindLong(16, shortsEntity.getPublished() ? 1L : 0L);
        statement.bindLong(17, shortsEntity.getDeleted() ? 1L : 0L);
        statement.bindLong(18, shortsEntity.getFollowCoupon() ? 1L : 0L);
        statement.bindLong(19, shortsEntity.getUserLiked() ? 1L : 0L);
        statement.bindLong(20, shortsEntity.getCreatedAt());
        statement.bindLong(21, shortsEntity.getModifiedAt());
        statement.bindLong(22, shortsEntity.getPublishedAt());
        if (shortsEntity.getPunishedReason() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, shortsEntity.getPunishedReason());
        }
        JsonCodec converter = this.shortsDao.converter;
        List<String> tagList = shortsEntity.getTagList();
        // A non-null list becomes a JSON array string, for example ["a","b"] for two tags, and an
        // empty list is stored as [] rather than NULL; only a null list leaves the column NULL.
        if (tagList != null) {
            convertToString = converter.gson.toJson(tagList);
        } else {
            converter.getClass();
            convertToString = null;
        }
        if (convertToString == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, convertToString);
        }
        // The shortsId is bound again at 25 for the WHERE clause; since column 1 also sets
        // shortsId, the key is written back with its own value.
        if (shortsEntity.getShortsId() == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, shortsEntity.getShortsId());
        }
    }
}
