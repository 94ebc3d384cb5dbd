package app.data.dao

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.F_2
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import app.cache.convert.AttributeConverters
import co.dalleno.common.type.BannerType
import co.dalleno.common.type.UserType
import dbutil.CursorQuery
import dbutil.CursorUtil
import flow.Flow2
import java.util.ArrayList
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.BannerEntryEntity
import show.grip.data.database.entities.BlockingEntity
import show.grip.data.database.entities.ContentEntryEntity
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.FollowingEntity
import show.grip.data.database.entities.LabelAttribute
import show.grip.data.database.entities.ProductEntryEntity
import show.grip.data.database.entities.UserEntryEntity
import show.grip.data.database.views.BannerEntryView
import show.grip.data.database.views.ContentAndUserEntryView
import show.grip.domain.model.ContentType
import show.grip.domain.model.EventType
import show.grip.domain.model.ResourceState
import show.grip.domain.model.SellerGradeType

// Room DAO for entry lists: observed entry queries, the insert of a single entry, and the
// loaders that fill banner and content-and-user entries from cursors in chunks of up to 999 keys.
class EntryListDaoImpl(
    __db: InMemoryDatabase,
) : EntryListDao() {
    val __converters: AttributeConverters = AttributeConverters()

    val __db: RoomDatabase

    val __entryAdapter: EntityInsertAdapter3
    val __contentInsertAdapter: ServiceQualityResponseMapper
    val __updateStatement: ShortsDisplayMapper

    init {
        this.__db = __db
        this.__entryAdapter = EntityInsertAdapter3(__db, 1)
        this.__contentInsertAdapter = ServiceQualityResponseMapper(__db, 0)
        this.__updateStatement = ShortsDisplayMapper(__db)
    }

    override fun observeScheduleEntries(entryListId: Long): Flow2<*> {
        val _sql: String = "SELECT * FROM ScheduleEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(1, _sql)
        _statement.bindLong(1, entryListId)
        val _tableNames: Array<String> = arrayOf("ScheduleEntryView")
        // The query is not run in a transaction, and it is invalidated only by ScheduleEntryView.
        return F_2.a(__db, false, _tableNames, ScheduleEntriesCallable(this, _statement))
    }

    override fun observeStoreEntries(entryListId: Long): Flow2<*> {
        val _sql: String = "SELECT * FROM StoreEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(1, _sql)
        _statement.bindLong(1, entryListId)
        // All six views are watched, so a change to any of them re-runs the query, not only a
        // change to StoreEntryView. The flag is true, so it runs in a transaction because related
        // rows are loaded with it.
        val _tableNames: Array<String> = arrayOf("ProductEntryView", "BannerEntryView", "TopicEntryView", "ProductTagEntryView",
                "PriceFilterEntryView", "StoreEntryView")
        return F_2.a(__db, true, _tableNames, EntryRelationsCallable(this, _statement, 1))
    }

    override fun observeThemeEntries(entryListId: Long): Flow2<*> {
        val _sql: String = "SELECT * FROM ThemeEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(1, _sql)
        _statement.bindLong(1, entryListId)
        val _tableNames: Array<String> = arrayOf("ThemeEntryView")
        return F_2.a(__db, false, _tableNames, ThemeEntriesCallable(this, _statement))
    }

    override fun observeUserEntries(entryListId: Long): Flow2<*> {
        val _sql: String = "SELECT * FROM UserEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(1, _sql)
        _statement.bindLong(1, entryListId)
        val _tableNames: Array<String> = arrayOf("UserEntryView")
        return F_2.a(__db, false, _tableNames, EntryViewsCallable(this, _statement, 0))
    }

    override fun observeUserEntriesWithContent(entryListId: Long): Flow2<*> {
        val _sql: String = "SELECT * FROM UserEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(1, _sql)
        _statement.bindLong(1, entryListId)
        // The select reads UserEntryView, but ContentAndUserEntryView is watched too, so the flow
        // re-emits when related content changes. The true flag makes it run in a transaction.
        val _tableNames: Array<String> = arrayOf("ContentAndUserEntryView", "UserEntryView")
        return F_2.a(__db, true, _tableNames, UserEntriesWithContentCallable(this, _statement))
    }

    override fun insertEntry(entry: Entry): Long {
        // A blocking transaction is not allowed inside a suspending transaction, so this assert
        // fails fast instead of letting the call block.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // The insert runs inside a transaction. If insertAndReturnId throws,
            // setTransactionSuccessful is skipped and endTransaction in finally rolls the insert
            // back.
            val _result: Long = __entryAdapter.insertAndReturnId(entry)
            __db.setTransactionSuccessful()
            return _result
        } finally {
            // endTransaction runs on both success and failure, so the transaction is never left
            // open.
            __db.endTransaction()
        }
    }

    fun loadBannerEntries(
        _map: LongSparseArray<ArrayList<BannerEntryView>>,
    ) {
        // An empty map would produce "IN ()", so the method returns before building any SQL. The
        // caller's lists are left untouched.
        if (_map.isEmpty()) {
            return
        }
        // SQLite caps the number of bound parameters per statement, so a map larger than
        // RoomDatabase.MAX_BIND_PARAMETER_CNT is split into chunks of that size, each loaded by a
        // recursive call. With the cap at 999, 2,100 keys give chunks of 999, 999 and 102.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            var _tmpInnerMap: LongSparseArray<ArrayList<BannerEntryView>> = LongSparseArray(RoomDatabase.MAX_BIND_PARAMETER_CNT)
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            val _limit: Int = _map.size()
            while (_mapIndex < _limit) {
                // Unlike the content loader, the chunk keeps the caller's own list objects as
                // values, so rows added by the recursive call land in _map's lists directly and no
                // merge back is needed.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    // Each full chunk is loaded as soon as it fills, and a fresh map is made for
                    // the next one, so no chunk ever exceeds the cap.
                    loadBannerEntries(_tmpInnerMap)
                    _tmpInnerMap = LongSparseArray(RoomDatabase.MAX_BIND_PARAMETER_CNT)
                    _tmpIndex = 0
                }
            }
            // This loads the last partial chunk. When the key count is an exact multiple of the
            // cap, _tmpIndex is 0 here and nothing is left to load.
            if (_tmpIndex > 0) {
                loadBannerEntries(_tmpInnerMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `entryListId`,`entryId`,`bannerEntryEntryId`,`bannerId`,`bannerScheme`,`bannerImageUrl`,`bannerVideoUrl`,`bannerType`,`width`,`height` FROM `BannerEntryView` WHERE `entryListId` IN (")
        val _inputSize: Int = _map.size()
        // One "?" is written per key, and the same keys are bound below in keyAt order starting at
        // index 1, so the placeholder count and the bound count always match.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The statement is sized to _inputSize, and that size is at most the cap, because larger
        // maps were split above.
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(_inputSize, _sql)
        var _argIndex: Int = 1
        for (_i in 0..<_map.size()) {
            val _item: Long = _map.keyAt(_i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        // The cursor is closed in finally on every path, including the early return and any
        // converter exception.
        val _cursor: Cursor = CursorQuery.query(__db, _stmt, false)
        try {
            val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "entryListId")
            // If the result has no entryListId column, no row can be matched to a key, so the
            // method returns and the lists stay as they were. The finally block still closes the
            // cursor.
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed indices follow the column order of the SELECT above. Reordering or
            // adding columns there means renumbering these.
            val _cursorIndexOfEntryListId: Int = 0
            val _cursorIndexOfEntryId: Int = 1
            val _cursorIndexOfEntryEntryId: Int = 2
            val _cursorIndexOfBannerId: Int = 3
            val _cursorIndexOfBannerScheme: Int = 4
            val _cursorIndexOfBannerImageUrl: Int = 5
            val _cursorIndexOfBannerVideoUrl: Int = 6
            val _cursorIndexOfBannerType: Int = 7
            val _cursorIndexOfWidth: Int = 8
            val _cursorIndexOfHeight: Int = 9
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
                // Rows whose key is not in the map are skipped. A key with several banner rows
                // gets one list element per row, in cursor order.
                val _item_1: ArrayList<BannerEntryView>? = _map.get(_tmpKey)
                if (_item_1 != null) {
                    val _tmpBanner: BannerEntryView
                    val _tmpEntryListId: Long
                    _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId)
                    val _tmpEntry: Entry = Entry(_tmpEntryListId)
                    val _tmpEntryId: Long
                    _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId)
                    _tmpEntry.entryId = _tmpEntryId
                    val _tmpEntryEntryId: Long
                    _tmpEntryEntryId = _cursor.getLong(_cursorIndexOfEntryEntryId)
                    val _tmpBannerId: String?
                    if (_cursor.isNull(_cursorIndexOfBannerId)) {
                        _tmpBannerId = null
                    } else {
                        _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId)
                    }
                    val _tmpBannerScheme: String?
                    if (_cursor.isNull(_cursorIndexOfBannerScheme)) {
                        _tmpBannerScheme = null
                    } else {
                        _tmpBannerScheme = _cursor.getString(_cursorIndexOfBannerScheme)
                    }
                    val _tmpBannerImageUrl: String?
                    if (_cursor.isNull(_cursorIndexOfBannerImageUrl)) {
                        _tmpBannerImageUrl = null
                    } else {
                        _tmpBannerImageUrl = _cursor.getString(_cursorIndexOfBannerImageUrl)
                    }
                    val _tmpBannerVideoUrl: String?
                    if (_cursor.isNull(_cursorIndexOfBannerVideoUrl)) {
                        _tmpBannerVideoUrl = null
                    } else {
                        _tmpBannerVideoUrl = _cursor.getString(_cursorIndexOfBannerVideoUrl)
                    }
                    val _tmpBannerType: BannerType
                    val _tmp: Int
                    _tmp = _cursor.getInt(_cursorIndexOfBannerType)
                    // bannerType is read with getInt, so a NULL column reads as 0 before fromCode
                    // maps it.
                    _tmpBannerType = BannerType.Companion.fromCode(_tmp)
                    val _tmpWidth: Int
                    _tmpWidth = _cursor.getInt(_cursorIndexOfWidth)
                    val _tmpHeight: Int
                    _tmpHeight = _cursor.getInt(_cursorIndexOfHeight)
                    val _tmpBannerEntry: BannerEntryEntity = BannerEntryEntity(_tmpEntryEntryId, _tmpBannerId, _tmpBannerScheme, _tmpBannerImageUrl, _tmpBannerVideoUrl, _tmpBannerType, _tmpWidth, _tmpHeight)
                    _tmpBanner = BannerEntryView(_tmpEntry, _tmpBannerEntry)
                    _item_1.add(_tmpBanner)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    fun loadContentAndUserEntries(
        _map: LongSparseArray<ContentAndUserEntryView?>,
    ) {
        // An empty map returns at once and makes no query.
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            var _tmpInnerMap: LongSparseArray<ContentAndUserEntryView?> = LongSparseArray(RoomDatabase.MAX_BIND_PARAMETER_CNT)
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            val _limit: Int = _map.size()
            while (_mapIndex < _limit) {
                // Only keys are copied into the chunk, each with a null value; a row found by the
                // recursive call replaces that null, and the chunk is then merged back into _map.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null)
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadContentAndUserEntries(_tmpInnerMap)
                    // The merge must follow the recursive call: putAll writes each chunk key's
                    // loaded view, or null when no row matched, back into the caller's map, so
                    // results reach the caller only through _map.
                    _map.putAll(_tmpInnerMap)
                    _tmpInnerMap = LongSparseArray<ContentAndUserEntryView?>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
                    _tmpIndex = 0
                }
            }
            if (_tmpIndex > 0) {
                loadContentAndUserEntries(_tmpInnerMap)
                _map.putAll(_tmpInnerMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `entryListId`,`entryId`,`contentEntryEntryId`,`contentId`,`contentType`,`contentEntryTitle`,`contentEntryCoverUrl`,`overlayUrl`,`viewCount`,`likeCount`,`createdAt`,`videoUrl`,`duration`,`highlightDuration`,`highlight`,`productCount`,`label`,`dateStr`,`published`,`punished`,`resourceState`,`eventType`,`userEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`live`,`newMark`,`userType`,`monthlySeller`,`categoryName`,`sellerGradeType`,`followingUserId`,`livePush`,`blockingUserId`,`productEntryEntryId`,`productId`,`name`,`productImageUrl`,`price`,`discountRate`,`livePrice`,`productLive`,`costPrice`,`freeDelivery`,`soldout`,`reviewScore`,`reviewCount`,`introduction`,`startAt`,`endAt`,`couponPrice`,`productReviewSeq`,`productReview`,`productUserName`,`liveSellingEndAt`,`isFlash`,`salesCountText`,`couponInfo`,`productProfileUrl`,`productUserId` FROM `ContentAndUserEntryView` WHERE `contentEntryEntryId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.Companion.a(_inputSize, _sql)
        var _argIndex: Int = 1
        for (_i in 0..<_map.size()) {
            val _item: Long = _map.keyAt(_i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = CursorQuery.query(__db, _stmt, false)
        try {
            val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "contentEntryEntryId")
            // If contentEntryEntryId is missing from the result, the method returns without
            // writing anything, so every key keeps the value it came in with, which is null when
            // it came from a chunk.
            if (_itemKeyIndex == -1) {
                return
            }
            // These indices mirror the SELECT column list position by position, 0 through 61, so
            // they must change together with it.
            val _cursorIndexOfEntryListId: Int = 0
            val _cursorIndexOfEntryId: Int = 1
            val _cursorIndexOfContentEntryEntryId: Int = 2
            val _cursorIndexOfContentId: Int = 3
            val _cursorIndexOfContentType: Int = 4
            val _cursorIndexOfContentEntryTitle: Int = 5
            val _cursorIndexOfContentEntryCoverUrl: Int = 6
            val _cursorIndexOfOverlayUrl: Int = 7
            val _cursorIndexOfViewCount: Int = 8
            val _cursorIndexOfLikeCount: Int = 9
            val _cursorIndexOfCreatedAt: Int = 10
            val _cursorIndexOfVideoUrl: Int = 11
            val _cursorIndexOfDuration: Int = 12
            val _cursorIndexOfHighlightDuration: Int = 13
            val _cursorIndexOfHighlight: Int = 14
            val _cursorIndexOfProductCount: Int = 15
            val _cursorIndexOfLabel: Int = 16
            val _cursorIndexOfDateStr: Int = 17
            val _cursorIndexOfPublished: Int = 18
            val _cursorIndexOfPunished: Int = 19
            val _cursorIndexOfResourceState: Int = 20
            val _cursorIndexOfEventType: Int = 21
            val _cursorIndexOfUserEntryEntryId: Int = 22
            val _cursorIndexOfUserId: Int = 23
            val _cursorIndexOfUserTag: Int = 24
            val _cursorIndexOfUserName: Int = 25
            val _cursorIndexOfProfileUrl: Int = 26
            val _cursorIndexOfLive: Int = 27
            val _cursorIndexOfNewMark: Int = 28
            val _cursorIndexOfUserType: Int = 29
            val _cursorIndexOfMonthlySeller: Int = 30
            val _cursorIndexOfCategoryName: Int = 31
            val _cursorIndexOfSellerGradeType: Int = 32
            val _cursorIndexOfFollowingUserId: Int = 33
            val _cursorIndexOfLivePush: Int = 34
            val _cursorIndexOfBlockingUserId: Int = 35
            val _cursorIndexOfProductEntryEntryId: Int = 36
            val _cursorIndexOfProductId: Int = 37
            val _cursorIndexOfName: Int = 38
            val _cursorIndexOfProductImageUrl: Int = 39
            val _cursorIndexOfPrice: Int = 40
            val _cursorIndexOfDiscountRate: Int = 41
            val _cursorIndexOfLivePrice: Int = 42
            val _cursorIndexOfProductLive: Int = 43
            val _cursorIndexOfCostPrice: Int = 44
            val _cursorIndexOfFreeDelivery: Int = 45
            val _cursorIndexOfSoldout: Int = 46
            val _cursorIndexOfReviewScore: Int = 47
            val _cursorIndexOfReviewCount: Int = 48
            val _cursorIndexOfIntroduction: Int = 49
            val _cursorIndexOfStartAt: Int = 50
            val _cursorIndexOfEndAt: Int = 51
            val _cursorIndexOfCouponPrice: Int = 52
            val _cursorIndexOfProductReviewSeq: Int = 53
            val _cursorIndexOfProductReview: Int = 54
            val _cursorIndexOfProductUserName: Int = 55
            val _cursorIndexOfLiveSellingEndAt: Int = 56
            val _cursorIndexOfIsFlash: Int = 57
            val _cursorIndexOfSalesCountText: Int = 58
            val _cursorIndexOfCouponInfo: Int = 59
            val _cursorIndexOfProductProfileUrl: Int = 60
            val _cursorIndexOfProductUserId: Int = 61
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
                // The map is keyed by contentEntryEntryId. A matching row overwrites that key's
                // value, so if several rows share a key, the last row read wins.
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: ContentAndUserEntryView
                    val _tmpEntryListId: Long
                    _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId)
                    val _tmpEntry: Entry = Entry(_tmpEntryListId)
                    val _tmpEntryId: Long
                    _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId)
                    _tmpEntry.entryId = _tmpEntryId
                    val _tmpContent: ContentEntryEntity
                    val _tmpContentEntryEntryId: Long
                    _tmpContentEntryEntryId = _cursor.getLong(_cursorIndexOfContentEntryEntryId)
                    val _tmpContentId: String?
                    if (_cursor.isNull(_cursorIndexOfContentId)) {
                        _tmpContentId = null
                    } else {
                        _tmpContentId = _cursor.getString(_cursorIndexOfContentId)
                    }
                    val _tmpContentType: ContentType?
                    val _tmp: Int?
                    if (_cursor.isNull(_cursorIndexOfContentType)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfContentType)
                    }
                    // contentType, resourceState, eventType and userType must convert to a
                    // non-null value. A NULL column or an unmapped code throws
                    // IllegalStateException and aborts the whole load, and the cursor is still
                    // closed by finally.
                    _tmpContentType = __converters.toContentType(_tmp)
                    if (_tmpContentType == null) {
                        throw IllegalStateException("Expected non-null show.grip.domain.model.ContentType, but it was null.")
                    }
                    val _tmpContentEntryTitle: String?
                    if (_cursor.isNull(_cursorIndexOfContentEntryTitle)) {
                        _tmpContentEntryTitle = null
                    } else {
                        _tmpContentEntryTitle = _cursor.getString(_cursorIndexOfContentEntryTitle)
                    }
                    val _tmpContentEntryCoverUrl: String?
                    if (_cursor.isNull(_cursorIndexOfContentEntryCoverUrl)) {
                        _tmpContentEntryCoverUrl = null
                    } else {
                        _tmpContentEntryCoverUrl = _cursor.getString(_cursorIndexOfContentEntryCoverUrl)
                    }
                    val _tmpOverlayUrl: String?
                    if (_cursor.isNull(_cursorIndexOfOverlayUrl)) {
                        _tmpOverlayUrl = null
                    } else {
                        _tmpOverlayUrl = _cursor.getString(_cursorIndexOfOverlayUrl)
                    }
                    val _tmpViewCount: Long
                    _tmpViewCount = _cursor.getLong(_cursorIndexOfViewCount)
                    val _tmpLikeCount: Long
                    _tmpLikeCount = _cursor.getLong(_cursorIndexOfLikeCount)
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
                    val _tmpVideoUrl: String?
                    if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                        _tmpVideoUrl = null
                    } else {
                        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl)
                    }
                    val _tmpDuration: Long
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
                    val _tmpHighlightDuration: Long
                    _tmpHighlightDuration = _cursor.getLong(_cursorIndexOfHighlightDuration)
                    val _tmpHighlight: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(_cursorIndexOfHighlight)
                    // Booleans are stored as integers, and any nonzero value reads as true. A NULL
                    // column reads as 0, which gives false.
                    _tmpHighlight = _tmp_1 != 0
                    val _tmpProductCount: Long
                    _tmpProductCount = _cursor.getLong(_cursorIndexOfProductCount)
                    val _tmpLabel: LabelAttribute
                    val _tmp_2: String?
                    if (_cursor.isNull(_cursorIndexOfLabel)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfLabel)
                    }
                    // The label string, which may be null, is handed to the converter as is.
                    // Whatever the converter returns for null becomes the label.
                    _tmpLabel = __converters.parseLabel(_tmp_2)
                    val _tmpDateStr: String?
                    if (_cursor.isNull(_cursorIndexOfDateStr)) {
                        _tmpDateStr = null
                    } else {
                        _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr)
                    }
                    val _tmpPublished: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _cursor.getInt(_cursorIndexOfPublished)
                    _tmpPublished = _tmp_3 != 0
                    val _tmpPunished: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _cursor.getInt(_cursorIndexOfPunished)
                    _tmpPunished = _tmp_4 != 0
                    val _tmpResourceState: ResourceState?
                    val _tmp_5: Int?
                    if (_cursor.isNull(_cursorIndexOfResourceState)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _cursor.getInt(_cursorIndexOfResourceState)
                    }
                    _tmpResourceState = __converters.toResourceState(_tmp_5)
                    if (_tmpResourceState == null) {
                        throw IllegalStateException("Expected non-null show.grip.domain.model.ResourceState, but it was null.")
                    }
                    val _tmpEventType: EventType?
                    val _tmp_6: Int?
                    if (_cursor.isNull(_cursorIndexOfEventType)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _cursor.getInt(_cursorIndexOfEventType)
                    }
                    _tmpEventType = __converters.toEventType(_tmp_6)
                    if (_tmpEventType == null) {
                        throw IllegalStateException("Expected non-null show.grip.domain.model.EventType, but it was null.")
                    }
                    _tmpContent = ContentEntryEntity(_tmpContentEntryEntryId, _tmpContentId, _tmpContentType, _tmpContentEntryTitle, _tmpContentEntryCoverUrl, _tmpOverlayUrl, _tmpViewCount, _tmpLikeCount, _tmpCreatedAt, _tmpVideoUrl, _tmpDuration, _tmpHighlightDuration, _tmpHighlight, _tmpProductCount, _tmpLabel, _tmpDateStr, _tmpPublished, _tmpPunished, _tmpResourceState, _tmpEventType)
                    val _tmpUser: UserEntryEntity
                    val _tmpUserEntryEntryId: Long
                    _tmpUserEntryEntryId = _cursor.getLong(_cursorIndexOfUserEntryEntryId)
                    val _tmpUserId: String?
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                    }
                    val _tmpUserTag: String?
                    if (_cursor.isNull(_cursorIndexOfUserTag)) {
                        _tmpUserTag = null
                    } else {
                        _tmpUserTag = _cursor.getString(_cursorIndexOfUserTag)
                    }
                    val _tmpUserName: String?
                    if (_cursor.isNull(_cursorIndexOfUserName)) {
                        _tmpUserName = null
                    } else {
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName)
                    }
                    val _tmpProfileUrl: String?
                    if (_cursor.isNull(_cursorIndexOfProfileUrl)) {
                        _tmpProfileUrl = null
                    } else {
                        _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl)
                    }
                    val _tmpLive: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _cursor.getInt(_cursorIndexOfLive)
                    _tmpLive = _tmp_7 != 0
                    val _tmpNewMark: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _cursor.getInt(_cursorIndexOfNewMark)
                    _tmpNewMark = _tmp_8 != 0
                    val _tmpUserType: UserType?
                    val _tmp_9: Int?
                    if (_cursor.isNull(_cursorIndexOfUserType)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _cursor.getInt(_cursorIndexOfUserType)
                    }
                    _tmpUserType = __converters.toUserType(_tmp_9)
                    if (_tmpUserType == null) {
                        throw IllegalStateException("Expected non-null co.dalleno.common.type.UserType, but it was null.")
                    }
                    val _tmpMonthlySeller: Boolean
                    val _tmp_10: Int
                    _tmp_10 = _cursor.getInt(_cursorIndexOfMonthlySeller)
                    _tmpMonthlySeller = _tmp_10 != 0
                    val _tmpCategoryName: String?
                    if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                        _tmpCategoryName = null
                    } else {
                        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName)
                    }
                    val _tmpSellerGradeType: SellerGradeType?
                    val _tmp_11: Int?
                    if (_cursor.isNull(_cursorIndexOfSellerGradeType)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = _cursor.getInt(_cursorIndexOfSellerGradeType)
                    }
                    // sellerGradeType is the one converted enum allowed to be null, so no check
                    // follows it.
                    _tmpSellerGradeType = __converters.toSellerGradeType(_tmp_11)
                    _tmpUser = UserEntryEntity(_tmpUserEntryEntryId, _tmpUserId, _tmpUserTag, _tmpUserName, _tmpProfileUrl, _tmpLive, _tmpNewMark, _tmpUserType, _tmpMonthlySeller, _tmpCategoryName, _tmpSellerGradeType)
                    val _tmpFollowing: FollowingEntity?
                    if (_cursor.isNull(_cursorIndexOfFollowingUserId) && _cursor.isNull(_cursorIndexOfLivePush)) {
                        _tmpFollowing = null
                    } else {
                        val _tmpFollowingUserId: String?
                        if (_cursor.isNull(_cursorIndexOfFollowingUserId)) {
                            _tmpFollowingUserId = null
                        } else {
                            _tmpFollowingUserId = _cursor.getString(_cursorIndexOfFollowingUserId)
                        }
                        val _tmpLivePush: Boolean
                        val _tmp_12: Int
                        _tmp_12 = _cursor.getInt(_cursorIndexOfLivePush)
                        _tmpLivePush = _tmp_12 != 0
                        _tmpFollowing = FollowingEntity(_tmpFollowingUserId, _tmpLivePush)
                    }
                    val _tmpBlocking: BlockingEntity?
                    if (_cursor.isNull(_cursorIndexOfBlockingUserId)) {
                        _tmpBlocking = null
                    } else {
                        val _tmpBlockingUserId: String?
                        if (_cursor.isNull(_cursorIndexOfBlockingUserId)) {
                            _tmpBlockingUserId = null
                        } else {
                            _tmpBlockingUserId = _cursor.getString(_cursorIndexOfBlockingUserId)
                        }
                        _tmpBlocking = BlockingEntity(_tmpBlockingUserId)
                    }
                    val _tmpProduct: ProductEntryEntity?
                    if (_cursor.isNull(_cursorIndexOfProductEntryEntryId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProductImageUrl) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfDiscountRate) && _cursor.isNull(_cursorIndexOfLivePrice) && _cursor.isNull(_cursorIndexOfProductLive) && _cursor.isNull(_cursorIndexOfCostPrice) && _cursor.isNull(_cursorIndexOfFreeDelivery) && _cursor.isNull(_cursorIndexOfSoldout) && _cursor.isNull(_cursorIndexOfReviewScore) && _cursor.isNull(_cursorIndexOfReviewCount) && _cursor.isNull(_cursorIndexOfIntroduction) && _cursor.isNull(_cursorIndexOfStartAt) && _cursor.isNull(_cursorIndexOfEndAt) && _cursor.isNull(_cursorIndexOfCouponPrice) && _cursor.isNull(_cursorIndexOfProductReviewSeq) && _cursor.isNull(_cursorIndexOfProductReview) && _cursor.isNull(_cursorIndexOfProductUserName) && _cursor.isNull(_cursorIndexOfLiveSellingEndAt) && _cursor.isNull(_cursorIndexOfIsFlash) && _cursor.isNull(_cursorIndexOfSalesCountText) && _cursor.isNull(_cursorIndexOfCouponInfo) && _cursor.isNull(_cursorIndexOfProductProfileUrl) && _cursor.isNull(_cursorIndexOfProductUserId)) {
                        _tmpProduct = null
                    } else {
                        val _tmpProduct_1: ProductEntryEntity
                        val _tmpProductEntryEntryId: Long
                        // productEntryEntryId is read with getLong, so if it is NULL while another
                        // product column is set, it becomes 0.
                        _tmpProductEntryEntryId = _cursor.getLong(_cursorIndexOfProductEntryEntryId)
                        val _tmpProductId: String?
                        if (_cursor.isNull(_cursorIndexOfProductId)) {
                            _tmpProductId = null
                        } else {
                            _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpProductImageUrl: String?
                        if (_cursor.isNull(_cursorIndexOfProductImageUrl)) {
                            _tmpProductImageUrl = null
                        } else {
                            _tmpProductImageUrl = _cursor.getString(_cursorIndexOfProductImageUrl)
                        }
                        val _tmpPrice: String?
                        if (_cursor.isNull(_cursorIndexOfPrice)) {
                            _tmpPrice = null
                        } else {
                            _tmpPrice = _cursor.getString(_cursorIndexOfPrice)
                        }
                        val _tmpDiscountRate: String?
                        if (_cursor.isNull(_cursorIndexOfDiscountRate)) {
                            _tmpDiscountRate = null
                        } else {
                            _tmpDiscountRate = _cursor.getString(_cursorIndexOfDiscountRate)
                        }
                        val _tmpLivePrice: Boolean
                        val _tmp_13: Int
                        _tmp_13 = _cursor.getInt(_cursorIndexOfLivePrice)
                        _tmpLivePrice = _tmp_13 != 0
                        val _tmpProductLive: Boolean
                        val _tmp_14: Int
                        _tmp_14 = _cursor.getInt(_cursorIndexOfProductLive)
                        _tmpProductLive = _tmp_14 != 0
                        val _tmpCostPrice: String?
                        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
                            _tmpCostPrice = null
                        } else {
                            _tmpCostPrice = _cursor.getString(_cursorIndexOfCostPrice)
                        }
                        val _tmpFreeDelivery: Boolean
                        val _tmp_15: Int
                        _tmp_15 = _cursor.getInt(_cursorIndexOfFreeDelivery)
                        _tmpFreeDelivery = _tmp_15 != 0
                        val _tmpSoldout: Boolean
                        val _tmp_16: Int
                        _tmp_16 = _cursor.getInt(_cursorIndexOfSoldout)
                        _tmpSoldout = _tmp_16 != 0
                        val _tmpReviewScore: Float
                        // A NULL reviewScore reads as 0.0 through getFloat.
                        _tmpReviewScore = _cursor.getFloat(_cursorIndexOfReviewScore)
                        val _tmpReviewCount: Int
                        _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount)
                        val _tmpIntroduction: String?
                        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
                            _tmpIntroduction = null
                        } else {
                            _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction)
                        }
                        val _tmpStartAt: Long
                        _tmpStartAt = _cursor.getLong(_cursorIndexOfStartAt)
                        val _tmpEndAt: Long
                        _tmpEndAt = _cursor.getLong(_cursorIndexOfEndAt)
                        val _tmpCouponPrice: String?
                        if (_cursor.isNull(_cursorIndexOfCouponPrice)) {
                            _tmpCouponPrice = null
                        } else {
                            _tmpCouponPrice = _cursor.getString(_cursorIndexOfCouponPrice)
                        }
                        // productReviewSeq is the one product number kept nullable, so its NULL
                        // stays distinct from 0.
                        val _tmpProductReviewSeq: Long?
                        if (_cursor.isNull(_cursorIndexOfProductReviewSeq)) {
                            _tmpProductReviewSeq = null
                        } else {
                            _tmpProductReviewSeq = _cursor.getLong(_cursorIndexOfProductReviewSeq)
                        }
                        val _tmpProductReview: String?
                        if (_cursor.isNull(_cursorIndexOfProductReview)) {
                            _tmpProductReview = null
                        } else {
                            _tmpProductReview = _cursor.getString(_cursorIndexOfProductReview)
                        }
                        val _tmpProductUserName: String?
                        if (_cursor.isNull(_cursorIndexOfProductUserName)) {
                            _tmpProductUserName = null
                        } else {
                            _tmpProductUserName = _cursor.getString(_cursorIndexOfProductUserName)
                        }
                        val _tmpLiveSellingEndAt: Long
                        _tmpLiveSellingEndAt = _cursor.getLong(_cursorIndexOfLiveSellingEndAt)
                        val _tmpIsFlash: Boolean
                        val _tmp_17: Int
                        _tmp_17 = _cursor.getInt(_cursorIndexOfIsFlash)
                        _tmpIsFlash = _tmp_17 != 0
                        val _tmpSalesCountText: String?
                        if (_cursor.isNull(_cursorIndexOfSalesCountText)) {
                            _tmpSalesCountText = null
                        } else {
                            _tmpSalesCountText = _cursor.getString(_cursorIndexOfSalesCountText)
                        }
                        val _tmpCouponInfo: String?
                        if (_cursor.isNull(_cursorIndexOfCouponInfo)) {
                            _tmpCouponInfo = null
                        } else {
                            _tmpCouponInfo = _cursor.getString(_cursorIndexOfCouponInfo)
                        }
                        val _tmpProductProfileUrl: String?
                        if (_cursor.isNull(_cursorIndexOfProductProfileUrl)) {
                            _tmpProductProfileUrl = null
                        } else {
                            _tmpProductProfileUrl = _cursor.getString(_cursorIndexOfProductProfileUrl)
                        }
                        val _tmpProductUserId: String?
                        if (_cursor.isNull(_cursorIndexOfProductUserId)) {
                            _tmpProductUserId = null
                        } else {
                            _tmpProductUserId = _cursor.getString(_cursorIndexOfProductUserId)
                        }
                        _tmpProduct_1 = ProductEntryEntity(_tmpProductEntryEntryId, _tmpProductId, _tmpName, _tmpProductImageUrl, _tmpPrice, _tmpDiscountRate, _tmpLivePrice, _tmpProductLive, _tmpCostPrice, _tmpFreeDelivery, _tmpSoldout, _tmpReviewScore, _tmpReviewCount, _tmpIntroduction, _tmpStartAt, _tmpEndAt, _tmpCouponPrice, _tmpProductReviewSeq, _tmpProductReview, _tmpProductUserName, _tmpLiveSellingEndAt, _tmpIsFlash, _tmpSalesCountText, _tmpCouponInfo, _tmpProductProfileUrl, _tmpProductUserId)
                        _tmpProduct = _tmpProduct_1
                    }
                    _item_1 = ContentAndUserEntryView(_tmpEntry, _tmpContent, _tmpUser, _tmpFollowing, _tmpBlocking, _tmpProduct)
                    // put replaces the null placeholder for this key, and the caller reads the
                    // result back from the same map.
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }
}
