/*
 * Reads and writes media entry data through Room on the injected database. insertMediaEntry writes
 * one entity through the insertion adapter inside a transaction. The two observe methods bind
 * their filters to pooled queries on MediaEntryView and return Flows that rerun a callable, built
 * from this DAO and the statement, whenever any of the three watched views changes. The two fill
 * methods take a LongSparseArray keyed by entry id and set the value for each key that has a
 * matching row in ContentAndUserEntryView or ShortsCurationEntryView. They split large key sets
 * into batches so that no single IN clause exceeds Room's bind-parameter limit.
 */
package app.data.dao;

import androidx.room.util.StringUtil;
import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.cache.convert.AttributeConverters;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;




import kotlinx.coroutines.flow.Flow;

import co.dalleno.common.type.UserType;

import java.util.TreeMap;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.BlockingEntity;
import show.grip.data.database.entities.ContentEntryEntity;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.FollowingEntity;
import show.grip.data.database.entities.LabelAttribute;
import show.grip.data.database.entities.MediaEntryEntity;
import show.grip.data.database.entities.ProductEntryEntity;
import show.grip.data.database.entities.ShortsCurationEntryEntity;
import show.grip.data.database.entities.UserEntryEntity;
import show.grip.data.database.views.ContentAndUserEntryView;
import show.grip.data.database.views.ShortsCurationEntryView;
import show.grip.domain.model.ContentType;
import show.grip.domain.model.EventType;
import show.grip.domain.model.ResourceState;
import show.grip.domain.model.SellerGradeType;

public final class MediaEntryDaoImpl implements MediaEntryDao {
    public final RoomDatabase __db;

    /**
     * Created once per DAO and reused for every insert.
     */
    public final MediaEntryInsertAdapter __insertionAdapterOfMediaEntryEntity;

    public final AttributeConverters __attributeConverters = AttributeConverters.INSTANCE;

    public MediaEntryDaoImpl(InMemoryDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMediaEntryEntity = new MediaEntryInsertAdapter(__db, 1);
    }

