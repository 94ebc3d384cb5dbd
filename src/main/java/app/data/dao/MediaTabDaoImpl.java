/*
 * Reads and writes media-tab rows in a Room database and builds nested view objects from several
 * database views. Writes go through two adapters built in the constructor, and each write runs in
 * its own transaction. observeMediaTab returns a Flow over one entry's MediaTabEntryView rows. The
 * three fill methods take a LongSparseArray whose keys are the ids to look up, and fill its values
 * from one IN query each. fillMediaRelations first collects each matching MediaEntryView row's
 * entryId and resolves those ids through fillContentViews and fillShortsViews before it builds
 * each MediaEntryRelation.
 */
package app.data.dao;

import androidx.room.util.StringUtil;
import androidx.room.CoroutinesRoom;
import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.cache.convert.AttributeConverters;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalleno.common.type.UserType;

import java.util.ArrayList;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.BlockingEntity;
import show.grip.data.database.entities.ContentEntryEntity;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.FollowingEntity;
import show.grip.data.database.entities.LabelAttribute;
import show.grip.data.database.entities.MediaEntryEntity;
import show.grip.data.database.entities.MediaTabEntryEntity;
import show.grip.data.database.entities.ProductEntryEntity;
import show.grip.data.database.entities.ShortsCurationEntryEntity;
import show.grip.data.database.entities.UserEntryEntity;
import show.grip.data.database.model.MediaEntryRelation;
import show.grip.data.database.views.ContentAndUserEntryView;
import show.grip.data.database.views.MediaEntryView;
import show.grip.data.database.views.ShortsCurationEntryView;
import show.grip.domain.model.ContentType;
import show.grip.domain.model.EventType;
import show.grip.domain.model.ResourceState;
import show.grip.domain.model.SellerGradeType;

/**
 * The converter, the database and the two adapters are set once and shared by every call on this
 * instance, so one DAO object serves all callers of MediaTabDao.
 */
public final class MediaTabDaoImpl implements MediaTabDao {
    /**
     * Shared converter that fillContentViews uses to turn the stored integers for content type,
     * resource state, event type, user type and seller grade into their enum types, and label text
     * into a LabelAttribute.
     */
    public final AttributeConverters __attributeConverters = AttributeConverters.INSTANCE;

    /**
     * Database that every query, cursor and transaction in this class runs against; it is the
     * InMemoryDatabase passed to the constructor.
     */
    public final RoomDatabase __db;

    /**
     * Insert adapter built over the same database with the value 0; only insert uses it.
     */
    public final MediaTabOrContentEntryInsertAdapter __insertAdapterOfMediaTabOrContentEntryEntity;

    /**
     * Shared update statement. updateMediaTab acquires it, binds three values and must release it
     * so that later calls can reuse it.
     */
    public final MediaTabOrReviewLikeUpdateQuery __updateAdapterOfMediaTabOrContentEntryEntity;

    /**
     * Both adapters are created here from the same database, so they must not be used before
     * construction ends.
     */
    public MediaTabDaoImpl(InMemoryDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfMediaTabOrContentEntryEntity = new MediaTabOrContentEntryInsertAdapter(__db, 0);
        this.__updateAdapterOfMediaTabOrContentEntryEntity = new MediaTabOrReviewLikeUpdateQuery(__db, 0);
    }

