package app.shorts.db;

import co.dalleno.shorts.data.source.local.database.ShortsDatabase;
import co.dalleno.shorts.data.source.local.model.ShortsEntity;

import app.json3.JsonCodec;

import java.util.List;

/**
 * Binds one ShortsEntity into a 25-parameter UPDATE keyed by shortsId; parameter order must match
 * the column order in the SQL text.
 */
public final class ShortsEntityUpdateAdapter extends androidx.room.k_2 {
    public final LiveViewModel shortsDao;

    @Override
    public final String b() {
        // Updating shortsId itself to the same bound value keeps the row key unchanged, since
        // parameters 1 and 25 both come from getShortsId().
        return "UPDATE `ShortsEntity` SET `shortsId` = ?,`ownerId` = ?,`title` = ?,`description` = ?,`coverUrl` = ?,`playbackUrl` = ?,`viewCount` = ?,`likeCount` = ?,`commentCount` = ?,`productCount` = ?,`couponCount` = ?,`duration` = ?,`width` = ?,`height` = ?,`punished` = ?,`published` = ?,`deleted` = ?,`followCoupon` = ?,`userLiked` = ?,`createdAt` = ?,`modifiedAt` = ?,`publishedAt` = ?,`punishedReason` = ?,`tagList` = ? WHERE `shortsId` = ?";
    }

    public ShortsEntityUpdateAdapter(LiveViewModel liveViewModel, ShortsDatabase shortsDatabase) {
        super(shortsDatabase, 0);
        this.shortsDao = liveViewModel;
    }

    /**
     * Nullable strings go through C0 as NULL, while counts, sizes and timestamps are bound
     * directly with r0 and have no null branch.
     */
    @Override
    public final void d(f4.f_2 statement, Object obj) {
        String convertToString;
        ShortsEntity shortsEntity = (ShortsEntity) obj;
        if (shortsEntity.getShortsId() == null) {
            statement.C0(1);
        } else {
            statement.h0(1, shortsEntity.getShortsId());
        }
        if (shortsEntity.getOwnerId() == null) {
            statement.C0(2);
        } else {
            statement.h0(2, shortsEntity.getOwnerId());
        }
        if (shortsEntity.getTitle() == null) {
            statement.C0(3);
        } else {
            statement.h0(3, shortsEntity.getTitle());
        }
        if (shortsEntity.getDescription() == null) {
            statement.C0(4);
        } else {
            statement.h0(4, shortsEntity.getDescription());
        }
        if (shortsEntity.getCoverUrl() == null) {
            statement.C0(5);
        } else {
            statement.h0(5, shortsEntity.getCoverUrl());
        }
        if (shortsEntity.getPlaybackUrl() == null) {
            statement.C0(6);
        } else {
            statement.h0(6, shortsEntity.getPlaybackUrl());
        }
        statement.r0(7, shortsEntity.getViewCount());
        statement.r0(8, shortsEntity.getLikeCount());
        statement.r0(9, shortsEntity.getCommentCount());
        statement.r0(10, shortsEntity.getProductCount());
        statement.r0(11, shortsEntity.getCouponCount());
        statement.r0(12, shortsEntity.getDuration());
        statement.r0(13, shortsEntity.getWidth());
        statement.r0(14, shortsEntity.getHeight());
        // Booleans are stored as 1 or 0, so a punished entity writes 1 to column 15.
        statement.r0(15, shortsEntity.getPunished() ? 1L : 0L);
        statement.r0(16, shortsEntity.getPublished() ? 1L : 0L);
        statement.r0(17, shortsEntity.getDeleted() ? 1L : 0L);
        statement.r0(18, shortsEntity.getFollowCoupon() ? 1L : 0L);
        statement.r0(19, shortsEntity.getUserLiked() ? 1L : 0L);
        statement.r0(20, shortsEntity.getCreatedAt());
        statement.r0(21, shortsEntity.getModifiedAt());
        statement.r0(22, shortsEntity.getPublishedAt());
        if (shortsEntity.getPunishedReason() == null) {
            statement.C0(23);
        } else {
            statement.h0(23, shortsEntity.getPunishedReason());
        }
        // The tag list is stored as one JSON string, so a list of "a" and "b" is written as
        // ["a","b"]; a null list is written as NULL rather than an empty array.
        JsonCodec converter = this.shortsDao.converter;
        List<String> tagList = shortsEntity.getTagList();
        if (tagList != null) {
            convertToString = converter.gson.toJson(tagList);
        } else {
            converter.getClass();
            convertToString = null;
        }
        if (convertToString == null) {
            statement.C0(24);
        } else {
            statement.h0(24, convertToString);
        }
        // Parameter 25 fills the WHERE clause; a null id binds NULL, and since NULL never equals
        // anything in SQL, no row is updated.
        if (shortsEntity.getShortsId() == null) {
            statement.C0(25);
        } else {
            statement.h0(25, shortsEntity.getShortsId());
        }
    }
}