    @Override
    public void insertMediaEntry(final MediaEntryEntity mediaEntity) {
        // Room's guard against running this blocking insert from inside a suspending transaction.
        // The insert then runs in its own transaction, which rolls back if the adapter throws,
        // because setTransactionSuccessful is not reached in that case.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMediaEntryEntity.insert(mediaEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Flow observeMediaEntry(long entryListId, String tabId) {
        final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
        final String _sql = "SELECT * FROM MediaEntryView WHERE entryListId = ? AND mediaType = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, entryListId);
        // A null tabId binds NULL, and mediaType = NULL is never true in SQL, so the query then
        // matches no rows.
        if (tabId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, tabId);
        }
        // The true flag makes Room run the callable inside a transaction. The table list names the
        // views whose invalidation triggers a fresh query, so a write affecting any of the three
        // reruns it.
        return CoroutinesRoom.createFlow(__db, true, new String[] {"ContentAndUserEntryView",
                "ShortsCurationEntryView", "MediaEntryView"}, new GetContentKeyWithCover(this, _statement, 1));
    }

    @Override
    public Flow observeMediaEntryById(long entryListId) {
        final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
        final String _sql = "SELECT * FROM MediaEntryView WHERE entryListId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, entryListId);
        return CoroutinesRoom.createFlow(__db, true, new String[] {"ContentAndUserEntryView",
                "ShortsCurationEntryView", "MediaEntryView"}, new GetContentKeyWithCover(this, _statement, 1));
    }

    /**
     * Fills _map in place. On entry, each key is a contentEntryEntryId and the values are not
     * read. On return, each key with a row in ContentAndUserEntryView maps to a view built from
     * that row. Maps of up to the chunk size are served by one IN query. Larger ones are split,
     * and this method recurses once per chunk, with each chunk small enough to take the direct
     * branch. An empty map returns at once without touching the database.
     */
    public final void fillContentAndUserEntries(
            final LongSparseArray<ContentAndUserEntryView> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Keys are processed in chunks of at most 999.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Holds only the keys of the current chunk, each with a null value. The recursive call
            // fills the values, and the results are then copied back into _map.
            LongSparseArray<ContentAndUserEntryView> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            // Captured once. putAll below only rewrites the values of keys already in _map, so the
            // size and the keyAt positions walked here do not change during the loop.
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                // Worked example with 2100 keys: a chunk of 999 is flushed when _mapIndex reaches
                // 999 and again at 1998, leaving 102 keys that the check after the loop sends in a
                // final call.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    fillContentAndUserEntries(_tmpInnerMap);
                    // Keys with no matching row keep the null placed in the chunk map, so this
                    // copy also sets their value in _map to null.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Sends the last partial chunk. It is skipped when the key count is an exact multiple
            // of the chunk size, because the loop has then already flushed every key.
            if (_tmpIndex > 0) {
                fillContentAndUserEntries(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
        } else {
            // The SELECT lists all 62 view columns explicitly, so the fixed positions used below
            // hold whatever column order the view itself has.
            final StringBuilder _stringBuilder = new StringBuilder("SELECT `entryListId`,`entryId`,`contentEntryEntryId`,`contentId`,`contentType`,`contentEntryTitle`,`contentEntryCoverUrl`,`overlayUrl`,`viewCount`,`likeCount`,`createdAt`,`videoUrl`,`duration`,`highlightDuration`,`highlight`,`productCount`,`label`,`dateStr`,`published`,`punished`,`resourceState`,`eventType`,`userEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`live`,`newMark`,`userType`,`monthlySeller`,`categoryName`,`sellerGradeType`,`followingUserId`,`livePush`,`blockingUserId`,`productEntryEntryId`,`productId`,`name`,`productImageUrl`,`price`,`discountRate`,`livePrice`,`productLive`,`costPrice`,`freeDelivery`,`soldout`,`reviewScore`,`reviewCount`,`introduction`,`startAt`,`endAt`,`couponPrice`,`productReviewSeq`,`productReview`,`productUserName`,`liveSellingEndAt`,`isFlash`,`salesCountText`,`couponInfo`,`productProfileUrl`,`productUserId` FROM `ContentAndUserEntryView` WHERE `contentEntryEntryId` IN (");
            final int _argCount = _map.size();
            // Appends one ? per key, separated by commas, for example ?,?,? for three keys; the
            // closing parenthesis then completes the IN list.
            StringUtil.appendPlaceholders(_stringBuilder, _argCount);
            _stringBuilder.append(")");
            final String _sql = _stringBuilder.toString();
            final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
            // Takes a pooled query object sized for _argCount bindings, one per key.
            final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;
            // Binds the keys in _map's ascending key order to parameters 1 through n, matching the
            // placeholders one for one.
            for (int i = 0; i < _map.size(); i++) {
                _stmt.bindLong(_argIndex, _map.keyAt(i));
                _argIndex++;
            }
            // The cursor is closed in the finally block on every exit, including the early return
            // and any converter exception.
            final Cursor _cursor = DBUtil.query(__db, _stmt, false);
            try {
                // Only the key column is looked up by name; the others use the fixed positions
                // below. Given the SELECT list, it resolves to position 2.
                final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "contentEntryEntryId");
                // Without the key column no row can be matched to a map entry, so the map is left
                // as it was.
                if (_itemKeyIndex == -1) {
                    return;
                }
                // Column positions follow the SELECT list above.
                final int _cursorIndexOfEntryListId = 0;
                final int _cursorIndexOfEntryId = 1;
                final int _cursorIndexOfContentEntryEntryId = 2;
                final int _cursorIndexOfContentId = 3;
                final int _cursorIndexOfContentType = 4;
                final int _cursorIndexOfContentEntryTitle = 5;
                final int _cursorIndexOfContentEntryCoverUrl = 6;
                final int _cursorIndexOfOverlayUrl = 7;
                final int _cursorIndexOfViewCount = 8;
                final int _cursorIndexOfLikeCount = 9;
                final int _cursorIndexOfCreatedAt = 10;
                final int _cursorIndexOfVideoUrl = 11;
                final int _cursorIndexOfDuration = 12;
                final int _cursorIndexOfHighlightDuration = 13;
                final int _cursorIndexOfHighlight = 14;
                final int _cursorIndexOfProductCount = 15;
                final int _cursorIndexOfLabel = 16;
                final int _cursorIndexOfDateStr = 17;
                final int _cursorIndexOfPublished = 18;
                final int _cursorIndexOfPunished = 19;
                final int _cursorIndexOfResourceState = 20;
                final int _cursorIndexOfEventType = 21;
                final int _cursorIndexOfUserEntryEntryId = 22;
                final int _cursorIndexOfUserId = 23;
                final int _cursorIndexOfUserTag = 24;
                final int _cursorIndexOfUserName = 25;
                final int _cursorIndexOfProfileUrl = 26;
                final int _cursorIndexOfLive = 27;
                final int _cursorIndexOfNewMark = 28;
                final int _cursorIndexOfUserType = 29;
                final int _cursorIndexOfMonthlySeller = 30;
                final int _cursorIndexOfCategoryName = 31;
                final int _cursorIndexOfSellerGradeType = 32;
                final int _cursorIndexOfFollowingUserId = 33;
                final int _cursorIndexOfLivePush = 34;
                final int _cursorIndexOfBlockingUserId = 35;
                final int _cursorIndexOfProductEntryEntryId = 36;
                final int _cursorIndexOfProductId = 37;
                final int _cursorIndexOfName = 38;
                final int _cursorIndexOfProductImageUrl = 39;
                final int _cursorIndexOfPrice = 40;
                final int _cursorIndexOfDiscountRate = 41;
                final int _cursorIndexOfLivePrice = 42;
                final int _cursorIndexOfProductLive = 43;
                final int _cursorIndexOfCostPrice = 44;
                final int _cursorIndexOfFreeDelivery = 45;
                final int _cursorIndexOfSoldout = 46;
                final int _cursorIndexOfReviewScore = 47;
                final int _cursorIndexOfReviewCount = 48;
                final int _cursorIndexOfIntroduction = 49;
                final int _cursorIndexOfStartAt = 50;
                final int _cursorIndexOfEndAt = 51;
                final int _cursorIndexOfCouponPrice = 52;
                final int _cursorIndexOfProductReviewSeq = 53;
                final int _cursorIndexOfProductReview = 54;
                final int _cursorIndexOfProductUserName = 55;
                final int _cursorIndexOfLiveSellingEndAt = 56;
                final int _cursorIndexOfIsFlash = 57;
                final int _cursorIndexOfSalesCountText = 58;
                final int _cursorIndexOfCouponInfo = 59;
                final int _cursorIndexOfProductProfileUrl = 60;
                final int _cursorIndexOfProductUserId = 61;
                // Each requested row becomes a ContentAndUserEntryView made of six parts: the
                // Entry, the content entry, the user entry, and the optional following, blocking
                // and product parts.
                while (_cursor.moveToNext()) {
                    // Read through the looked-up key index. It is the same value later passed as
                    // the content entry's id.
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    if (_map.containsKey(_tmpKey)) {
                        final long _tmpEntryListId;
                        _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId);
                        final Entry _tmpEntry = new Entry(_tmpEntryListId);
                        final long _tmpEntryId;
                        _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
                        _tmpEntry.setEntryId(_tmpEntryId);
                        final ContentEntryEntity _tmpContentEntry;
                        final long _tmpEntryId_1;
                        _tmpEntryId_1 = _cursor.getLong(_cursorIndexOfContentEntryEntryId);
                        final String _tmpContentId;
                        // Nullable text columns follow this pattern: a NULL column yields a null
                        // field instead of a string being read.
                        if (_cursor.isNull(_cursorIndexOfContentId)) {
                            _tmpContentId = null;
                        } else {
                            _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
                        }
                        final ContentType _tmpContentType;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfContentType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfContentType);
                        }
                        // ContentType is required. If the converter returns null for the stored
                        // value, the whole fill stops with IllegalStateException and no later rows
                        // are read. ResourceState, EventType and UserType below follow the same
                        // rule.
                        _tmpContentType = AttributeConverters.toContentType(_tmp);
                        if (_tmpContentType == null) {
                            throw new IllegalStateException("Expected non-null show.grip.domain.model.ContentType, but it was null.");
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfContentEntryTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfContentEntryTitle);
                        }
                        final String _tmpCoverUrl;
                        if (_cursor.isNull(_cursorIndexOfContentEntryCoverUrl)) {
                            _tmpCoverUrl = null;
                        } else {
                            _tmpCoverUrl = _cursor.getString(_cursorIndexOfContentEntryCoverUrl);
                        }
                        final String _tmpOverlayUrl;
                        if (_cursor.isNull(_cursorIndexOfOverlayUrl)) {
                            _tmpOverlayUrl = null;
                        } else {
                            _tmpOverlayUrl = _cursor.getString(_cursorIndexOfOverlayUrl);
                        }
                        final long _tmpViewCount;
                        _tmpViewCount = _cursor.getLong(_cursorIndexOfViewCount);
                        final long _tmpLikeCount;
                        _tmpLikeCount = _cursor.getLong(_cursorIndexOfLikeCount);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final String _tmpVideoUrl;
                        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                            _tmpVideoUrl = null;
                        } else {
                            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                        }
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final long _tmpHighlightDuration;
                        _tmpHighlightDuration = _cursor.getLong(_cursorIndexOfHighlightDuration);
                        final boolean _tmpHighlight;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHighlight);
                        // Boolean columns are stored as integers, and any non-zero value reads as
                        // true: for example, 2 gives true and 0 gives false.
                        _tmpHighlight = _tmp_1 != 0;
                        final long _tmpProductCount;
                        _tmpProductCount = _cursor.getLong(_cursorIndexOfProductCount);
                        final LabelAttribute _tmpLabel;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfLabel);
                        }
                        // The label text, or null for a NULL column, goes to the converter, and
                        // its result is used without a null check.
                        _tmpLabel = AttributeConverters.parseLabel(_tmp_2);
                        final String _tmpDateStr;
                        if (_cursor.isNull(_cursorIndexOfDateStr)) {
                            _tmpDateStr = null;
                        } else {
                            _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
                        }
                        final boolean _tmpPublished;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfPublished);
                        _tmpPublished = _tmp_3 != 0;
                        final boolean _tmpPunished;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfPunished);
                        _tmpPunished = _tmp_4 != 0;
                        final ResourceState _tmpResourceState;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfResourceState)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfResourceState);
                        }
                        _tmpResourceState = AttributeConverters.toResourceState(_tmp_5);
                        if (_tmpResourceState == null) {
                            throw new IllegalStateException("Expected non-null show.grip.domain.model.ResourceState, but it was null.");
                        }
                        final EventType _tmpEventType;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfEventType)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfEventType);
                        }
                        _tmpEventType = AttributeConverters.toEventType(_tmp_6);
                        if (_tmpEventType == null) {
                            throw new IllegalStateException("Expected non-null show.grip.domain.model.EventType, but it was null.");
                        }
                        // Twenty values in the content entry's constructor order. The first is the
                        // contentEntryEntryId read from the key column.
                        _tmpContentEntry = new ContentEntryEntity(_tmpEntryId_1,_tmpContentId,_tmpContentType,_tmpTitle,_tmpCoverUrl,_tmpOverlayUrl,_tmpViewCount,_tmpLikeCount,_tmpCreatedAt,_tmpVideoUrl,_tmpDuration,_tmpHighlightDuration,_tmpHighlight,_tmpProductCount,_tmpLabel,_tmpDateStr,_tmpPublished,_tmpPunished,_tmpResourceState,_tmpEventType);
                        final UserEntryEntity _tmpUserEntry;
                        final long _tmpEntryId_2;
                        // The user entry's id comes from its own column, userEntryEntryId, and is
                        // read as a plain long with no null check.
                        _tmpEntryId_2 = _cursor.getLong(_cursorIndexOfUserEntryEntryId);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpUserTag;
                        if (_cursor.isNull(_cursorIndexOfUserTag)) {
                            _tmpUserTag = null;
                        } else {
                            _tmpUserTag = _cursor.getString(_cursorIndexOfUserTag);
                        }
                        final String _tmpUserName;
                        if (_cursor.isNull(_cursorIndexOfUserName)) {
                            _tmpUserName = null;
                        } else {
                            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        }
                        final String _tmpProfileUrl;
                        if (_cursor.isNull(_cursorIndexOfProfileUrl)) {
                            _tmpProfileUrl = null;
                        } else {
                            _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
                        }
                        final boolean _tmpLive;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfLive);
                        _tmpLive = _tmp_7 != 0;
                        final boolean _tmpNewMark;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfNewMark);
                        _tmpNewMark = _tmp_8 != 0;
                        final UserType _tmpUserType;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfUserType)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfUserType);
                        }
                        _tmpUserType = AttributeConverters.toUserType(_tmp_9);
                        if (_tmpUserType == null) {
                            throw new IllegalStateException("Expected non-null co.dalleno.common.type.UserType, but it was null.");
                        }
                        final boolean _tmpMonthlySeller;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfMonthlySeller);
                        _tmpMonthlySeller = _tmp_10 != 0;
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final SellerGradeType _tmpSellerGradeType;
                        final Integer _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfSellerGradeType)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getInt(_cursorIndexOfSellerGradeType);
                        }
                        // Unlike the other converted enums, SellerGradeType is not checked, so a
                        // null result is stored in the user entry as it is.
                        _tmpSellerGradeType = AttributeConverters.toSellerGradeType(_tmp_11);
                        _tmpUserEntry = new UserEntryEntity(_tmpEntryId_2,_tmpUserId,_tmpUserTag,_tmpUserName,_tmpProfileUrl,_tmpLive,_tmpNewMark,_tmpUserType,_tmpMonthlySeller,_tmpCategoryName,_tmpSellerGradeType);
                        final FollowingEntity _tmpFollowingEntry;
                        final boolean _tmp_12;
                        _tmp_12 = _cursor.isNull(_cursorIndexOfFollowingUserId);
                        final boolean _tmp_13;
                        _tmp_13 = _cursor.isNull(_cursorIndexOfLivePush);
                        // The following part is null only when both of its columns are NULL. If
                        // just livePush is set, a FollowingEntity is still made, with a null user
                        // id.
                        if (_tmp_12 && _tmp_13) {
                            _tmpFollowingEntry = null;
                        } else {
                            final String _tmpUserId_1;
                            if (_cursor.isNull(_cursorIndexOfFollowingUserId)) {
                                _tmpUserId_1 = null;
                            } else {
                                _tmpUserId_1 = _cursor.getString(_cursorIndexOfFollowingUserId);
                            }
                            final boolean _tmpLivePush;
                            final int _tmp_14;
                            _tmp_14 = _cursor.getInt(_cursorIndexOfLivePush);
                            _tmpLivePush = _tmp_14 != 0;
                            _tmpFollowingEntry = new FollowingEntity(_tmpUserId_1,_tmpLivePush);
                        }
                        final BlockingEntity _tmpBlockingEntry;
                        final boolean _tmp_15;
                        _tmp_15 = _cursor.isNull(_cursorIndexOfBlockingUserId);
                        // The blocking part is built only when blockingUserId is not NULL, so its
                        // user id is then a string read from the row.
                        if (!_tmp_15) {
                            final String _tmpUserId_2;
                            if (_cursor.isNull(_cursorIndexOfBlockingUserId)) {
                                _tmpUserId_2 = null;
                            } else {
                                _tmpUserId_2 = _cursor.getString(_cursorIndexOfBlockingUserId);
                            }
                            _tmpBlockingEntry = new BlockingEntity(_tmpUserId_2);
                        } else {
                            _tmpBlockingEntry = null;
                        }
                        final ProductEntryEntity _tmpProductEntry;
                        final boolean _tmp_16;
                        _tmp_16 = _cursor.isNull(_cursorIndexOfProductEntryEntryId);
                        final boolean _tmp_17;
                        _tmp_17 = _cursor.isNull(_cursorIndexOfProductId);
                        final boolean _tmp_18;
                        _tmp_18 = _cursor.isNull(_cursorIndexOfName);
                        final boolean _tmp_19;
                        _tmp_19 = _cursor.isNull(_cursorIndexOfProductImageUrl);
                        final boolean _tmp_20;
                        _tmp_20 = _cursor.isNull(_cursorIndexOfPrice);
                        final boolean _tmp_21;
                        _tmp_21 = _cursor.isNull(_cursorIndexOfDiscountRate);
                        final boolean _tmp_22;
                        _tmp_22 = _cursor.isNull(_cursorIndexOfLivePrice);
                        final boolean _tmp_23;
                        _tmp_23 = _cursor.isNull(_cursorIndexOfProductLive);
                        final boolean _tmp_24;
                        _tmp_24 = _cursor.isNull(_cursorIndexOfCostPrice);
                        final boolean _tmp_25;
                        _tmp_25 = _cursor.isNull(_cursorIndexOfFreeDelivery);
                        final boolean _tmp_26;
                        _tmp_26 = _cursor.isNull(_cursorIndexOfSoldout);
                        final boolean _tmp_27;
                        _tmp_27 = _cursor.isNull(_cursorIndexOfReviewScore);
                        final boolean _tmp_28;
                        _tmp_28 = _cursor.isNull(_cursorIndexOfReviewCount);
                        final boolean _tmp_29;
                        _tmp_29 = _cursor.isNull(_cursorIndexOfIntroduction);
                        final boolean _tmp_30;
                        _tmp_30 = _cursor.isNull(_cursorIndexOfStartAt);
                        final boolean _tmp_31;
                        _tmp_31 = _cursor.isNull(_cursorIndexOfEndAt);
                        final boolean _tmp_32;
                        _tmp_32 = _cursor.isNull(_cursorIndexOfCouponPrice);
                        final boolean _tmp_33;
                        _tmp_33 = _cursor.isNull(_cursorIndexOfProductReviewSeq);
                        final boolean _tmp_34;
                        _tmp_34 = _cursor.isNull(_cursorIndexOfProductReview);
                        final boolean _tmp_35;
                        _tmp_35 = _cursor.isNull(_cursorIndexOfProductUserName);
                        final boolean _tmp_36;
                        _tmp_36 = _cursor.isNull(_cursorIndexOfLiveSellingEndAt);
                        final boolean _tmp_37;
                        _tmp_37 = _cursor.isNull(_cursorIndexOfIsFlash);
                        final boolean _tmp_38;
                        _tmp_38 = _cursor.isNull(_cursorIndexOfSalesCountText);
                        final boolean _tmp_39;
                        _tmp_39 = _cursor.isNull(_cursorIndexOfCouponInfo);
                        final boolean _tmp_40;
                        _tmp_40 = _cursor.isNull(_cursorIndexOfProductProfileUrl);
                        final boolean _tmp_41;
                        _tmp_41 = _cursor.isNull(_cursorIndexOfProductUserId);
                        // The product part is null only when all 26 product columns,
                        // productEntryEntryId through productUserId, are NULL. A single non-NULL
                        // column is enough to build a ProductEntryEntity, and the other nullable
                        // fields are left null.
                        if (_tmp_16 && _tmp_17 && _tmp_18 && _tmp_19 && _tmp_20 && _tmp_21 && _tmp_22 && _tmp_23 && _tmp_24 && _tmp_25 && _tmp_26 && _tmp_27 && _tmp_28 && _tmp_29 && _tmp_30 && _tmp_31 && _tmp_32 && _tmp_33 && _tmp_34 && _tmp_35 && _tmp_36 && _tmp_37 && _tmp_38 && _tmp_39 && _tmp_40 && _tmp_41) {
                            _tmpProductEntry = null;
                        } else {
                            final long _tmpEntryId_3;
                            // Read as a plain long, even though this column can be NULL while some
                            // other product column is set.
                            _tmpEntryId_3 = _cursor.getLong(_cursorIndexOfProductEntryEntryId);
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfProductId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfProductId);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpImageUrl;
                            if (_cursor.isNull(_cursorIndexOfProductImageUrl)) {
                                _tmpImageUrl = null;
                            } else {
                                _tmpImageUrl = _cursor.getString(_cursorIndexOfProductImageUrl);
                            }
                            final String _tmpPrice;
                            if (_cursor.isNull(_cursorIndexOfPrice)) {
                                _tmpPrice = null;
                            } else {
                                _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                            }
                            final String _tmpDiscountRate;
                            if (_cursor.isNull(_cursorIndexOfDiscountRate)) {
                                _tmpDiscountRate = null;
                            } else {
                                _tmpDiscountRate = _cursor.getString(_cursorIndexOfDiscountRate);
                            }
                            final boolean _tmpLivePrice;
                            final int _tmp_42;
                            _tmp_42 = _cursor.getInt(_cursorIndexOfLivePrice);
                            _tmpLivePrice = _tmp_42 != 0;
                            final boolean _tmpLive_1;
                            final int _tmp_43;
                            _tmp_43 = _cursor.getInt(_cursorIndexOfProductLive);
                            _tmpLive_1 = _tmp_43 != 0;
                            final String _tmpCostPrice;
                            if (_cursor.isNull(_cursorIndexOfCostPrice)) {
                                _tmpCostPrice = null;
                            } else {
                                _tmpCostPrice = _cursor.getString(_cursorIndexOfCostPrice);
                            }
                            final boolean _tmpFreeDelivery;
                            final int _tmp_44;
                            _tmp_44 = _cursor.getInt(_cursorIndexOfFreeDelivery);
                            _tmpFreeDelivery = _tmp_44 != 0;
                            final boolean _tmpSoldOut;
                            final int _tmp_45;
                            _tmp_45 = _cursor.getInt(_cursorIndexOfSoldout);
                            _tmpSoldOut = _tmp_45 != 0;
                            final float _tmpReviewScore;
                            _tmpReviewScore = _cursor.getFloat(_cursorIndexOfReviewScore);
                            final int _tmpReviewCount;
                            _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
                            final String _tmpIntroduction;
                            if (_cursor.isNull(_cursorIndexOfIntroduction)) {
                                _tmpIntroduction = null;
                            } else {
                                _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
                            }
                            final long _tmpStartAt;
                            _tmpStartAt = _cursor.getLong(_cursorIndexOfStartAt);
                            final long _tmpEndAt;
                            _tmpEndAt = _cursor.getLong(_cursorIndexOfEndAt);
                            final String _tmpCouponPrice;
                            if (_cursor.isNull(_cursorIndexOfCouponPrice)) {
                                _tmpCouponPrice = null;
                            } else {
                                _tmpCouponPrice = _cursor.getString(_cursorIndexOfCouponPrice);
                            }
                            // Read into a boxed Long so that a NULL review sequence stays null,
                            // unlike the primitive long fields such as startAt.
                            final Long _tmpSeq;
                            if (_cursor.isNull(_cursorIndexOfProductReviewSeq)) {
                                _tmpSeq = null;
                            } else {
                                _tmpSeq = _cursor.getLong(_cursorIndexOfProductReviewSeq);
                            }
                            final String _tmpReview;
                            if (_cursor.isNull(_cursorIndexOfProductReview)) {
                                _tmpReview = null;
                            } else {
                                _tmpReview = _cursor.getString(_cursorIndexOfProductReview);
                            }
                            final String _tmpUserName_1;
                            if (_cursor.isNull(_cursorIndexOfProductUserName)) {
                                _tmpUserName_1 = null;
                            } else {
                                _tmpUserName_1 = _cursor.getString(_cursorIndexOfProductUserName);
                            }
                            final long _tmpEndAt_1;
                            _tmpEndAt_1 = _cursor.getLong(_cursorIndexOfLiveSellingEndAt);
                            final boolean _tmpIsFlash;
                            final int _tmp_46;
                            _tmp_46 = _cursor.getInt(_cursorIndexOfIsFlash);
                            _tmpIsFlash = _tmp_46 != 0;
                            final String _tmpSalesCount;
                            if (_cursor.isNull(_cursorIndexOfSalesCountText)) {
                                _tmpSalesCount = null;
                            } else {
                                _tmpSalesCount = _cursor.getString(_cursorIndexOfSalesCountText);
                            }
                            final String _tmpCouponInfo;
                            if (_cursor.isNull(_cursorIndexOfCouponInfo)) {
                                _tmpCouponInfo = null;
                            } else {
                                _tmpCouponInfo = _cursor.getString(_cursorIndexOfCouponInfo);
                            }
                            final String _tmpLargeProfileUrl;
                            if (_cursor.isNull(_cursorIndexOfProductProfileUrl)) {
                                _tmpLargeProfileUrl = null;
                            } else {
                                _tmpLargeProfileUrl = _cursor.getString(_cursorIndexOfProductProfileUrl);
                            }
                            final String _tmpUserId_3;
                            if (_cursor.isNull(_cursorIndexOfProductUserId)) {
                                _tmpUserId_3 = null;
                            } else {
                                _tmpUserId_3 = _cursor.getString(_cursorIndexOfProductUserId);
                            }
                            _tmpProductEntry = new ProductEntryEntity(_tmpEntryId_3,_tmpId,_tmpName,_tmpImageUrl,_tmpPrice,_tmpDiscountRate,_tmpLivePrice,_tmpLive_1,_tmpCostPrice,_tmpFreeDelivery,_tmpSoldOut,_tmpReviewScore,_tmpReviewCount,_tmpIntroduction,_tmpStartAt,_tmpEndAt,_tmpCouponPrice,_tmpSeq,_tmpReview,_tmpUserName_1,_tmpEndAt_1,_tmpIsFlash,_tmpSalesCount,_tmpCouponInfo,_tmpLargeProfileUrl,_tmpUserId_3);
                        }
                        final ContentAndUserEntryView _item_1 = new ContentAndUserEntryView(_tmpEntry,_tmpContentEntry,_tmpUserEntry,_tmpFollowingEntry,_tmpBlockingEntry,_tmpProductEntry);
                        // If several rows share a key, the last one read replaces the earlier ones
                        // in _map.
                        _map.put(_tmpKey, _item_1);
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Uses the same in-place fill and batching as fillContentAndUserEntries, here keyed by
     * shortsCurationEntryEntityId and filled with ShortsCurationEntryView values. Each view pairs
     * an Entry with a ShortsCurationEntryEntity. The text columns are read with null checks, and
     * there is no converter check here that can abort the fill.
     */
    public final void fillShortsCurationEntries(
            final LongSparseArray<ShortsCurationEntryView> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Keys are processed in chunks of at most 999.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Works as in fillContentAndUserEntries. Only keys go in, and the recursive call fills
            // the values before putAll copies them back, including nulls for unmatched keys.
            LongSparseArray<ShortsCurationEntryView> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    fillShortsCurationEntries(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Flushes the remainder: for example, 1000 keys give one full chunk of 999 and a final
            // chunk of 1.
            if (_tmpIndex > 0) {
                fillShortsCurationEntries(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
        } else {
            // Fifteen columns are listed. Adding or reordering one here requires changing the
            // fixed indices below to match.
            final StringBuilder _stringBuilder = new StringBuilder("SELECT `entryListId`,`entryId`,`shortsCurationEntryEntityId`,`shortId`,`title`,`userName`,`profileUrl`,`coverUrl`,`playbackUrl`,`productId`,`productName`,`productImageUrl`,`productPrice`,`productDiscountRate`,`userId` FROM `ShortsCurationEntryView` WHERE `shortsCurationEntryEntityId` IN (");
            final int _argCount = _map.size();
            StringUtil.appendPlaceholders(_stringBuilder, _argCount);
            _stringBuilder.append(")");
            final String _sql = _stringBuilder.toString();
            final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
            final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;
            // Parameter n receives the n-th smallest key, because LongSparseArray keeps its keys
            // sorted.
            for (int i = 0; i < _map.size(); i++) {
                _stmt.bindLong(_argIndex, _map.keyAt(i));
                _argIndex++;
            }
            final Cursor _cursor = DBUtil.query(__db, _stmt, false);
            try {
                final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shortsCurationEntryEntityId");
                // A missing key column leaves the map untouched, and the finally block still
                // closes the cursor.
                if (_itemKeyIndex == -1) {
                    return;
                }
                // Column positions follow the SELECT list above.
                final int _cursorIndexOfEntryListId = 0;
                final int _cursorIndexOfEntryId = 1;
                final int _cursorIndexOfShortsCurationEntryEntityId = 2;
                final int _cursorIndexOfShortId = 3;
                final int _cursorIndexOfTitle = 4;
                final int _cursorIndexOfUserName = 5;
                final int _cursorIndexOfProfileUrl = 6;
                final int _cursorIndexOfCoverUrl = 7;
                final int _cursorIndexOfPlaybackUrl = 8;
                final int _cursorIndexOfProductId = 9;
                final int _cursorIndexOfProductName = 10;
                final int _cursorIndexOfProductImageUrl = 11;
                final int _cursorIndexOfProductPrice = 12;
                final int _cursorIndexOfProductDiscountRate = 13;
                final int _cursorIndexOfUserId = 14;
                // Each row whose key is in _map becomes a ShortsCurationEntryView; other rows are
                // skipped.
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    if (_map.containsKey(_tmpKey)) {
                        final long _tmpEntryListId;
                        _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId);
                        final Entry _tmpEntry = new Entry(_tmpEntryListId);
                        final long _tmpEntryId;
                        _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
                        _tmpEntry.setEntryId(_tmpEntryId);
                        final ShortsCurationEntryEntity _tmpCurationEntry;
                        final long _tmpEntryId_1;
                        // Read from the same column as the map key, so the entity id equals
                        // _tmpKey.
                        _tmpEntryId_1 = _cursor.getLong(_cursorIndexOfShortsCurationEntryEntityId);
                        final String _tmpShortId;
                        if (_cursor.isNull(_cursorIndexOfShortId)) {
                            _tmpShortId = null;
                        } else {
                            _tmpShortId = _cursor.getString(_cursorIndexOfShortId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpUserName;
                        if (_cursor.isNull(_cursorIndexOfUserName)) {
                            _tmpUserName = null;
                        } else {
                            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        }
                        final String _tmpProfileUrl;
                        if (_cursor.isNull(_cursorIndexOfProfileUrl)) {
                            _tmpProfileUrl = null;
                        } else {
                            _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
                        }
                        final String _tmpCoverUrl;
                        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                            _tmpCoverUrl = null;
                        } else {
                            _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                        }
                        final String _tmpPlaybackUrl;
                        if (_cursor.isNull(_cursorIndexOfPlaybackUrl)) {
                            _tmpPlaybackUrl = null;
                        } else {
                            _tmpPlaybackUrl = _cursor.getString(_cursorIndexOfPlaybackUrl);
                        }
                        final String _tmpProductId;
                        if (_cursor.isNull(_cursorIndexOfProductId)) {
                            _tmpProductId = null;
                        } else {
                            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                        }
                        final String _tmpProductName;
                        if (_cursor.isNull(_cursorIndexOfProductName)) {
                            _tmpProductName = null;
                        } else {
                            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                        }
                        final String _tmpProductImageUrl;
                        if (_cursor.isNull(_cursorIndexOfProductImageUrl)) {
                            _tmpProductImageUrl = null;
                        } else {
                            _tmpProductImageUrl = _cursor.getString(_cursorIndexOfProductImageUrl);
                        }
                        final String _tmpProductPrice;
                        if (_cursor.isNull(_cursorIndexOfProductPrice)) {
                            _tmpProductPrice = null;
                        } else {
                            _tmpProductPrice = _cursor.getString(_cursorIndexOfProductPrice);
                        }
                        final String _tmpProductDiscountRate;
                        if (_cursor.isNull(_cursorIndexOfProductDiscountRate)) {
                            _tmpProductDiscountRate = null;
                        } else {
                            _tmpProductDiscountRate = _cursor.getString(_cursorIndexOfProductDiscountRate);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        // The argument order must match ShortsCurationEntryEntity's constructor.
                        // Every value after the id is text that may be null.
                        _tmpCurationEntry = new ShortsCurationEntryEntity(_tmpEntryId_1,_tmpShortId,_tmpTitle,_tmpUserName,_tmpProfileUrl,_tmpCoverUrl,_tmpPlaybackUrl,_tmpProductId,_tmpProductName,_tmpProductImageUrl,_tmpProductPrice,_tmpProductDiscountRate,_tmpUserId);
                        final ShortsCurationEntryView _item_1 = new ShortsCurationEntryView(_tmpEntry,_tmpCurationEntry);
                        // A later row with an already seen key overwrites the earlier view.
                        _map.put(_tmpKey, _item_1);
                    }
                }
            } finally {
                // Runs on every path, including the early return above.
                _cursor.close();
            }
        }
    }
}
