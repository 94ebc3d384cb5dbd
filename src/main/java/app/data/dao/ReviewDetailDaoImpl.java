/*
 * Reads and writes ReviewDetailEntity rows in the in-memory Room database and loads the
 * ProductEntity and UserEntity rows they refer to. Each write method first asserts it is not
 * inside a suspending transaction, then runs one adapter call or shared statement in its own
 * transaction; the update methods borrow a precompiled statement, bind the new value before the
 * entry key, and hand it back in a finally block. findByEntryId returns a Flow that reruns its
 * query when UserEntity, ProductEntity or ReviewDetailEntity change. loadProducts and loadUsers
 * fill caller-supplied ArrayMaps keyed by id, splitting key sets larger than Room's bind limit
 * into chunks.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.util.StringUtil;
import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.cache.convert.AttributeConverters;
import co.dalleno.common.type.UserType;

import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlinx.coroutines.flow.Flow;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.DisplayShortsAttribute;
import show.grip.data.database.entities.LocationAttribute;
import show.grip.data.database.entities.ProductEntity;
import show.grip.data.database.entities.RecentStoryAttribute;
import show.grip.data.database.entities.ReviewDetailEntity;
import show.grip.data.database.entities.SellerReviewAttribute;
import show.grip.data.database.entities.ServiceQualityAttribute;
import show.grip.data.database.entities.ServiceQualityInfoAttribute;
import show.grip.data.database.entities.ThemeAttribute;
import show.grip.data.database.entities.UserEntity;
import show.grip.domain.model.SellerGradeType;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * All fields are final and set once in the constructor, so every call on one instance reuses the
 * same adapter and shared statements; Room's shared statements hand out the cached compiled
 * statement when it is free and build a fresh one when another caller holds it.
 */
public final class ReviewDetailDaoImpl extends ReviewDetailDao {
    public final RoomDatabase database;

    public final ReviewAndContentInsertAdapter reviewDetailInsertAdapter;

    public final ListedStatusUpdateStatement reviewDetailStatusUpdater;

    public final ReviewLikeStatement reviewDetailLikeAdder;

    public final MediaTabOrReviewLikeUpdateQuery reviewDetailLikeRemover;

    public final CommentCountStatement reviewDetailSeqUpdater;

    public final ContentUpdateStatement reviewDetailMaxCommentSeqUpdater;

    public final MultiUpdateStatement reviewDetailCountUpdater;

    public final CountUpdateStatement reviewDetailResetUpdater;

    public final AttributeConverters converters = AttributeConverters.INSTANCE;

    /**
     * Every adapter and statement is built on the same database passed in, so their writes run
     * inside the transactions this DAO opens on it.
     */
    public ReviewDetailDaoImpl(final InMemoryDatabase __db) {
        this.database = __db;
        this.reviewDetailInsertAdapter = new ReviewAndContentInsertAdapter(this, __db, 0);
        this.reviewDetailStatusUpdater = new ListedStatusUpdateStatement(__db);
        this.reviewDetailLikeAdder = new ReviewLikeStatement(__db);
        this.reviewDetailLikeRemover = new MediaTabOrReviewLikeUpdateQuery(__db, 1);
        this.reviewDetailSeqUpdater = new CommentCountStatement(__db, 0);
        this.reviewDetailMaxCommentSeqUpdater = new ContentUpdateStatement(__db, 1);
        this.reviewDetailCountUpdater = new MultiUpdateStatement(__db, 2);
        this.reviewDetailResetUpdater = new CountUpdateStatement(__db, 0);
    }