    /**
     * Blocking insert of one entity. If the adapter throws, setTransactionSuccessful is skipped
     * and endTransaction in finally rolls the write back. The assertNotSuspendingTransaction call
     * is Room's check that this blocking call is not made inside a suspending transaction.
     */
    @Override
    public void insert(final MediaTabEntryEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfMediaTabOrContentEntryEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs the adapter's update statement with three values bound in a fixed order. visitOrder
     * goes to position 1, the flag to position 2 and entryListId to position 3. That order must
     * match the placeholders in the adapter's SQL.
     */
    @Override
    public void updateMediaTab(final long visitOrder, final long entryListId, final boolean checkingDb) {
        __db.assertNotSuspendingTransaction();
        // Acquiring takes the shared compiled statement. Every path below must reach the release
        // in finally.
        final SupportSQLiteStatement _stmt = __updateAdapterOfMediaTabOrContentEntryEntity.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, visitOrder);
        _argIndex = 2;
        // The flag is stored as an integer: true binds 1 and false binds 0.
        final int _tmp = checkingDb ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, entryListId);
        // Binding happens before the transaction starts, so the transaction covers only execute.
        __db.beginTransaction();
        try {
            // If execute throws, the transaction is not marked successful, and endTransaction
            // undoes the update.
            _stmt.execute();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released after endTransaction, including on failure, so it is not
            // left held and the next call can acquire it.
            __updateAdapterOfMediaTabOrContentEntryEntity.release(_stmt);
        }
    }

    /**
     * Returns a Flow of the MediaTabEntryView rows for one entryId, mapped by a CardEntryQuery
     * built over the bound statement. true runs each query inside a transaction. The Flow queries
     * again whenever Room reports a change to any of the four listed names.
     */
    @Override
    public Flow observeMediaTab(final long entryId) {
        final String _sql = "SELECT * FROM MediaTabEntryView WHERE entryId = ?";
        // The statement has one placeholder, filled with entryId at position 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, entryId);
        return CoroutinesRoom.createFlow(__db, true, new String[] {"ContentAndUserEntryView", "ShortsCurationEntryView", "MediaEntryView", "MediaTabEntryView"}, new CardEntryQuery(this, _statement, 1));
    }

    /**
     * Fills each key's value with the ContentAndUserEntryView whose contentEntryEntryId equals the
     * key; keys with no row keep the value they had. The caller puts the wanted ids in as keys,
     * usually with null values, and reads the results from the same map after the call.
     */
    public final void fillContentViews(final LongSparseArray<ContentAndUserEntryView> map) {
        if (map.isEmpty()) {
            return;
        }
        // Example with 2,100 keys and a limit of 999. The loop collects 999 keys, queries them
        // recursively and merges the result, then does the same for the next 999. The last 102
        // keys go through the check after the loop. Each recursive call sees at most 999 keys, so
        // it never enters this branch again.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Query in chunks of 999 keys to stay within the SQLite variable limit
            LongSparseArray<ContentAndUserEntryView> _tmpInnerMap = new LongSparseArray<ContentAndUserEntryView>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = map.size();
            while (_mapIndex < _limit) {
                // Chunk values start as null. The recursive call replaces them only for keys it
                // finds.
                _tmpInnerMap.put(map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    fillContentViews(_tmpInnerMap);
                    // putAll is needed because the chunk is a separate map. Keys not found are
                    // written back as null.
                    map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ContentAndUserEntryView>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Handles the last partial chunk. It is skipped when the size is an exact multiple of
            // the limit, because the loop has already flushed every chunk.
            if (_tmpIndex > 0) {
                fillContentViews(_tmpInnerMap);
                map.putAll(_tmpInnerMap);
            }
            return;
        }
        // The 62 selected columns are listed in exactly the order that the fixed cursor indices 0
        // to 61 below assume. Adding, removing or reordering a column here means changing those
        // indices too.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `entryListId`,`entryId`,`contentEntryEntryId`,`contentId`,`contentType`,`contentEntryTitle`,`contentEntryCoverUrl`,`overlayUrl`,`viewCount`,`likeCount`,`createdAt`,`videoUrl`,`duration`,`highlightDuration`,`highlight`,`productCount`,`label`,`dateStr`,`published`,`punished`,`resourceState`,`eventType`,`userEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`live`,`newMark`,`userType`,`monthlySeller`,`categoryName`,`sellerGradeType`,`followingUserId`,`livePush`,`blockingUserId`,`productEntryEntryId`,`productId`,`name`,`productImageUrl`,`price`,`discountRate`,`livePrice`,`productLive`,`costPrice`,`freeDelivery`,`soldout`,`reviewScore`,`reviewCount`,`introduction`,`startAt`,`endAt`,`couponPrice`,`productReviewSeq`,`productReview`,`productUserName`,`liveSellingEndAt`,`isFlash`,`salesCountText`,`couponInfo`,`productProfileUrl`,`productUserId` FROM `ContentAndUserEntryView` WHERE `contentEntryEntryId` IN (");
        final int _inputSize = map.size();
        // Adds one ? per key; three keys give IN (?,?,?). The count is at most the limit here,
        // because larger maps have already returned through the chunk branch.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's key order, starting at index 1 as SQLite requires.
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex++;
        }
        // false is passed here, unlike the true used in fillMediaRelations; this cursor is read in
        // a single pass.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            // If the view has no key column, the method returns and every value stays as it was.
            // The finally block still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "contentEntryEntryId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Positions are hard-coded, not looked up by name, so they depend on the SELECT list
            // above. Only the key column is found by name.
            final int _cursorIndexOfEntryListId = 0;
            final int _cursorIndexOfEntryId = 1;
            final int _cursorIndexOfContentEntryEntryId = 2;
            final int _cursorIndexOfContentId = 3;
            final int _cursorIndexOfContentType = 4;
            final int _cursorIndexOfTitle = 5;
            final int _cursorIndexOfCoverUrl = 6;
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
            final int _cursorIndexOfEntryId_1 = 22;
            final int _cursorIndexOfId = 23;
            final int _cursorIndexOfTag = 24;
            final int _cursorIndexOfName = 25;
            final int _cursorIndexOfProfileUrl = 26;
            final int _cursorIndexOfLive = 27;
            final int _cursorIndexOfNew = 28;
            final int _cursorIndexOfType = 29;
            final int _cursorIndexOfMonthlySeller = 30;
            final int _cursorIndexOfCategoryName = 31;
            final int _cursorIndexOfSellerGradeType = 32;
            final int _cursorIndexOfUserId = 33;
            final int _cursorIndexOfLivePush = 34;
            final int _cursorIndexOfUserId_1 = 35;
            final int _cursorIndexOfEntryId_2 = 36;
            final int _cursorIndexOfProductId = 37;
            final int _cursorIndexOfTitle_1 = 38;
            final int _cursorIndexOfImageUrl = 39;
            final int _cursorIndexOfPrice = 40;
            final int _cursorIndexOfDiscountRate = 41;
            final int _cursorIndexOfLivePrice = 42;
            final int _cursorIndexOfLive_1 = 43;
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
            // Each row becomes one ContentAndUserEntryView. It is built from an Entry, a
            // ContentEntryEntity and a UserEntryEntity, plus up to three optional parts:
            // following, blocking and product.
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows whose key is not in the map are ignored, so only the ids asked for are
                // filled.
                if (map.containsKey(_tmpKey)) {
                    final Entry _tmpEntry;
                    // Entry is built from entryListId and then given entryId through its setter,
                    // not through the constructor.
                    final long _tmp = _cursor.getLong(_cursorIndexOfEntryListId);
                    _tmpEntry = new Entry(_tmp);
                    _tmpEntry.setEntryId(_cursor.getLong(_cursorIndexOfEntryId));
                    final long _tmpEntryId;
                    _tmpEntryId = _cursor.getLong(_cursorIndexOfContentEntryEntryId);
                    final String _tmpContentId;
                    // Nullable text columns all follow this pattern: an SQL NULL becomes a Java
                    // null, otherwise the string is read.
                    if (_cursor.isNull(_cursorIndexOfContentId)) {
                        _tmpContentId = null;
                    } else {
                        _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
                    }
                    final Integer _tmpContentType;
                    if (_cursor.isNull(_cursorIndexOfContentType)) {
                        _tmpContentType = null;
                    } else {
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                    }
                    final ContentType _tmpContentType_1;
                    // The stored integer, possibly null, goes through the shared converter. A null
                    // result here throws IllegalStateException, as it also does for ResourceState,
                    // EventType and UserType below. The throw stops the whole fill partway, and
                    // finally still closes the cursor.
                    _tmpContentType_1 = __attributeConverters.toContentType(_tmpContentType);
                    if (_tmpContentType_1 == null) {
                        throw new IllegalStateException("Expected non-null show.grip.domain.model.ContentType, but it was null.");
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpCoverUrl;
                    if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                        _tmpCoverUrl = null;
                    } else {
                        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                    }
                    final String _tmpOverlayUrl;
                    if (_cursor.isNull(_cursorIndexOfOverlayUrl)) {
                        _tmpOverlayUrl = null;
                    } else {
                        _tmpOverlayUrl = _cursor.getString(_cursorIndexOfOverlayUrl);
                    }
                    final long _tmpViewCount;
                    // Numeric columns such as viewCount, likeCount and createdAt are read straight
                    // into primitives with no null check.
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
                    // Booleans are stored as integers: 0 gives false, and any other value, such as
                    // 1 or 5, gives true. The same rule applies to every boolean below.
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
                    // The label text, which may be null, is turned into a LabelAttribute by the
                    // static parseLabel method. The instance converter field is not used here.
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
                    _tmpResourceState = __attributeConverters.toResourceState(_tmp_5);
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
                    _tmpEventType = __attributeConverters.toEventType(_tmp_6);
                    if (_tmpEventType == null) {
                        throw new IllegalStateException("Expected non-null show.grip.domain.model.EventType, but it was null.");
                    }
                    final ContentEntryEntity _tmpContentEntryEntity;
                    // The constructor arguments are positional, so their order must match
                    // ContentEntryEntity's parameter list.
                    _tmpContentEntryEntity = new ContentEntryEntity(_tmpEntryId,_tmpContentId,_tmpContentType_1,_tmpTitle,_tmpCoverUrl,_tmpOverlayUrl,_tmpViewCount,_tmpLikeCount,_tmpCreatedAt,_tmpVideoUrl,_tmpDuration,_tmpHighlightDuration,_tmpHighlight,_tmpProductCount,_tmpLabel,_tmpDateStr,_tmpPublished,_tmpPunished,_tmpResourceState,_tmpEventType);
                    final long _tmpEntryId_1;
                    _tmpEntryId_1 = _cursor.getLong(_cursorIndexOfEntryId_1);
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpTag;
                    if (_cursor.isNull(_cursorIndexOfTag)) {
                        _tmpTag = null;
                    } else {
                        _tmpTag = _cursor.getString(_cursorIndexOfTag);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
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
                    _tmp_8 = _cursor.getInt(_cursorIndexOfNew);
                    _tmpNewMark = _tmp_8 != 0;
                    final UserType _tmpUserType;
                    final Integer _tmp_9;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _cursor.getInt(_cursorIndexOfType);
                    }
                    _tmpUserType = __attributeConverters.toUserType(_tmp_9);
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
                    // Unlike the other enum conversions, a null SellerGradeType is passed to
                    // UserEntryEntity without a check.
                    _tmpSellerGradeType = __attributeConverters.toSellerGradeType(_tmp_11);
                    final UserEntryEntity _tmpUserEntryEntity;
                    _tmpUserEntryEntity = new UserEntryEntity(_tmpEntryId_1,_tmpId,_tmpTag,_tmpName,_tmpProfileUrl,_tmpLive,_tmpNewMark,_tmpUserType,_tmpMonthlySeller,_tmpCategoryName,_tmpSellerGradeType);
                    final FollowingEntity _tmpFollowingEntity;
                    // FollowingEntity is left out only when both followingUserId and livePush are
                    // NULL. If only livePush is present, the entity is built with a null user id.
                    if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfLivePush)) {
                        _tmpFollowingEntity = null;
                    } else {
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final boolean _tmpLivePush;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfLivePush);
                        _tmpLivePush = _tmp_12 != 0;
                        _tmpFollowingEntity = new FollowingEntity(_tmpUserId,_tmpLivePush);
                    }
                    final BlockingEntity _tmpBlockingEntity;
                    // BlockingEntity exists only when blockingUserId is not NULL, so the inner
                    // null check always takes the getString branch.
                    if (!_cursor.isNull(_cursorIndexOfUserId_1)) {
                        final String _tmpUserId_1;
                        if (_cursor.isNull(_cursorIndexOfUserId_1)) {
                            _tmpUserId_1 = null;
                        } else {
                            _tmpUserId_1 = _cursor.getString(_cursorIndexOfUserId_1);
                        }
                        _tmpBlockingEntity = new BlockingEntity(_tmpUserId_1);
                    } else {
                        _tmpBlockingEntity = null;
                    }
                    final ProductEntryEntity _tmpProductEntryEntity;
                    // The product part is null only when all 26 product columns are NULL. A single
                    // non-NULL column, for example soldout alone, produces a ProductEntryEntity
                    // whose text fields are null.
                    if (_cursor.isNull(_cursorIndexOfEntryId_2) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfDiscountRate) && _cursor.isNull(_cursorIndexOfLivePrice) && _cursor.isNull(_cursorIndexOfLive_1) && _cursor.isNull(_cursorIndexOfCostPrice) && _cursor.isNull(_cursorIndexOfFreeDelivery) && _cursor.isNull(_cursorIndexOfSoldout) && _cursor.isNull(_cursorIndexOfReviewScore) && _cursor.isNull(_cursorIndexOfReviewCount) && _cursor.isNull(_cursorIndexOfIntroduction) && _cursor.isNull(_cursorIndexOfStartAt) && _cursor.isNull(_cursorIndexOfEndAt) && _cursor.isNull(_cursorIndexOfCouponPrice) && _cursor.isNull(_cursorIndexOfProductReviewSeq) && _cursor.isNull(_cursorIndexOfProductReview) && _cursor.isNull(_cursorIndexOfProductUserName) && _cursor.isNull(_cursorIndexOfLiveSellingEndAt) && _cursor.isNull(_cursorIndexOfIsFlash) && _cursor.isNull(_cursorIndexOfSalesCountText) && _cursor.isNull(_cursorIndexOfCouponInfo) && _cursor.isNull(_cursorIndexOfProductProfileUrl) && _cursor.isNull(_cursorIndexOfProductUserId)) {
                        _tmpProductEntryEntity = null;
                    } else {
                        final long _tmpEntryId_2;
                        _tmpEntryId_2 = _cursor.getLong(_cursorIndexOfEntryId_2);
                        final String _tmpProductId;
                        if (_cursor.isNull(_cursorIndexOfProductId)) {
                            _tmpProductId = null;
                        } else {
                            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                        }
                        final String _tmpTitle_1;
                        if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                            _tmpTitle_1 = null;
                        } else {
                            _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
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
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfLivePrice);
                        _tmpLivePrice = _tmp_13 != 0;
                        final boolean _tmpLive_1;
                        final int _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfLive_1);
                        _tmpLive_1 = _tmp_14 != 0;
                        final String _tmpCostPrice;
                        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
                            _tmpCostPrice = null;
                        } else {
                            _tmpCostPrice = _cursor.getString(_cursorIndexOfCostPrice);
                        }
                        final boolean _tmpFreeDelivery;
                        final int _tmp_15;
                        _tmp_15 = _cursor.getInt(_cursorIndexOfFreeDelivery);
                        _tmpFreeDelivery = _tmp_15 != 0;
                        final boolean _tmpSoldout;
                        final int _tmp_16;
                        _tmp_16 = _cursor.getInt(_cursorIndexOfSoldout);
                        _tmpSoldout = _tmp_16 != 0;
                        final float _tmpReviewScore;
                        // reviewScore is read as a float and reviewCount as an int, both without a
                        // null check.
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
                        // productReviewSeq is the only numeric product field kept nullable, as a
                        // boxed Long.
                        final Long _tmpProductReviewSeq;
                        if (_cursor.isNull(_cursorIndexOfProductReviewSeq)) {
                            _tmpProductReviewSeq = null;
                        } else {
                            _tmpProductReviewSeq = _cursor.getLong(_cursorIndexOfProductReviewSeq);
                        }
                        final String _tmpProductReview;
                        if (_cursor.isNull(_cursorIndexOfProductReview)) {
                            _tmpProductReview = null;
                        } else {
                            _tmpProductReview = _cursor.getString(_cursorIndexOfProductReview);
                        }
                        final String _tmpProductUserName;
                        if (_cursor.isNull(_cursorIndexOfProductUserName)) {
                            _tmpProductUserName = null;
                        } else {
                            _tmpProductUserName = _cursor.getString(_cursorIndexOfProductUserName);
                        }
                        final long _tmpLiveSellingEndAt;
                        _tmpLiveSellingEndAt = _cursor.getLong(_cursorIndexOfLiveSellingEndAt);
                        final boolean _tmpIsFlash;
                        final int _tmp_17;
                        _tmp_17 = _cursor.getInt(_cursorIndexOfIsFlash);
                        _tmpIsFlash = _tmp_17 != 0;
                        final String _tmpSalesCountText;
                        if (_cursor.isNull(_cursorIndexOfSalesCountText)) {
                            _tmpSalesCountText = null;
                        } else {
                            _tmpSalesCountText = _cursor.getString(_cursorIndexOfSalesCountText);
                        }
                        final String _tmpCouponInfo;
                        if (_cursor.isNull(_cursorIndexOfCouponInfo)) {
                            _tmpCouponInfo = null;
                        } else {
                            _tmpCouponInfo = _cursor.getString(_cursorIndexOfCouponInfo);
                        }
                        final String _tmpProductProfileUrl;
                        if (_cursor.isNull(_cursorIndexOfProductProfileUrl)) {
                            _tmpProductProfileUrl = null;
                        } else {
                            _tmpProductProfileUrl = _cursor.getString(_cursorIndexOfProductProfileUrl);
                        }
                        final String _tmpProductUserId;
                        if (_cursor.isNull(_cursorIndexOfProductUserId)) {
                            _tmpProductUserId = null;
                        } else {
                            _tmpProductUserId = _cursor.getString(_cursorIndexOfProductUserId);
                        }
                        _tmpProductEntryEntity = new ProductEntryEntity(_tmpEntryId_2,_tmpProductId,_tmpTitle_1,_tmpImageUrl,_tmpPrice,_tmpDiscountRate,_tmpLivePrice,_tmpLive_1,_tmpCostPrice,_tmpFreeDelivery,_tmpSoldout,_tmpReviewScore,_tmpReviewCount,_tmpIntroduction,_tmpStartAt,_tmpEndAt,_tmpCouponPrice,_tmpProductReviewSeq,_tmpProductReview,_tmpProductUserName,_tmpLiveSellingEndAt,_tmpIsFlash,_tmpSalesCountText,_tmpCouponInfo,_tmpProductProfileUrl,_tmpProductUserId);
                    }
                    final ContentAndUserEntryView _tmpItem;
                    // The view is assembled here. Following, blocking and product may each be null
                    // by the rules above.
                    _tmpItem = new ContentAndUserEntryView(_tmpEntry,_tmpContentEntryEntity,_tmpUserEntryEntity,_tmpFollowingEntity,_tmpBlockingEntity,_tmpProductEntryEntity);
                    // put replaces the caller's placeholder. If two rows share a key, the later
                    // row's view wins.
                    map.put(_tmpKey,_tmpItem);
                }
            }
        } finally {
            // Closing in finally covers the early return as well as any converter exception.
            _cursor.close();
        }
    }

    /**
     * Appends one MediaEntryRelation per MediaEntryView row to the list stored under that row's
     * entryListId. The caller supplies the lists as the map's values. This method creates no
     * lists, and a key whose value is null gets nothing.
     */
    public final void fillMediaRelations(final LongSparseArray<ArrayList<MediaEntryRelation>> map) {
        if (map.isEmpty()) {
            return;
        }
        // Each chunk holds the caller's own list objects, so appending through the chunk already
        // updates the caller's map. That is why no putAll follows, unlike in the other two fill
        // methods. For example, 1,500 keys are handled as 999 and then 501.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Query in chunks of 999 keys; the lists are filled in place
            LongSparseArray<ArrayList<MediaEntryRelation>> _tmpInnerMap = new LongSparseArray<ArrayList<MediaEntryRelation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    fillMediaRelations(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<MediaEntryRelation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fillMediaRelations(_tmpInnerMap);
            }
            return;
        }
        // Selects six columns, in the order that indices 0 to 5 below expect. Rows are matched on
        // entryListId, not on entryId.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `entryListId`,`entryId`,`mediaEntryEntityId`,`couponInfo`,`mediaType`,`mediaSubInfo` FROM `MediaEntryView` WHERE `entryListId` IN (");
        final int _inputSize = map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex++;
        }
        // true is passed here, unlike in the other two fill queries. This cursor is read twice,
        // and the content and shorts queries run between the two passes.
        final Cursor _cursor = DBUtil.query(__db, _stmt, true);
        try {
            // If the key column is missing, the method returns before any sub-query runs and every
            // list is left unchanged.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "entryListId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfEntryListId = 0;
            final int _cursorIndexOfEntryId = 1;
            final int _cursorIndexOfMediaEntryEntityId = 2;
            final int _cursorIndexOfCouponInfo = 3;
            final int _cursorIndexOfMediaType = 4;
            final int _cursorIndexOfMediaSubInfo = 5;
            // Two side maps keyed by each row's entryId. The same id is looked up both as a
            // content entry and as a shorts entry.
            final LongSparseArray<ContentAndUserEntryView> contentView = new LongSparseArray<ContentAndUserEntryView>();
            final LongSparseArray<ShortsCurationEntryView> curationView = new LongSparseArray<ShortsCurationEntryView>();
            // First pass: only entryIds are collected, each with a null value. The same id put
            // twice keeps one key, so each id is queried once.
            while (_cursor.moveToNext()) {
                contentView.put(_cursor.getLong(_cursorIndexOfEntryId), null);
                curationView.put(_cursor.getLong(_cursorIndexOfEntryId), null);
            }
            // Rewinds to before the first row so that the second loop's moveToNext starts at row 0
            // again. Without this, the second loop would find no rows.
            _cursor.moveToPosition(-1);
            // Both fills run before any relation is built, so the second pass finds their results.
            // fillContentViews matches entryId against contentEntryEntryId, and fillShortsViews
            // matches it against shortsCurationEntryEntityId.
            fillContentViews(contentView);
            fillShortsViews(curationView);
            // Second pass over the same rows, this time building the relations.
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows whose entryListId maps to no list are skipped.
                final ArrayList<MediaEntryRelation> _tmpRelation = map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final Entry _tmpEntry;
                    final long _tmp = _cursor.getLong(_cursorIndexOfEntryListId);
                    _tmpEntry = new Entry(_tmp);
                    _tmpEntry.setEntryId(_cursor.getLong(_cursorIndexOfEntryId));
                    final long _tmpEntryId;
                    _tmpEntryId = _cursor.getLong(_cursorIndexOfMediaEntryEntityId);
                    final String _tmpCouponInfo;
                    if (_cursor.isNull(_cursorIndexOfCouponInfo)) {
                        _tmpCouponInfo = null;
                    } else {
                        _tmpCouponInfo = _cursor.getString(_cursorIndexOfCouponInfo);
                    }
                    final String _tmpMediaType;
                    if (_cursor.isNull(_cursorIndexOfMediaType)) {
                        _tmpMediaType = null;
                    } else {
                        _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
                    }
                    final String _tmpMediaSubInfo;
                    if (_cursor.isNull(_cursorIndexOfMediaSubInfo)) {
                        _tmpMediaSubInfo = null;
                    } else {
                        _tmpMediaSubInfo = _cursor.getString(_cursorIndexOfMediaSubInfo);
                    }
                    final MediaEntryEntity _tmpMediaEntryEntity;
                    // MediaEntryEntity is built from the view's mediaEntryEntityId plus three
                    // nullable strings.
                    _tmpMediaEntryEntity = new MediaEntryEntity(_tmpEntryId,_tmpCouponInfo,_tmpMediaType,_tmpMediaSubInfo);
                    final MediaEntryView _tmpItem_1;
                    _tmpItem_1 = new MediaEntryView(_tmpEntry,_tmpMediaEntryEntity);
                    final ContentAndUserEntryView _tmpContentEntry;
                    // get returns null when that entryId had no matching row. An entryId that
                    // matches only a shorts row gives a relation with a null content part and a
                    // filled shorts part, and the reverse also holds.
                    _tmpContentEntry = contentView.get(_cursor.getLong(_cursorIndexOfEntryId));
                    final ShortsCurationEntryView _tmpShortsEntry;
                    _tmpShortsEntry = curationView.get(_cursor.getLong(_cursorIndexOfEntryId));
                    final MediaEntryRelation _tmpItem;
                    _tmpItem = new MediaEntryRelation(_tmpItem_1,_tmpContentEntry,_tmpShortsEntry);
                    // Relations are appended in cursor order. Several rows with the same
                    // entryListId add several items to one list.
                    _tmpRelation.add(_tmpItem);
                }
            }
        } finally {
            // The cursor is closed after both passes, including on the early return.
            _cursor.close();
        }
    }

    /**
     * Fills each key's value with the ShortsCurationEntryView whose shortsCurationEntryEntityId
     * equals the key; keys with no row keep their null value. It follows the same chunk, query and
     * cursor steps as fillContentViews, over 15 columns.
     */
    public final void fillShortsViews(final LongSparseArray<ShortsCurationEntryView> map) {
        if (map.isEmpty()) {
            return;
        }
        // Example with 1,000 keys: one 999-key chunk is queried and merged inside the loop, then a
        // 1-key chunk after it. putAll copies each chunk's results back into the caller's map.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Query in chunks of 999 keys to stay within the SQLite variable limit
            LongSparseArray<ShortsCurationEntryView> _tmpInnerMap = new LongSparseArray<ShortsCurationEntryView>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    fillShortsViews(_tmpInnerMap);
                    map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ShortsCurationEntryView>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fillShortsViews(_tmpInnerMap);
                map.putAll(_tmpInnerMap);
            }
            return;
        }
        // The column order here fixes the positions 0 to 14 used below.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `entryListId`,`entryId`,`shortsCurationEntryEntityId`,`shortId`,`title`,`userName`,`profileUrl`,`coverUrl`,`playbackUrl`,`productId`,`productName`,`productImageUrl`,`productPrice`,`productDiscountRate`,`userId` FROM `ShortsCurationEntryView` WHERE `shortsCurationEntryEntityId` IN (");
        final int _inputSize = map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _stmt.bindLong(_argIndex, map.keyAt(i));
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            // If the key column is missing, the method returns with all values left as they were,
            // and finally still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shortsCurationEntryEntityId");
            if (_itemKeyIndex == -1) {
                return;
            }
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
            // There is no enum conversion here, so a NULL value never triggers one of the non-null
            // IllegalStateException checks that fillContentViews has.
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (map.containsKey(_tmpKey)) {
                    final Entry _tmpEntry;
                    final long _tmp = _cursor.getLong(_cursorIndexOfEntryListId);
                    _tmpEntry = new Entry(_tmp);
                    _tmpEntry.setEntryId(_cursor.getLong(_cursorIndexOfEntryId));
                    final long _tmpEntryId;
                    _tmpEntryId = _cursor.getLong(_cursorIndexOfShortsCurationEntryEntityId);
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
                    final ShortsCurationEntryEntity _tmpShortsCurationEntryEntity;
                    // Arguments are positional: the entity id first, then twelve nullable strings
                    // in the order the SELECT lists them.
                    _tmpShortsCurationEntryEntity = new ShortsCurationEntryEntity(_tmpEntryId,_tmpShortId,_tmpTitle,_tmpUserName,_tmpProfileUrl,_tmpCoverUrl,_tmpPlaybackUrl,_tmpProductId,_tmpProductName,_tmpProductImageUrl,_tmpProductPrice,_tmpProductDiscountRate,_tmpUserId);
                    final ShortsCurationEntryView _tmpItem;
                    _tmpItem = new ShortsCurationEntryView(_tmpEntry,_tmpShortsCurationEntryEntity);
                    // put replaces the placeholder. If two rows share a key, the later one wins.
                    map.put(_tmpKey,_tmpItem);
                }
            }
        } finally {
            // Closing in finally also covers the early return above.
            _cursor.close();
        }
    }
}
