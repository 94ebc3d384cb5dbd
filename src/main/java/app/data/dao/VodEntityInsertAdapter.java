/*
 * Binds every column of a VodEntity into a 34-column INSERT OR REPLACE on the VodEntity table.
 * Scalar fields are bound directly, with booleans as 1 or 0 and nulls as SQL NULL. List and object
 * fields are turned into strings first, either by AttributeConverters or directly by Gson, and a
 * null result is bound as NULL. The owning VodDaoImpl supplies the converters instance.
 */
package app.data.dao;


import java.util.List;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.TipIconAttribute;
import show.grip.data.database.entities.HighlightTimeRangeAttribute;
import show.grip.data.database.entities.SellerPreviewAttribute;
import show.grip.data.database.entities.VodEntity;
import show.grip.domain.model.NoticeInformation;

import app.cache.convert.AttributeConverters;
import app.json.GripGson;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VodEntityInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Used only to reach the dao's converters while binding.
     */
    public final VodDaoImpl dao;

    @Override
    public final String createQuery() {
        // Each row that conflicts on a unique or primary key is replaced instead of making the
        // insert fail.
        return "INSERT OR REPLACE INTO `VodEntity` (`vodId`,`playbackUrl`,`title`,`coverUrl`,`notice`,`noticeInformationList`,`vodUserId`,`likeCount`,`duration`,`createdAt`,`modifiedAt`,`viewCount`,`commentCount`,`followCoupon`,`published`,`punished`,`deleted`,`productCount`,`punishedReason`,`highlightPlaybackUrls`,`vodActivatedProductId`,`tagList`,`categorySeqList`,`tipIconUrlList`,`tipIconList`,`sellerTipIconUrlList`,`highlights`,`managers`,`categoryNameList`,`studioLocation`,`hasTimelineInfo`,`highlightViewSpotIsVisible`,`sellerPreview`,`saleableProductIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public VodEntityInsertAdapter(VodDaoImpl vodDaoImpl, InMemoryDatabase inMemoryDatabase) {
        super(inMemoryDatabase);
        this.dao = vodDaoImpl;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // str is set only when sellerPreview is present. A null preview therefore leaves str null,
        // and NULL is bound at 33.
        String str = null;
        VodEntity vodEntity = (VodEntity) obj;
        if (vodEntity.getVodId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, vodEntity.getVodId());
        }
        if (vodEntity.getPlaybackUrl() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, vodEntity.getPlaybackUrl());
        }
        if (vodEntity.getTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, vodEntity.getTitle());
        }
        if (vodEntity.getCoverUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, vodEntity.getCoverUrl());
        }
        if (vodEntity.getNotice() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, vodEntity.getNotice());
        }
        AttributeConverters converters = this.dao.converters;
        List<NoticeInformation> noticeInformationList = vodEntity.getNoticeInformationList();
        // getClass only null-checks converters, since serializeList is called statically.
        converters.getClass();
        String serializeList = AttributeConverters.serializeList(noticeInformationList);
        if (serializeList == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, serializeList);
        }
        // getUserId fills the vodUserId column at 7.
        if (vodEntity.getUserId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, vodEntity.getUserId());
        }
        // Counts and timestamps from 8 to 13 and productCount at 18 are bound as integers. The
        // flags from 14 to 17 are stored as 1 or 0.
        statement.bindLong(8, vodEntity.getLikeCount());
        statement.bindLong(9, vodEntity.getDuration());
        statement.bindLong(10, vodEntity.getCreatedAt());
        statement.bindLong(11, vodEntity.getModifiedAt());
        statement.bindLong(12, vodEntity.getViewCount());
        statement.bindLong(13, vodEntity.getCommentCount());
        statement.bindLong(14, (long) (vodEntity.getFollowCoupon() ? 1 : 0));
        statement.bindLong(15, (long) (vodEntity.getPublished() ? 1 : 0));
        statement.bindLong(16, (long) (vodEntity.getPunished() ? 1 : 0));
        statement.bindLong(17, (long) (vodEntity.getDeleted() ? 1 : 0));
        statement.bindLong(18, vodEntity.getProductCount());
        if (vodEntity.getPunishedReason() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, vodEntity.getPunishedReason());
        }
        List<String> highlightPlaybackUrls = vodEntity.getHighlightPlaybackUrls();
        this.dao.converters.getClass();
        // serializeList is reused for each serialized column, and each value is bound before the
        // next call overwrites it.
        serializeList = AttributeConverters.serializeItems(highlightPlaybackUrls);
        if (serializeList == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, serializeList);
        }
        // getActivatedProductId fills the vodActivatedProductId column at 21.
        if (vodEntity.getActivatedProductId() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, vodEntity.getActivatedProductId());
        }
        serializeList = AttributeConverters.serializeItems(vodEntity.getTagList());
        if (serializeList == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, serializeList);
        }
        List<Long> categorySeqList = vodEntity.getCategorySeqList();
        // Category ids go through Gson directly. For example, [3, 7] is stored as "[3,7]", an
        // empty list as "[]", and a null list as NULL.
        String toJson = categorySeqList == null ? null : GripGson.gson.toJson(categorySeqList);
        if (toJson == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, toJson);
        }
        serializeList = AttributeConverters.serializeItems(vodEntity.getTipIconUrlList());
        if (serializeList == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, serializeList);
        }
        List<TipIconAttribute> tipIconList = vodEntity.getTipIconList();
        // Tip icons and, below, highlights are also written as Gson JSON, unlike the string lists
        // that go through serializeItems.
        toJson = tipIconList != null ? GripGson.gson.toJson(tipIconList) : null;
        if (toJson == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, toJson);
        }
        serializeList = AttributeConverters.serializeItems(vodEntity.getSellerTipIconUrlList());
        if (serializeList == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, serializeList);
        }
        List<HighlightTimeRangeAttribute> highlights = vodEntity.getHighlights();
        toJson = highlights == null ? null : GripGson.gson.toJson(highlights);
        if (toJson == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, toJson);
        }
        serializeList = AttributeConverters.serializeItems(vodEntity.getManagers());
        if (serializeList == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, serializeList);
        }
        serializeList = AttributeConverters.serializeItems(vodEntity.getCategoryNameList());
        if (serializeList == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, serializeList);
        }
        // The studio location uses its own converter, and a null result binds NULL at 30.
        serializeList = AttributeConverters.locationToJson(vodEntity.getStudioLocation());
        if (serializeList == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, serializeList);
        }
        // hasTimelineInfo and highlightViewSpotIsVisible are stored as 1 or 0 at 31 and 32.
        statement.bindLong(31, (long) (vodEntity.getHasTimelineInfo() ? 1 : 0));
        statement.bindLong(32, (long) (vodEntity.getHighlightViewSpotIsVisible() ? 1 : 0));
        SellerPreviewAttribute sellerPreview = vodEntity.getSellerPreview();
        if (sellerPreview != null) {
            str = GripGson.gson.toJson(sellerPreview);
        }
        if (str == null) {
            statement.bindNull(33);
        } else {
            statement.bindString(33, str);
        }
        // Saleable product ids fill the last placeholder, 34, which ends the column list in
        // createQuery.
        serializeList = AttributeConverters.serializeItems(vodEntity.getSaleableProductIds());
        if (serializeList == null) {
            statement.bindNull(34);
        } else {
            statement.bindString(34, serializeList);
        }
    }
}