    /**
     * The transaction makes the insert all-or-nothing: setTransactionSuccessful is reached only if
     * the adapter's insert returns normally, and endTransaction then commits, or rolls back when
     * an exception skipped that call.
     */
    @Override
    public void insert(final ReviewDetailEntity review) {
        // Room rejects blocking calls made from within a suspending transaction's coroutine
        // context; this check throws IllegalStateException in that case, before any statement is
        // borrowed.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.reviewDetailInsertAdapter.insert(review);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes reviewLiveSeq into the row for entryId: placeholder 1 gets the new value and
     * placeholder 2 the key, so the statement's SQL must keep that order. Example:
     * updateCursor(42, 7) binds 7 first and 42 second.
     */
    @Override
    public void updateCursor(final long entryId, final long reviewLiveSeq) {
        this.database.assertNotSuspendingTransaction();
        // acquire returns the shared compiled statement when no other caller holds it; if it were
        // never released, every later call would have to compile a new one.
        final SupportSQLiteStatement _stmt = this.reviewDetailMaxCommentSeqUpdater.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, reviewLiveSeq);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, entryId);
        this.database.beginTransaction();
        try {
            // The affected row count returned here is ignored, so an entryId with no row changes
            // nothing and raises no error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction inside finally, so the statement goes back to its
            // shared slot even when execution threw.
            this.reviewDetailMaxCommentSeqUpdater.release(_stmt);
        }
    }

    /**
     * Stores listed as 1 or 0, since SQLite has no boolean type; the flag goes to placeholder 1
     * and entryId to placeholder 2, so updateStatus(9, true) binds 1 then 9.
     */
    @Override
    public void updateStatus(final long entryId, final boolean listed) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.reviewDetailStatusUpdater.acquire();
        int _argIndex = 1;
        final int _tmp = listed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, entryId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.reviewDetailStatusUpdater.release(_stmt);
        }
    }

    /**
     * Same borrow, bind, execute and release sequence as updateCursor, using
     * reviewDetailSeqUpdater; viewCount goes to placeholder 1 and entryId to placeholder 2, so
     * updateViewCount(5, 120) binds 120 then 5.
     */
    @Override
    public void updateViewCount(final long entryId, final long viewCount) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.reviewDetailSeqUpdater.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, viewCount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, entryId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.reviewDetailSeqUpdater.release(_stmt);
        }
    }

    /**
     * Binds only reviewSeq, so the statement held by reviewDetailLikeRemover has a single
     * placeholder; whatever the row change is comes from that statement's own SQL, nothing is
     * computed here.
     */
    @Override
    public void unlikeReview(final long reviewSeq) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.reviewDetailLikeRemover.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, reviewSeq);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.reviewDetailLikeRemover.release(_stmt);
        }
    }

    /**
     * Mirror of unlikeReview using reviewDetailLikeAdder: only reviewSeq is bound, and the row
     * change comes entirely from that statement's SQL.
     */
    @Override
    public void likeReview(final long reviewSeq) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.reviewDetailLikeAdder.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, reviewSeq);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.reviewDetailLikeAdder.release(_stmt);
        }
    }

    /**
     * Although the parameter is called id, it is matched against the reviewSeq column. The query
     * is acquired and bound once here, and the returned Flow does no work until it is collected.
     */
    @Override
    public Flow findByEntryId(final long id) {
        final String _sql = "SELECT * FROM ReviewDetailEntity WHERE reviewSeq = ?";
        // The query is taken from RoomSQLiteQuery's shared pool with room for exactly one
        // argument, matching the single ? in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Passing true makes Room run each read inside a transaction, so the review row and its
        // related rows come from one consistent state; Room reruns the callable when collection
        // starts and after writes to the listed tables, and a table left off this list does not
        // trigger a new emission when it changes.
        return CoroutinesRoom.createFlow(database, true, new String[]{
                "UserEntity",
                "ProductEntity",
                "ReviewDetailEntity"
        }, new ReviewDetailQueryCallable(this, _statement));
    }

    /**
     * Runs reviewDetailResetUpdater with the constant 1 at placeholder 1 and entryId at
     * placeholder 2; the kind of row change depends on that statement's SQL.
     */
    @Override
    public void deleteByEntryId(final long entryId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.reviewDetailResetUpdater.acquire();
        int _argIndex = 1;
        // The first argument is fixed at 1 whatever the caller passes; only the row key varies.
        final int _tmp = 1;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, entryId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.reviewDetailResetUpdater.release(_stmt);
        }
    }

    /**
     * Binds range then entryId to reviewDetailCountUpdater and follows the same transaction and
     * release order as the other single-row updates.
     */
    @Override
    public void updateRange(final long entryId, final long range) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.reviewDetailCountUpdater.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, range);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, entryId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.reviewDetailCountUpdater.release(_stmt);
        }
    }

    /**
     * Fills map in place: callers put each wanted productId as a key, and afterwards every key
     * that matches a ProductEntity row maps to that entity. Unmatched keys end up null when the
     * set was chunked and are left untouched otherwise. Example with 2,500 keys: the loop below
     * recurses on chunks of 999, 999 and 502 keys, each small enough for one IN query, and copies
     * each chunk's results back.
     */
    public void loadProducts(
            final ArrayMap<String, ProductEntity> map) {
        final Set<String> __mapKeySet = map.keySet();
        // With no keys there is nothing to look up, so no query runs and map is unchanged.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks of 999 keys.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Each chunk map starts with null values, and the recursive call fills in the found
            // ones. The keys copied back by putAll already exist in map, so putAll only replaces
            // values; map's size and key positions stay fixed while keyAt walks it.
            ArrayMap<String, ProductEntity> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            int _limit = map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                // A chunk is flushed as soon as it holds the limit, and the counter resets so the
                // next key starts a new chunk.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadProducts(_tmpInnerMap);
                    map.putAll((Map) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Flushes the last partial chunk; when the key count is an exact multiple of the
            // limit, _tmpIndex is 0 here and nothing more runs.
            if (_tmpIndex > 0) {
                loadProducts(_tmpInnerMap);
                map.putAll((Map) _tmpInnerMap);
            }
            return;
        }
        // The column order in this SELECT fixes the positions read below, productId at 0 through
        // contentId at 8, so adding or reordering a column means shifting every index that follows
        // it.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `productId`,`name`,`productImageUrl`,`price`,`discountRate`,`productLive`,`reviewScore`,`reviewCount`,`contentId` FROM `ProductEntity` WHERE `productId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Writes one ? per key, comma-separated, so three keys give IN (?,?,?) and the argument
        // count equals the key count.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the key set's iteration order, starting at index 1; a null key is
        // bound as NULL, which IN never matches, so it never receives an entity.
        for (final String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The finally block closes this cursor on every exit, including the early return when the
        // key column is missing.
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false);
        try {
            // getColumnIndex returns -1 instead of throwing when the column is absent; the method
            // then returns, leaving this chunk's keys unfilled.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // Rows whose productId is NULL are skipped because they cannot match a key, and
                // containsKey ignores rows for keys that were not requested.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    if (map.containsKey(_tmpKey)) {
                        final String _tmpProductId;
                        if (_cursor.isNull(0)) {
                            _tmpProductId = null;
                        } else {
                            _tmpProductId = _cursor.getString(0);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(1)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(1);
                        }
                        final String _tmpProductImageUrl;
                        if (_cursor.isNull(2)) {
                            _tmpProductImageUrl = null;
                        } else {
                            _tmpProductImageUrl = _cursor.getString(2);
                        }
                        final String _tmpPrice;
                        if (_cursor.isNull(3)) {
                            _tmpPrice = null;
                        } else {
                            _tmpPrice = _cursor.getString(3);
                        }
                        final String _tmpDiscountRate;
                        if (_cursor.isNull(4)) {
                            _tmpDiscountRate = null;
                        } else {
                            _tmpDiscountRate = _cursor.getString(4);
                        }
                        final boolean _tmpProductLive;
                        final int _tmp;
                        // productLive is stored as an integer, and any non-zero value reads as
                        // true, so both 1 and 2 mean live.
                        _tmp = _cursor.getInt(5);
                        _tmpProductLive = _tmp != 0;
                        final float _tmpReviewScore;
                        _tmpReviewScore = _cursor.getFloat(6);
                        final int _tmpReviewCount;
                        _tmpReviewCount = _cursor.getInt(7);
                        final String _tmpContentId;
                        if (_cursor.isNull(8)) {
                            _tmpContentId = null;
                        } else {
                            _tmpContentId = _cursor.getString(8);
                        }
                        final ProductEntity _item_1 = new ProductEntity(_tmpProductId, _tmpName, _tmpProductImageUrl, _tmpPrice, _tmpDiscountRate, _tmpProductLive, _tmpReviewScore, _tmpReviewCount, _tmpContentId);
                        // Replaces this key's placeholder value with the built entity.
                        map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same contract and chunking as loadProducts, but for UserEntity rows keyed by userId: each
     * key found gets a fully decoded UserEntity, and stored data the required converters cannot
     * turn into a value stops the whole load with an exception.
     */
    public void loadUsers(final ArrayMap<String, UserEntity> map) {
        final Set<String> __mapKeySet = map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks of 999 keys.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, UserEntity> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            int _limit = map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadUsers(_tmpInnerMap);
                    map.putAll((Map) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadUsers(_tmpInnerMap);
                map.putAll((Map) _tmpInnerMap);
            }
            return;
        }
        // Selects 36 columns, userId at position 0 through displayShorts at 35; the reads below
        // use these positions directly, so they must follow this list.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `userId`,`userName`,`userTag`,`userType`,`profileUrl`,`bio`,`live`,`contentCount`,`followerCount`,`followingCount`,`userProductCount`,`userScheduleSeq`,`groupName`,`gradeName`,`gradeColor`,`reviewCount`,`monthlySeller`,`newbie`,`hasNewInquiry`,`companyName`,`sellerGradeType`,`serviceQuality`,`serviceQualityInfo`,`sellerReview`,`theme`,`categories`,`displayProducts`,`productCategories`,`previewContents`,`location`,`isProfileImagePrivacyTermsAgreed`,`storyCount`,`recentStory`,`shortsCount`,`previewShortsList`,`displayShorts` FROM `UserEntity` WHERE `userId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (final String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                if (map.containsKey(_tmpKey)) {
                    final String _tmpUserId;
                    if (_cursor.isNull(0)) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = _cursor.getString(0);
                    }
                    final String _tmpUserName;
                    if (_cursor.isNull(1)) {
                        _tmpUserName = null;
                    } else {
                        _tmpUserName = _cursor.getString(1);
                    }
                    final String _tmpUserTag;
                    if (_cursor.isNull(2)) {
                        _tmpUserTag = null;
                    } else {
                        _tmpUserTag = _cursor.getString(2);
                    }
                    final Integer _tmpUserTypeCode;
                    if (_cursor.isNull(3)) {
                        _tmpUserTypeCode = null;
                    } else {
                        _tmpUserTypeCode = _cursor.getInt(3);
                    }
                    converters.getClass();
                    // userType is required: if the converter yields null for the stored code, the
                    // load stops with IllegalStateException. The finally block still closes the
                    // cursor, but entries already put into map stay there.
                    final UserType _tmpUserType = AttributeConverters.toUserType(_tmpUserTypeCode);
                    if (_tmpUserType == null) {
                        throw new IllegalStateException("Expected non-null co.dalleno.common.type.UserType, but it was null.");
                    }
                    final String _tmpProfileUrl;
                    if (_cursor.isNull(4)) {
                        _tmpProfileUrl = null;
                    } else {
                        _tmpProfileUrl = _cursor.getString(4);
                    }
                    final String _tmpBio;
                    if (_cursor.isNull(5)) {
                        _tmpBio = null;
                    } else {
                        _tmpBio = _cursor.getString(5);
                    }
                    final boolean _tmpLive;
                    final int _tmp;
                    _tmp = _cursor.getInt(6);
                    _tmpLive = _tmp != 0;
                    final long _tmpContentCount;
                    _tmpContentCount = _cursor.getLong(7);
                    final long _tmpFollowerCount;
                    _tmpFollowerCount = _cursor.getLong(8);
                    final long _tmpFollowingCount;
                    _tmpFollowingCount = _cursor.getLong(9);
                    final long _tmpProductCount;
                    _tmpProductCount = _cursor.getLong(10);
                    final Long _tmpScheduleSeq;
                    if (_cursor.isNull(11)) {
                        _tmpScheduleSeq = null;
                    } else {
                        _tmpScheduleSeq = _cursor.getLong(11);
                    }
                    final String _tmpGroupName;
                    if (_cursor.isNull(12)) {
                        _tmpGroupName = null;
                    } else {
                        _tmpGroupName = _cursor.getString(12);
                    }
                    final String _tmpGradeName;
                    if (_cursor.isNull(13)) {
                        _tmpGradeName = null;
                    } else {
                        _tmpGradeName = _cursor.getString(13);
                    }
                    final String _tmpGradeColor;
                    if (_cursor.isNull(14)) {
                        _tmpGradeColor = null;
                    } else {
                        _tmpGradeColor = _cursor.getString(14);
                    }
                    final long _tmpReviewCount;
                    _tmpReviewCount = _cursor.getLong(15);
                    final boolean _tmpMonthlySeller;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(16);
                    _tmpMonthlySeller = _tmp_1 != 0;
                    final boolean _tmpNewbie;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(17);
                    _tmpNewbie = _tmp_2 != 0;
                    final boolean _tmpHasNewInquiry;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(18);
                    _tmpHasNewInquiry = _tmp_3 != 0;
                    final String _tmpCompanyName;
                    if (_cursor.isNull(19)) {
                        _tmpCompanyName = null;
                    } else {
                        _tmpCompanyName = _cursor.getString(19);
                    }
                    final Integer _tmpSellerGradeTypeCode;
                    if (_cursor.isNull(20)) {
                        _tmpSellerGradeTypeCode = null;
                    } else {
                        _tmpSellerGradeTypeCode = _cursor.getInt(20);
                    }
                    // The seller grade and the text attribute columns that follow may be null;
                    // each converter receives the raw value or null, and its result is passed to
                    // the entity unchecked.
                    final SellerGradeType _tmpSellerType = AttributeConverters.toSellerGradeType(_tmpSellerGradeTypeCode);
                    final String _tmp_4;
                    if (_cursor.isNull(21)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(21);
                    }
                    final ServiceQualityAttribute _tmpQuality = AttributeConverters.parseServiceQuality(_tmp_4);
                    final String _tmp_5;
                    if (_cursor.isNull(22)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getString(22);
                    }
                    final ServiceQualityInfoAttribute _tmpQualityInfo = AttributeConverters.parseServiceQualityInfo(_tmp_5);
                    final String _tmp_6;
                    if (_cursor.isNull(23)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(23);
                    }
                    final SellerReviewAttribute _tmpReview = AttributeConverters.parseSellerReview(_tmp_6);
                    final String _tmp_7;
                    if (_cursor.isNull(24)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getString(24);
                    }
                    final ThemeAttribute _tmpTheme = AttributeConverters.parseThemeAttribute(_tmp_7);
                    final String _tmp_8;
                    if (_cursor.isNull(25)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getString(25);
                    }
                    // categories is the only parsed list that must be non-null; a null result
                    // stops the load just as a missing user type does.
                    final List _tmpCategories = AttributeConverters.parseStrings(_tmp_8);
                    if (_tmpCategories == null) {
                        throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                    }
                    final String _tmp_9;
                    if (_cursor.isNull(26)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _cursor.getString(26);
                    }
                    final List _tmpDisplayProducts = AttributeConverters.parseDisplayProducts(_tmp_9);
                    final String _tmp_10;
                    if (_cursor.isNull(27)) {
                        _tmp_10 = null;
                    } else {
                        _tmp_10 = _cursor.getString(27);
                    }
                    final List _tmpPCats = AttributeConverters.parseProductCategories(_tmp_10);
                    final String _tmp_11;
                    if (_cursor.isNull(28)) {
                        _tmp_11 = null;
                    } else {
                        _tmp_11 = _cursor.getString(28);
                    }
                    final List _tmpPrev = AttributeConverters.parsePreviewContents(_tmp_11);
                    final String _tmp_12;
                    if (_cursor.isNull(29)) {
                        _tmp_12 = null;
                    } else {
                        _tmp_12 = _cursor.getString(29);
                    }
                    final LocationAttribute _tmpLoc = AttributeConverters.parseLocation(_tmp_12);
                    final boolean _tmpProfilePrivacyAgreed;
                    final int _tmp_13;
                    _tmp_13 = _cursor.getInt(30);
                    // Stored as an integer like live, monthlySeller, newbie and hasNewInquiry
                    // above, so any non-zero value reads as true.
                    _tmpProfilePrivacyAgreed = _tmp_13 != 0;
                    final long _tmpStoryCount;
                    _tmpStoryCount = _cursor.getLong(31);
                    final String _tmp_14;
                    if (_cursor.isNull(32)) {
                        _tmp_14 = null;
                    } else {
                        _tmp_14 = _cursor.getString(32);
                    }
                    final RecentStoryAttribute _tmpStory = AttributeConverters.parseRecentStory(_tmp_14);
                    final long _tmpShortsCount;
                    _tmpShortsCount = _cursor.getLong(33);
                    final String _tmp_15;
                    if (_cursor.isNull(34)) {
                        _tmp_15 = null;
                    } else {
                        _tmp_15 = _cursor.getString(34);
                    }
                    final List _tmpShorts = AttributeConverters.parsePreviewShorts(_tmp_15);
                    final String _tmp_16;
                    if (_cursor.isNull(35)) {
                        _tmp_16 = null;
                    } else {
                        _tmp_16 = _cursor.getString(35);
                    }
                    final DisplayShortsAttribute _tmpDisplayShorts = AttributeConverters.parseDisplayShorts(_tmp_16);
                    // The arguments are positional and must follow UserEntity's constructor order;
                    // adjacent values of the same type, such as the long counts, would swap
                    // silently if misordered.
                    final UserEntity _item_1 = new UserEntity(_tmpUserId, _tmpUserName, _tmpUserTag, _tmpUserType, _tmpProfileUrl, _tmpBio, _tmpLive, _tmpContentCount, _tmpFollowerCount, _tmpFollowingCount, _tmpProductCount, _tmpScheduleSeq, _tmpGroupName, _tmpGradeName, _tmpGradeColor, _tmpReviewCount, _tmpMonthlySeller, _tmpNewbie, _tmpHasNewInquiry, _tmpCompanyName, _tmpSellerType, _tmpQuality, _tmpQualityInfo, _tmpReview, _tmpTheme, _tmpCategories, _tmpDisplayProducts, _tmpPCats, _tmpPrev, _tmpLoc, _tmpProfilePrivacyAgreed, _tmpStoryCount, _tmpStory, _tmpShortsCount, _tmpShorts, _tmpDisplayShorts);
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
