/*
 * Reads and writes entry rows in a Room database and rebuilds them into view objects grouped by
 * entry list. Observe methods bind an entryListId into a one-argument query and pass it, with a
 * set of view names, to a Flowable or Flow factory; find methods run their query at once and read
 * the cursor into a list. The load methods take a LongSparseArray keyed by id, split it into
 * batches of at most 999 keys, and run one IN (...) query per batch. They either append views to
 * the list already stored under each key or put one view back under the key. Several loaders first
 * walk their cursor to collect entryIds, load child views keyed by those ids, rewind, and then
 * build each row with its children, so a parent's entryId becomes the key of its child query.
 */
package app.data.dao

import androidx.room.RoomDatabase.Companion.MAX_BIND_PARAMETER_CNT
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import co.dalleno.common.type.GameType
import show.grip.data.database.entities.CoreLiveEntryEntity
import show.grip.data.database.entities.FollowingStoryEntryEntity
import show.grip.data.database.views.CoreLiveEntryView
import show.grip.data.database.views.FollowingStoryEntryView
import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.query as queryDatabase
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import app.json.GripGson
import io.reactivex.rxjava3.core.Flowable
import app.cache.convert.AttributeConverters
import co.dalleno.common.type.BannerType
import co.dalleno.common.type.UserType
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
import show.grip.data.database.entities.GripperEntryEntity
import show.grip.data.database.entities.MediaEntryEntity
import show.grip.data.database.entities.MediaTabEntryEntity
import show.grip.data.database.entities.MenuEntryEntity
import show.grip.data.database.entities.WelveNorEntryEntity
import show.grip.data.database.entities.PriceFilterEntryEntity
import show.grip.data.database.entities.RecommendChannelMenuAttribute
import show.grip.data.database.model.MediaEntryRelation
import show.grip.data.database.model.MediaTabEntryRelation
import show.grip.data.database.model.PriceFilterEntryRelation
import show.grip.data.database.views.GripperEntryView
import show.grip.data.database.views.MediaEntryView
import show.grip.data.database.views.MediaTabEntryView
import show.grip.data.database.views.MenuEntryView
import show.grip.data.database.views.WelveNorEntryView
import show.grip.data.database.views.PriceFilterEntryView
import show.grip.data.database.views.ProductEntryView
import show.grip.data.database.views.ShortsCurationEntryView
import show.grip.domain.model.MenuType
import app.model7.PromotionType
import show.grip.data.database.entities.ProductCategoryEntryEntity
import show.grip.data.database.entities.ProductTagEntryEntity
import show.grip.data.database.entities.PromotionEntryEntity
import show.grip.data.database.entities.PromotionImageAttribute
import show.grip.data.database.model.PromotionEntryRelation
import show.grip.data.database.views.ProductCategoryEntryView
import show.grip.data.database.views.ProductTagEntryView
import show.grip.data.database.views.PromotionEntryView
import androidx.room.SharedSQLiteStatement
import app.model7.CommentType
import show.grip.data.database.entities.RankingEntryEntity
import show.grip.data.database.entities.RankingTabEntryEntity
import show.grip.data.database.entities.RecommendUserEntryEntity
import show.grip.data.database.entities.ReplyEntryEntity
import show.grip.data.database.entities.ShortsCurationEntryEntity
import show.grip.data.database.model.RankingEntryRelation
import show.grip.data.database.model.RankingTabEntryRelation
import show.grip.data.database.views.RankingEntryView
import show.grip.data.database.views.RankingTabEntryView
import show.grip.data.database.views.RecommendUserEntryView
import show.grip.data.database.views.ReplyEntryView
import show.grip.domain.model.DiscoverRankingType
import show.grip.domain.model.RecommendUserDisplayType
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as queryDatabase
import androidx.room.util.recursiveFetchLongSparseArray
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import show.grip.data.database.entities.CommentEntryEntity
import show.grip.data.database.entities.TopicEntryEntity
import show.grip.data.database.entities.WelriViaEntryEntity
import show.grip.data.database.model.TopicEntryRelation
import show.grip.data.database.views.ContentEntryView
import show.grip.data.database.views.TopicEntryView
import show.grip.data.database.views.UserEntryView
import show.grip.data.database.views.WelriViaEntryView
import show.grip.domain.model.TopicBackgroundType
import show.grip.domain.model.TopicItemType
import show.grip.data.database.model.CommentEntryViewWithRelation
import show.grip.data.database.views.CardEntryView
import show.grip.data.database.model.CardEntryViewWithRelation
import show.grip.data.database.views.CommentEntryView
import show.grip.data.database.views.ContentCategoryEntryView

// Room DAO for entry lists: observed entry queries, the insert of a single entry, and the
// loaders that fill banner and content-and-user entries from cursors in chunks of up to 999 keys.
class EntryListDaoImpl(
    database: InMemoryDatabase,
) : CommentEntryDao2() {
    /**
     * Holds the same AttributeConverters object as the converters field declared further down.
     * loadContentAndUserEntries reads through this field, while most other loaders go through
     * converters; either name reaches the same conversions from stored integers and JSON to domain
     * types.
     */
    @JvmField val __converters: AttributeConverters = AttributeConverters

    /**
     * Typed as the RoomDatabase base class although the constructor receives an InMemoryDatabase.
     * Every query, transaction and shared statement in the class goes through this one reference.
     * It has no initializer and gets its value in the init block, so any property whose
     * initializer reads it must be declared below that block.
     */
    @JvmField val database: RoomDatabase

    /**
     * Insert adapter created in the init block against the same database. insertEntry is its only
     * caller here, and it always calls it inside its own explicit transaction so the write commits
     * or rolls back as a unit.
     */
    val __entryAdapter: EntityInsertAdapter3

    /**
     * Kotlin runs property initializers and init blocks in text order. Assigning database here,
     * before the prepared-statement properties declared later in the class, is what lets those
     * initializers pass a ready database; moving them above this block would leave them reading an
     * unassigned value.
     */
    init {
        this.database = database
        this.__entryAdapter = EntityInsertAdapter3(database, 1)
    }

    /**
     * Binds entryListId as the only argument and hands the statement to ScheduleEntryViewQuery,
     * passing only ScheduleEntryView as the watched name and false as the flag, like the other
     * single-view observers here.
     */
    override fun observeScheduleEntries(entryListId: Long): Flowable<*> {
        val _sql: String = "SELECT * FROM ScheduleEntryView WHERE entryListId = ?"
        // acquire takes the SQL text and the number of arguments; 1 matches the single ? in the
        // WHERE clause, and SQLite argument positions start at 1, so the bind below uses position
        // 1.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindLong(1, entryListId)
        val _tableNames: Array<String> = arrayOf("ScheduleEntryView")
        return createFlowable(database, false, _tableNames, ScheduleEntryViewQuery(this, _statement))
    }

    /**
     * Queries StoreEntryView but passes six view names instead of one, together with true where
     * the single-view observers pass false. MultiQueryCallable receives the same bound statement
     * and the extra constructor value 1.
     */
    override fun observeStoreEntries(entryListId: Long): Flowable<*> {
        val _sql: String = "SELECT * FROM StoreEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindLong(1, entryListId)
        val _tableNames: Array<String> = arrayOf("ProductEntryView", "BannerEntryView", "TopicEntryView", "ProductTagEntryView",
                "PriceFilterEntryView", "StoreEntryView")
        // The six names are the product, banner, topic, product tag and price filter views plus
        // StoreEntryView itself; a change to the name list here is how the set of watched views is
        // widened or narrowed.
        return createFlowable(database, true, _tableNames, MultiQueryCallable(this, _statement, 1))
    }

    /**
     * Same shape as observeScheduleEntries: one bound entryListId, one watched view, false as the
     * flag, and a dedicated query class that receives this DAO and the statement.
     */
    override fun observeThemeEntries(entryListId: Long): Flowable<*> {
        val _sql: String = "SELECT * FROM ThemeEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindLong(1, entryListId)
        val _tableNames: Array<String> = arrayOf("ThemeEntryView")
        return createFlowable(database, false, _tableNames, ThemeEntryViewQuery(this, _statement))
    }

    /**
     * Reads UserEntryView rows for the list through CursorListCallable, built with the DAO, the
     * statement and the value 0; only UserEntryView is passed as a watched name.
     */
    override fun observeUserEntries(entryListId: Long): Flowable<*> {
        val _sql: String = "SELECT * FROM UserEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindLong(1, entryListId)
        val _tableNames: Array<String> = arrayOf("UserEntryView")
        return createFlowable(database, false, _tableNames, CursorListCallable(this, _statement, 0))
    }

    /**
     * Runs the same SQL as observeUserEntries, but watches ContentAndUserEntryView as well and
     * passes true. EntryViewWithRelationCallable receives the DAO, so it can reach the load
     * methods below for related rows.
     */
    override fun observeUserEntriesWithContent(entryListId: Long): Flowable<*> {
        val _sql: String = "SELECT * FROM UserEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindLong(1, entryListId)
        val _tableNames: Array<String> = arrayOf("ContentAndUserEntryView", "UserEntryView")
        return createFlowable(database, true, _tableNames, EntryViewWithRelationCallable(this, _statement))
    }

    /**
     * Inserts one Entry in a transaction of its own. setTransactionSuccessful runs only after
     * insertAndReturnId returns, so if the insert throws, endTransaction in the finally block
     * rolls it back and the exception reaches the caller. On success the return inside try still
     * passes through finally, so the id is handed back only after the commit.
     */
    override fun insertEntry(entry: Entry): Long {
        // Room throws here when the call happens inside a suspending transaction, where a blocking
        // write on the current thread is not allowed.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val _result: Long = __entryAdapter.insertAndReturnId(entry)
            database.setTransactionSuccessful()
            return _result
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Fills the banner lists already stored in _map, keyed by entryListId: each BannerEntryView
     * row is appended to the list under its entryListId, in cursor order. Keys with no rows keep
     * their lists unchanged. loadTopicEntries calls it with topic entryIds as keys, so a topic's
     * banners are the rows whose entryListId equals the topic entry's entryId.
     */
    fun loadBannerEntries(
        _map: LongSparseArray<ArrayList<BannerEntryView>>,
    ) {
        // An empty map would produce a query with no placeholders, so the method returns before
        // building any SQL and leaves the map as it is.
        if (_map.isEmpty()) {
            return
        }
        // More keys than Room's bind limit of 999 are copied into batches, and this method calls
        // itself on each. The values copied are the caller's own list objects, so rows appended
        // during a batch land in _map without copying anything back. With 2,100 keys the batches
        // hold 999, 999 and 102 keys.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            var _tmpInnerMap: LongSparseArray<ArrayList<BannerEntryView>> = LongSparseArray(RoomDatabase.MAX_BIND_PARAMETER_CNT)
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            val _limit: Int = _map.size()
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    // A full batch is loaded at once and a fresh map started; reusing the old one
                    // would send its 999 keys again with the next batch and push the next query
                    // over the limit.
                    loadBannerEntries(_tmpInnerMap)
                    _tmpInnerMap = LongSparseArray(RoomDatabase.MAX_BIND_PARAMETER_CNT)
                    _tmpIndex = 0
                }
            }
            // Loads the last partial batch. With exactly 1,998 keys the counter is 0 here, so no
            // empty third query runs.
            if (_tmpIndex > 0) {
                loadBannerEntries(_tmpInnerMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The column order of this SELECT fixes the positional reads 0 to 9 below; adding or
        // moving a column means moving those index constants with it.
        _stringBuilder.append("SELECT `entryListId`,`entryId`,`bannerEntryEntryId`,`bannerId`,`bannerScheme`,`bannerImageUrl`,`bannerVideoUrl`,`bannerType`,`width`,`height` FROM `BannerEntryView` WHERE `entryListId` IN (")
        val _inputSize: Int = _map.size()
        // appendPlaceholders writes one ? per key separated by commas, so three keys give IN
        // (?,?,?) once the closing parenthesis is added.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The statement is sized to exactly one argument per key, and the loop binds the keys in
        // map order at positions 1 through _inputSize.
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (_i in 0..<_map.size()) {
            val _item: Long = _map.keyAt(_i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        // Passes false like the other loaders that read their cursor once from front to back,
        // without rewinding it.
        val _cursor: Cursor = queryDatabase(database, _stmt, false)
        try {
            // getColumnIndex yields -1 instead of throwing when the column is missing. The loader
            // then returns with every list untouched, and the finally block still closes the
            // cursor.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "entryListId")
            if (_itemKeyIndex == -1) {
                return
            }
            // Only the key column is looked up by name; the other positions are fixed and must
            // match the SELECT list built above.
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
                // The row's entryListId selects the list to append to. The query bound exactly the
                // map's keys, so each returned row belongs to one of them; a key may still end up
                // with no rows and keep an empty list.
                val _item_1: ArrayList<BannerEntryView>? = _map.get(_tmpKey)
                if (_item_1 != null) {
                    val _tmpBanner: BannerEntryView
                    val _tmpEntryListId: Long
                    _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId)
                    // Entry takes only the entryListId in its constructor, and the entryId is set
                    // on it afterwards from column 1.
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
                    // The banner type is stored as an integer code and turned back into a
                    // BannerType through the companion's fromCode.
                    _tmpBannerType = BannerType.Companion.fromCode(_tmp)
                    val _tmpWidth: Int
                    _tmpWidth = _cursor.getInt(_cursorIndexOfWidth)
                    val _tmpHeight: Int
                    _tmpHeight = _cursor.getInt(_cursorIndexOfHeight)
                    // bannerId and bannerImageUrl are passed with !!, so a NULL in either throws
                    // NullPointerException. The exception leaves the method after the cursor is
                    // closed, and the lists keep only the rows added before it. Scheme and video
                    // URL may stay null.
                    val _tmpBannerEntry: BannerEntryEntity = BannerEntryEntity(_tmpEntryEntryId, _tmpBannerId!!, _tmpBannerScheme, _tmpBannerImageUrl!!, _tmpBannerVideoUrl, _tmpBannerType, _tmpWidth, _tmpHeight)
                    _tmpBanner = BannerEntryView(_tmpEntry, _tmpBannerEntry)
                    _item_1.add(_tmpBanner)
                }
            }
        } finally {
            // Runs on every path, including the early return when the key column is missing and
            // any exception thrown while building a row.
            _cursor.close()
        }
    }

    /**
     * Appends ContentAndUserEntryView rows to per-entryListId lists. It reads the same 62 columns
     * in the same order as loadContentAndUserEntries, which instead keys by contentEntryEntryId
     * and stores one view per key. loadRankingEntries calls this with ranking entryIds as keys, so
     * those rankings get the content rows whose entryListId equals their entryId.
     */
    fun loadContentAndUserEntries2(
        map: LongSparseArray<ArrayList<ContentAndUserEntryView>>
    ) {
        if (map.isEmpty()) {
            return
        }
        // A statement binds at most 999 parameters, so larger maps are loaded in chunks.
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            // Each batch holds the caller's own lists by reference, so nothing has to be copied
            // back into map after a batch is loaded.
            var tmpMap = LongSparseArray<ArrayList<ContentAndUserEntryView>>(
                MAX_BIND_PARAMETER_CNT
            )
            var count = 0
            for (i in 0 until map.size()) {
                tmpMap.put(map.keyAt(i), map.valueAt(i))
                // The pre-increment is compared after counting, so the 999th key triggers a load.
                // With 1,000 keys one batch of 999 runs inside the loop and the single remaining
                // key runs after it.
                if (++count == MAX_BIND_PARAMETER_CNT) {
                    loadContentAndUserEntries2(tmpMap)
                    tmpMap = LongSparseArray(MAX_BIND_PARAMETER_CNT)
                    count = 0
                }
            }
            if (count > 0) {
                loadContentAndUserEntries2(tmpMap)
            }
            return
        }
        // The SELECT is assembled over several appends but must keep its 62 columns in the order
        // that the numeric reads below assume.
        val _sb = newStringBuilder()
        _sb.append("SELECT ")
        _sb.append("`entryListId`,`entryId`,`contentEntryEntryId`,`contentId`,`contentType`,`contentEntryTitle`,`contentEntryCoverUrl`,`overlayUrl`,`viewCount`,`likeCount`,`createdAt`,`videoUrl`,`duration`,`highlightDuration`,`highlight`,`productCount`,`label`,`dateStr`,`published`,`punished`,`resourceState`,`eventType`,`userEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`live`,`newMark`,`userType`,`monthlySeller`,`categoryName`,`sellerGradeType`,`followingUserId`,`livePush`,`blockingUserId`,`productEntryEntryId`,`productId`,`name`,`productImageUrl`,`price`,`discountRate`,`livePrice`,`productLive`,`costPrice`,`freeDelivery`,`soldout`,`reviewScore`,`reviewCount`,`introduction`,`startAt`,`endAt`,`couponPrice`,`productReviewSeq`,`productReview`,`productUserName`,`liveSellingEndAt`,`isFlash`,`salesCountText`,`couponInfo`,`productProfileUrl`,`productUserId`")
        _sb.append(" FROM `ContentAndUserEntryView` WHERE `entryListId` IN (")
        val _inputSize: Int = map.size()
        appendPlaceholders(_sb, _inputSize)
        _sb.append(")")
        // The + 0 marks that the query has no arguments besides the keys, so the argument count
        // equals the number of placeholders.
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sb.toString(), _inputSize + 0)
        var _argIndex = 1
        for (i in 0 until map.size()) {
            val _item = map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        // query is the same Room helper imported elsewhere under the name queryDatabase; false
        // matches the single pass over this cursor.
        val _cursor = query(database, _stmt, false)
        try {
            val _cursorIndexOfEntryListId = getColumnIndex(_cursor, "entryListId")
            // A missing entryListId column ends the load with the lists unchanged; the finally
            // block closes the cursor.
            if (_cursorIndexOfEntryListId == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val tmpKey = _cursor.getLong(_cursorIndexOfEntryListId)
                val _tmpRelation = map.get(tmpKey)
                if (_tmpRelation != null) {
                    // Positions in each row: 0 and 1 build the Entry, 2 to 21 the content entity,
                    // 22 to 32 the user entity, 33 and 34 the follow, 35 the block, and 36 to 61
                    // the product.
                    val _tmpEntry: Entry
                    var _tmpEntry_entryListId: Long
                    _tmpEntry_entryListId = _cursor.getLong(0)
                    _tmpEntry = Entry(_tmpEntry_entryListId)
                    _tmpEntry.entryId = _cursor.getLong(1)
                    val _tmpContentEntry: ContentEntryEntity
                    val _tmpContentEntry_entryId: Long
                    _tmpContentEntry_entryId = _cursor.getLong(2)
                    val _tmpContentEntry_contentId: String?
                    if (_cursor.isNull(3)) {
                        _tmpContentEntry_contentId = null
                    } else {
                        _tmpContentEntry_contentId = _cursor.getString(3)
                    }
                    val _tmp: Int?
                    if (_cursor.isNull(4)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getInt(4)
                    }
                    // The converter receives null for a NULL column. When it yields no
                    // ContentType, the row throws IllegalStateException with the message below
                    // instead of building an entity without a type, and the whole load stops.
                    val _tmpContentEntry_contentType: ContentType =
                        converters.toContentType(_tmp)
                            ?: throw IllegalStateException("Expected non-null show.grip.domain.model.ContentType, but it was null.")
                    val _tmpContentEntry_title: String?
                    if (_cursor.isNull(5)) {
                        _tmpContentEntry_title = null
                    } else {
                        _tmpContentEntry_title = _cursor.getString(5)
                    }
                    val _tmpContentEntry_coverImageUrl: String?
                    if (_cursor.isNull(6)) {
                        _tmpContentEntry_coverImageUrl = null
                    } else {
                        _tmpContentEntry_coverImageUrl = _cursor.getString(6)
                    }
                    val _tmpContentEntry_overlayUrl: String?
                    if (_cursor.isNull(7)) {
                        _tmpContentEntry_overlayUrl = null
                    } else {
                        _tmpContentEntry_overlayUrl = _cursor.getString(7)
                    }
                    val _tmpContentEntry_viewCount: Long
                    _tmpContentEntry_viewCount = _cursor.getLong(8)
                    val _tmpContentEntry_likeCount: Long
                    _tmpContentEntry_likeCount = _cursor.getLong(9)
                    val _tmpContentEntry_createdAt: Long
                    _tmpContentEntry_createdAt = _cursor.getLong(10)
                    val _tmpContentEntry_videoUrl: String?
                    if (_cursor.isNull(11)) {
                        _tmpContentEntry_videoUrl = null
                    } else {
                        _tmpContentEntry_videoUrl = _cursor.getString(11)
                    }
                    val _tmpContentEntry_duration: Long
                    _tmpContentEntry_duration = _cursor.getLong(12)
                    val _tmpContentEntry_highlightDuration: Long
                    _tmpContentEntry_highlightDuration = _cursor.getLong(13)
                    val _tmpContentEntry_highlight: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(14)
                    // Booleans are stored as integers: 0 reads as false and any other value, such
                    // as 1 or 2, as true.
                    _tmpContentEntry_highlight = _tmp_1 != 0
                    val _tmpContentEntry_productCount: Long
                    _tmpContentEntry_productCount = _cursor.getLong(15)
                    val _tmpContentEntry_label: LabelAttribute?
                    val _tmp_2: String?
                    if (_cursor.isNull(16)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getString(16)
                    }
                    // The label column holds text that parseLabel turns into a LabelAttribute; a
                    // NULL column passes null to the converter, and the result is stored as the
                    // nullable label.
                    _tmpContentEntry_label = converters.parseLabel(_tmp_2)
                    val _tmpContentEntry_dateStr: String?
                    if (_cursor.isNull(17)) {
                        _tmpContentEntry_dateStr = null
                    } else {
                        _tmpContentEntry_dateStr = _cursor.getString(17)
                    }
                    val _tmpContentEntry_published: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _cursor.getInt(18)
                    _tmpContentEntry_published = _tmp_3 != 0
                    val _tmpContentEntry_punished: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _cursor.getInt(19)
                    _tmpContentEntry_punished = _tmp_4 != 0
                    val _tmpContentEntry_resourceState: ResourceState
                    val _tmp_5: Int?
                    if (_cursor.isNull(20)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _cursor.getInt(20)
                    }
                    // Same rule as the content type: no ResourceState from the converter means
                    // IllegalStateException and the end of the load.
                    _tmpContentEntry_resourceState = converters.toResourceState(_tmp_5)
                        ?: throw IllegalStateException("Expected non-null show.grip.domain.model.ResourceState, but it was null.")
                    val _tmpContentEntry_eventType: EventType
                    val _tmp_6: Int?
                    if (_cursor.isNull(21)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _cursor.getInt(21)
                    }
                    // The event type follows the same non-null rule as the content type and
                    // resource state above.
                    _tmpContentEntry_eventType = converters.toEventType(_tmp_6)
                        ?: throw IllegalStateException("Expected non-null show.grip.domain.model.EventType, but it was null.")
                    // contentId, title and cover URL are passed with !!, so a row missing any of
                    // them throws NullPointerException. Overlay, video URL, label and dateStr may
                    // be null.
                    _tmpContentEntry = ContentEntryEntity(
                        _tmpContentEntry_entryId, _tmpContentEntry_contentId!!,
                        _tmpContentEntry_contentType, _tmpContentEntry_title!!,
                        _tmpContentEntry_coverImageUrl!!, _tmpContentEntry_overlayUrl,
                        _tmpContentEntry_viewCount, _tmpContentEntry_likeCount,
                        _tmpContentEntry_createdAt, _tmpContentEntry_videoUrl,
                        _tmpContentEntry_duration, _tmpContentEntry_highlightDuration,
                        _tmpContentEntry_highlight, _tmpContentEntry_productCount,
                        _tmpContentEntry_label, _tmpContentEntry_dateStr,
                        _tmpContentEntry_published, _tmpContentEntry_punished,
                        _tmpContentEntry_resourceState, _tmpContentEntry_eventType
                    )
                    val _tmpUserEntry: UserEntryEntity
                    val _tmpUserEntry_entryId: Long
                    _tmpUserEntry_entryId = _cursor.getLong(22)
                    val _tmpUserEntry_userId: String?
                    if (_cursor.isNull(23)) {
                        _tmpUserEntry_userId = null
                    } else {
                        _tmpUserEntry_userId = _cursor.getString(23)
                    }
                    val _tmpUserEntry_userTag: String?
                    if (_cursor.isNull(24)) {
                        _tmpUserEntry_userTag = null
                    } else {
                        _tmpUserEntry_userTag = _cursor.getString(24)
                    }
                    val _tmpUserEntry_userName: String?
                    if (_cursor.isNull(25)) {
                        _tmpUserEntry_userName = null
                    } else {
                        _tmpUserEntry_userName = _cursor.getString(25)
                    }
                    val _tmpUserEntry_profileUrl: String?
                    if (_cursor.isNull(26)) {
                        _tmpUserEntry_profileUrl = null
                    } else {
                        _tmpUserEntry_profileUrl = _cursor.getString(26)
                    }
                    val _tmpUserEntry_live: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _cursor.getInt(27)
                    _tmpUserEntry_live = _tmp_7 != 0
                    val _tmpUserEntry_newMark: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _cursor.getInt(28)
                    _tmpUserEntry_newMark = _tmp_8 != 0
                    val _tmpUserEntry_userType: UserType
                    val _tmp_9: Int?
                    if (_cursor.isNull(29)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _cursor.getInt(29)
                    }
                    // UserType is required; a NULL code or one the converter does not map stops
                    // the load with IllegalStateException.
                    _tmpUserEntry_userType = converters.toUserType(_tmp_9)
                        ?: throw IllegalStateException("Expected non-null co.dalleno.common.type.UserType, but it was null.")
                    val _tmpUserEntry_monthlySeller: Boolean
                    val _tmp_10: Int
                    _tmp_10 = _cursor.getInt(30)
                    _tmpUserEntry_monthlySeller = _tmp_10 != 0
                    val _tmpUserEntry_sellerCategory: String?
                    if (_cursor.isNull(31)) {
                        _tmpUserEntry_sellerCategory = null
                    } else {
                        _tmpUserEntry_sellerCategory = _cursor.getString(31)
                    }
                    val _tmpUserEntry_sellerGradeType: SellerGradeType?
                    val _tmp_11: Int?
                    if (_cursor.isNull(32)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = _cursor.getInt(32)
                    }
                    // Seller grade stays nullable, so a NULL column or an unmapped code is stored
                    // as null without an error.
                    _tmpUserEntry_sellerGradeType = converters.toSellerGradeType(_tmp_11)
                    // userId and userName are required through !!; tag, profile URL and category
                    // name may be null.
                    _tmpUserEntry = UserEntryEntity(
                        _tmpUserEntry_entryId, _tmpUserEntry_userId!!,
                        _tmpUserEntry_userTag, _tmpUserEntry_userName!!,
                        _tmpUserEntry_profileUrl, _tmpUserEntry_live,
                        _tmpUserEntry_newMark, _tmpUserEntry_userType,
                        _tmpUserEntry_monthlySeller, _tmpUserEntry_sellerCategory,
                        _tmpUserEntry_sellerGradeType
                    )
                    // The follow is absent only when both followingUserId and livePush are NULL.
                    // If either is set an entity is built, and the user id must then be non-null
                    // because it is passed with !!.
                    val _tmpFollowingUserEntry: FollowingEntity?
                    if (_cursor.isNull(33) && _cursor.isNull(34)) {
                        _tmpFollowingUserEntry = null
                    } else {
                        val _tmpFollowingUserEntry_followingUserId: String?
                        if (_cursor.isNull(33)) {
                            _tmpFollowingUserEntry_followingUserId = null
                        } else {
                            _tmpFollowingUserEntry_followingUserId = _cursor.getString(33)
                        }
                        val _tmpFollowingUserEntry_livePush: Boolean
                        val _tmp_12: Int
                        _tmp_12 = _cursor.getInt(34)
                        _tmpFollowingUserEntry_livePush = _tmp_12 != 0
                        _tmpFollowingUserEntry = FollowingEntity(
                            _tmpFollowingUserEntry_followingUserId!!,
                            _tmpFollowingUserEntry_livePush
                        )
                    }
                    // Whether a block exists depends only on blockingUserId. The inner isNull
                    // repeats the outer test, so inside the else branch the id is always present.
                    val _tmpBlockingUserEntry: BlockingEntity?
                    if (_cursor.isNull(35)) {
                        _tmpBlockingUserEntry = null
                    } else {
                        val _tmpBlockingUserEntry_blockingUserId: String?
                        if (_cursor.isNull(35)) {
                            _tmpBlockingUserEntry_blockingUserId = null
                        } else {
                            _tmpBlockingUserEntry_blockingUserId = _cursor.getString(35)
                        }
                        _tmpBlockingUserEntry = BlockingEntity(
                            _tmpBlockingUserEntry_blockingUserId!!
                        )
                    }
                    // The product counts as absent only when all 26 product columns, 36 to 61, are
                    // NULL. A single non-NULL column builds a ProductEntryEntity, and then
                    // productId, name, image URL, price and cost price must all be present or !!
                    // throws.
                    val _tmpProductEntry: ProductEntryEntity?
                    if (_cursor.isNull(36) && _cursor.isNull(37) && _cursor.isNull(38)
                        && _cursor.isNull(39) && _cursor.isNull(40) && _cursor.isNull(41)
                        && _cursor.isNull(42) && _cursor.isNull(43) && _cursor.isNull(44)
                        && _cursor.isNull(45) && _cursor.isNull(46) && _cursor.isNull(47)
                        && _cursor.isNull(48) && _cursor.isNull(49) && _cursor.isNull(50)
                        && _cursor.isNull(51) && _cursor.isNull(52) && _cursor.isNull(53)
                        && _cursor.isNull(54) && _cursor.isNull(55) && _cursor.isNull(56)
                        && _cursor.isNull(57) && _cursor.isNull(58) && _cursor.isNull(59)
                        && _cursor.isNull(60) && _cursor.isNull(61)) {
                        _tmpProductEntry = null
                    } else {
                        val _tmpProductEntry_entryId: Long
                        _tmpProductEntry_entryId = _cursor.getLong(36)
                        val _tmpProductEntry_productId: String?
                        if (_cursor.isNull(37)) {
                            _tmpProductEntry_productId = null
                        } else {
                            _tmpProductEntry_productId = _cursor.getString(37)
                        }
                        val _tmpProductEntry_name: String?
                        if (_cursor.isNull(38)) {
                            _tmpProductEntry_name = null
                        } else {
                            _tmpProductEntry_name = _cursor.getString(38)
                        }
                        val _tmpProductEntry_imageUrl: String?
                        if (_cursor.isNull(39)) {
                            _tmpProductEntry_imageUrl = null
                        } else {
                            _tmpProductEntry_imageUrl = _cursor.getString(39)
                        }
                        val _tmpProductEntry_price: String?
                        if (_cursor.isNull(40)) {
                            _tmpProductEntry_price = null
                        } else {
                            _tmpProductEntry_price = _cursor.getString(40)
                        }
                        val _tmpProductEntry_discountRate: String?
                        if (_cursor.isNull(41)) {
                            _tmpProductEntry_discountRate = null
                        } else {
                            _tmpProductEntry_discountRate = _cursor.getString(41)
                        }
                        val _tmpProductEntry_livePrice: Boolean
                        val _tmp_13: Int
                        _tmp_13 = _cursor.getInt(42)
                        _tmpProductEntry_livePrice = _tmp_13 != 0
                        val _tmpProductEntry_live: Boolean
                        val _tmp_14: Int
                        _tmp_14 = _cursor.getInt(43)
                        _tmpProductEntry_live = _tmp_14 != 0
                        val _tmpProductEntry_costPrice: String?
                        if (_cursor.isNull(44)) {
                            _tmpProductEntry_costPrice = null
                        } else {
                            _tmpProductEntry_costPrice = _cursor.getString(44)
                        }
                        val _tmpProductEntry_freeDelivery: Boolean
                        val _tmp_15: Int
                        _tmp_15 = _cursor.getInt(45)
                        _tmpProductEntry_freeDelivery = _tmp_15 != 0
                        val _tmpProductEntry_soldout: Boolean
                        val _tmp_16: Int
                        _tmp_16 = _cursor.getInt(46)
                        _tmpProductEntry_soldout = _tmp_16 != 0
                        val _tmpProductEntry_reviewScore: Float
                        // The review score is read as a float; the count beside it is read as an
                        // int.
                        _tmpProductEntry_reviewScore = _cursor.getFloat(47)
                        val _tmpProductEntry_reviewCount: Int
                        _tmpProductEntry_reviewCount = _cursor.getInt(48)
                        val _tmpProductEntry_introduction: String?
                        if (_cursor.isNull(49)) {
                            _tmpProductEntry_introduction = null
                        } else {
                            _tmpProductEntry_introduction = _cursor.getString(49)
                        }
                        val _tmpProductEntry_startAt: Long
                        _tmpProductEntry_startAt = _cursor.getLong(50)
                        val _tmpProductEntry_endAt: Long
                        _tmpProductEntry_endAt = _cursor.getLong(51)
                        val _tmpProductEntry_couponPrice: String?
                        if (_cursor.isNull(52)) {
                            _tmpProductEntry_couponPrice = null
                        } else {
                            _tmpProductEntry_couponPrice = _cursor.getString(52)
                        }
                        // productReviewSeq is a nullable Long, so a NULL column stays null instead
                        // of reading as 0.
                        val _tmpProductEntry_productReviewSeq: Long?
                        if (_cursor.isNull(53)) {
                            _tmpProductEntry_productReviewSeq = null
                        } else {
                            _tmpProductEntry_productReviewSeq = _cursor.getLong(53)
                        }
                        val _tmpProductEntry_productReview: String?
                        if (_cursor.isNull(54)) {
                            _tmpProductEntry_productReview = null
                        } else {
                            _tmpProductEntry_productReview = _cursor.getString(54)
                        }
                        val _tmpProductEntry_productUserName: String?
                        if (_cursor.isNull(55)) {
                            _tmpProductEntry_productUserName = null
                        } else {
                            _tmpProductEntry_productUserName = _cursor.getString(55)
                        }
                        val _tmpProductEntry_liveSellingEndAt: Long
                        _tmpProductEntry_liveSellingEndAt = _cursor.getLong(56)
                        val _tmpProductEntry_isFlash: Boolean
                        val _tmp_17: Int
                        _tmp_17 = _cursor.getInt(57)
                        _tmpProductEntry_isFlash = _tmp_17 != 0
                        val _tmpProductEntry_salesCountText: String?
                        if (_cursor.isNull(58)) {
                            _tmpProductEntry_salesCountText = null
                        } else {
                            _tmpProductEntry_salesCountText = _cursor.getString(58)
                        }
                        val _tmpProductEntry_couponInfo: String?
                        if (_cursor.isNull(59)) {
                            _tmpProductEntry_couponInfo = null
                        } else {
                            _tmpProductEntry_couponInfo = _cursor.getString(59)
                        }
                        val _tmpProductEntry_productProfileUrl: String?
                        if (_cursor.isNull(60)) {
                            _tmpProductEntry_productProfileUrl = null
                        } else {
                            _tmpProductEntry_productProfileUrl = _cursor.getString(60)
                        }
                        val _tmpProductEntry_productUserId: String?
                        if (_cursor.isNull(61)) {
                            _tmpProductEntry_productUserId = null
                        } else {
                            _tmpProductEntry_productUserId = _cursor.getString(61)
                        }
                        _tmpProductEntry = ProductEntryEntity(
                            _tmpProductEntry_entryId,
                            _tmpProductEntry_productId!!,
                            _tmpProductEntry_name!!, _tmpProductEntry_imageUrl!!,
                            _tmpProductEntry_price!!, _tmpProductEntry_discountRate,
                            _tmpProductEntry_livePrice, _tmpProductEntry_live,
                            _tmpProductEntry_costPrice!!,
                            _tmpProductEntry_freeDelivery,
                            _tmpProductEntry_soldout,
                            _tmpProductEntry_reviewScore,
                            _tmpProductEntry_reviewCount,
                            _tmpProductEntry_introduction,
                            _tmpProductEntry_startAt, _tmpProductEntry_endAt,
                            _tmpProductEntry_couponPrice,
                            _tmpProductEntry_productReviewSeq,
                            _tmpProductEntry_productReview,
                            _tmpProductEntry_productUserName,
                            _tmpProductEntry_liveSellingEndAt,
                            _tmpProductEntry_isFlash,
                            _tmpProductEntry_salesCountText,
                            _tmpProductEntry_couponInfo,
                            _tmpProductEntry_productProfileUrl,
                            _tmpProductEntry_productUserId
                        )
                    }
                    // The assembled view is appended in cursor order, so several rows with the
                    // same entryListId give a list of several views.
                    val _item_1: ContentAndUserEntryView = ContentAndUserEntryView(
                        _tmpEntry, _tmpContentEntry, _tmpUserEntry,
                        _tmpFollowingUserEntry, _tmpBlockingUserEntry,
                        _tmpProductEntry
                    )
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // Closes the cursor whether the loop ends, returns early or throws.
            _cursor.close()
        }
    }

    /**
     * Appends CoreLiveEntryView rows to lists keyed by entryListId, batching above 999 keys like
     * the other list loaders. The game type is stored as text and mapped by name, unlike the
     * integer-coded enums read through converters.
     */
    fun loadCoreLiveEntries(map: LongSparseArray<ArrayList<CoreLiveEntryView>>) {
        if (map.isEmpty()) {
            return
        }
        // A statement binds at most 999 parameters, so larger maps are loaded in chunks.
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            // Batches share the caller's lists, so the recursive loads append straight into them.
            var tmpMap = LongSparseArray<ArrayList<CoreLiveEntryView>>(
                MAX_BIND_PARAMETER_CNT
            )
            var count = 0
            for (i in 0 until map.size()) {
                tmpMap.put(map.keyAt(i), map.valueAt(i))
                // With 2,000 keys two full batches of 999 load here and the last two keys after
                // the loop.
                if (++count == MAX_BIND_PARAMETER_CNT) {
                    loadCoreLiveEntries(tmpMap)
                    tmpMap = LongSparseArray(MAX_BIND_PARAMETER_CNT)
                    count = 0
                }
            }
            if (count > 0) {
                loadCoreLiveEntries(tmpMap)
            }
            return
        }
        val _sb = newStringBuilder()
        _sb.append("SELECT ")
        // Sixteen columns, positions 0 to 15, in the order the reads below use.
        _sb.append("`entryListId`,`entryId`,`coreLiveEntryEntryId`,`contentId`,`contentType`,`userName`,`userId`,`viewTitle`,`subTitle`,`currentEventMessage`,`welcomeMessage`,`coverUrl`,`videoUrl`,`viewCount`,`gameType`,`accUserCount`")
        _sb.append(" FROM `CoreLiveEntryView` WHERE `entryListId` IN (")
        val _inputSize: Int = map.size()
        appendPlaceholders(_sb, _inputSize)
        _sb.append(")")
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sb.toString(), _inputSize + 0)
        var _argIndex = 1
        for (i in 0 until map.size()) {
            val _item = map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        val _cursor = query(database, _stmt, false)
        try {
            val _cursorIndexOfEntryListId = getColumnIndex(_cursor, "entryListId")
            if (_cursorIndexOfEntryListId == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val tmpKey = _cursor.getLong(_cursorIndexOfEntryListId)
                val _tmpRelation = map.get(tmpKey)
                if (_tmpRelation != null) {
                    val _tmpEntry: Entry
                    var _tmpEntry_entryListId: Long
                    _tmpEntry_entryListId = _cursor.getLong(0)
                    _tmpEntry = Entry(_tmpEntry_entryListId)
                    _tmpEntry.entryId = _cursor.getLong(1)
                    val _tmpCoreLiveEntry: CoreLiveEntryEntity
                    val _tmpCoreLiveEntry_entryId: Long
                    _tmpCoreLiveEntry_entryId = _cursor.getLong(2)
                    val _tmpCoreLiveEntry_contentId: String?
                    if (_cursor.isNull(3)) {
                        _tmpCoreLiveEntry_contentId = null
                    } else {
                        _tmpCoreLiveEntry_contentId = _cursor.getString(3)
                    }
                    val _tmp: Int?
                    if (_cursor.isNull(4)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getInt(4)
                    }
                    // A NULL content type or one the converter does not map throws
                    // IllegalStateException and ends the load.
                    val _tmpCoreLiveEntry_contentType: ContentType =
                        converters.toContentType(_tmp)
                            ?: throw IllegalStateException("Expected non-null show.grip.domain.model.ContentType, but it was null.")
                    val _tmpCoreLiveEntry_streamerUserName: String?
                    if (_cursor.isNull(5)) {
                        _tmpCoreLiveEntry_streamerUserName = null
                    } else {
                        _tmpCoreLiveEntry_streamerUserName = _cursor.getString(5)
                    }
                    val _tmpCoreLiveEntry_userId: String?
                    if (_cursor.isNull(6)) {
                        _tmpCoreLiveEntry_userId = null
                    } else {
                        _tmpCoreLiveEntry_userId = _cursor.getString(6)
                    }
                    val _tmpCoreLiveEntry_viewTitle: String?
                    if (_cursor.isNull(7)) {
                        _tmpCoreLiveEntry_viewTitle = null
                    } else {
                        _tmpCoreLiveEntry_viewTitle = _cursor.getString(7)
                    }
                    val _tmpCoreLiveEntry_subTitle: String?
                    if (_cursor.isNull(8)) {
                        _tmpCoreLiveEntry_subTitle = null
                    } else {
                        _tmpCoreLiveEntry_subTitle = _cursor.getString(8)
                    }
                    val _tmpCoreLiveEntry_currentEventMessage: String?
                    if (_cursor.isNull(9)) {
                        _tmpCoreLiveEntry_currentEventMessage = null
                    } else {
                        _tmpCoreLiveEntry_currentEventMessage = _cursor.getString(9)
                    }
                    val _tmpCoreLiveEntry_welcomeMessage: String?
                    if (_cursor.isNull(10)) {
                        _tmpCoreLiveEntry_welcomeMessage = null
                    } else {
                        _tmpCoreLiveEntry_welcomeMessage = _cursor.getString(10)
                    }
                    val _tmpCoreLiveEntry_coverImageUrl: String?
                    if (_cursor.isNull(11)) {
                        _tmpCoreLiveEntry_coverImageUrl = null
                    } else {
                        _tmpCoreLiveEntry_coverImageUrl = _cursor.getString(11)
                    }
                    val _tmpCoreLiveEntry_videoUrl: String?
                    if (_cursor.isNull(12)) {
                        _tmpCoreLiveEntry_videoUrl = null
                    } else {
                        _tmpCoreLiveEntry_videoUrl = _cursor.getString(12)
                    }
                    val _tmpCoreLiveEntry_viewCount: Long
                    _tmpCoreLiveEntry_viewCount = _cursor.getLong(13)
                    val _tmpCoreLiveEntry_gameType: GameType?
                    val _tmp_1: String?
                    _tmp_1 = _cursor.getString(14)
                    // Text to enum by exact name: "DICE" becomes GameType.DICE. A value outside
                    // the seven names, or one in another letter case such as "dice", throws
                    // IllegalArgumentException and stops the whole load.
                    _tmpCoreLiveEntry_gameType = if (_tmp_1 == null) null else when (_tmp_1) {
                        "OX" -> GameType.OX
                        "DICE" -> GameType.DICE
                        "DRAW" -> GameType.DRAW
                        "AUCTION" -> GameType.AUCTION
                        "UNKNOWN" -> GameType.UNKNOWN
                        "HANDS_UP" -> GameType.HANDS_UP
                        "INITIAL_QUIZ" -> GameType.INITIAL_QUIZ
                        else -> throw IllegalArgumentException(
                            "Can't convert value to enum, unknown value: " + _tmp_1
                        )
                    }
                    val _tmpCoreLiveEntry_accUserCount: Long
                    _tmpCoreLiveEntry_accUserCount = _cursor.getLong(15)
                    // gameType is passed with !!, so a NULL game type that the mapping let through
                    // still throws here. viewTitle is the only text field allowed to be null; the
                    // other strings must be present.
                    _tmpCoreLiveEntry = CoreLiveEntryEntity(
                        _tmpCoreLiveEntry_entryId, _tmpCoreLiveEntry_contentId!!,
                        _tmpCoreLiveEntry_contentType,
                        _tmpCoreLiveEntry_streamerUserName!!,
                        _tmpCoreLiveEntry_userId!!, _tmpCoreLiveEntry_viewTitle,
                        _tmpCoreLiveEntry_subTitle!!,
                        _tmpCoreLiveEntry_currentEventMessage!!,
                        _tmpCoreLiveEntry_welcomeMessage!!,
                        _tmpCoreLiveEntry_coverImageUrl!!,
                        _tmpCoreLiveEntry_videoUrl!!, _tmpCoreLiveEntry_viewCount,
                        _tmpCoreLiveEntry_gameType!!, _tmpCoreLiveEntry_accUserCount
                    )
                    // Each view pairs the row's Entry with its live entity and goes into the list
                    // for its entryListId.
                    val _item_1: CoreLiveEntryView = CoreLiveEntryView(
                        _tmpEntry,
                        _tmpCoreLiveEntry
                    )
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Appends FollowingStoryEntryView rows to lists keyed by entryListId. Fifteen columns are read
     * by position: 0 and 1 for the Entry, 2 to 14 for the story entity.
     */
    fun loadFollowingStoryEntries(
        map: LongSparseArray<ArrayList<FollowingStoryEntryView>>
    ) {
        if (map.isEmpty()) {
            return
        }
        // A statement binds at most 999 parameters, so larger maps are loaded in chunks.
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            // Batches carry the caller's lists, so no copying back is needed after each recursive
            // call.
            var tmpMap = LongSparseArray<ArrayList<FollowingStoryEntryView>>(
                MAX_BIND_PARAMETER_CNT
            )
            var count = 0
            for (i in 0 until map.size()) {
                tmpMap.put(map.keyAt(i), map.valueAt(i))
                // Loads each full batch of 999 keys as soon as it is filled.
                if (++count == MAX_BIND_PARAMETER_CNT) {
                    loadFollowingStoryEntries(tmpMap)
                    tmpMap = LongSparseArray(MAX_BIND_PARAMETER_CNT)
                    count = 0
                }
            }
            if (count > 0) {
                loadFollowingStoryEntries(tmpMap)
            }
            return
        }
        val _sb = newStringBuilder()
        _sb.append("SELECT ")
        // The column order here must match the positional reads 0 to 14 below.
        _sb.append("`entryListId`,`entryId`,`followingStoryEntryEntryId`,`storyId`,`userId`,`userName`,`profileUrl`,`sellerGrade`,`live`,`description`,`imageUrl`,`likeCount`,`commentCount`,`like`,`createdAt`")
        _sb.append(" FROM `FollowingStoryEntryView` WHERE `entryListId` IN (")
        val _inputSize: Int = map.size()
        appendPlaceholders(_sb, _inputSize)
        _sb.append(")")
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sb.toString(), _inputSize + 0)
        var _argIndex = 1
        for (i in 0 until map.size()) {
            val _item = map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        val _cursor = query(database, _stmt, false)
        try {
            // Returns with the lists untouched when the key column is missing; the cursor is still
            // closed by the finally block.
            val _cursorIndexOfEntryListId = getColumnIndex(_cursor, "entryListId")
            if (_cursorIndexOfEntryListId == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val tmpKey = _cursor.getLong(_cursorIndexOfEntryListId)
                val _tmpRelation = map.get(tmpKey)
                if (_tmpRelation != null) {
                    val _tmpEntry: Entry
                    var _tmpEntry_entryListId: Long
                    _tmpEntry_entryListId = _cursor.getLong(0)
                    _tmpEntry = Entry(_tmpEntry_entryListId)
                    _tmpEntry.entryId = _cursor.getLong(1)
                    val _tmpStoryEntry: FollowingStoryEntryEntity
                    val _tmpStoryEntry_entryId: Long
                    _tmpStoryEntry_entryId = _cursor.getLong(2)
                    val _tmpStoryEntry_storyId: String?
                    if (_cursor.isNull(3)) {
                        _tmpStoryEntry_storyId = null
                    } else {
                        _tmpStoryEntry_storyId = _cursor.getString(3)
                    }
                    val _tmpStoryEntry_userId: String?
                    if (_cursor.isNull(4)) {
                        _tmpStoryEntry_userId = null
                    } else {
                        _tmpStoryEntry_userId = _cursor.getString(4)
                    }
                    val _tmpStoryEntry_userName: String?
                    if (_cursor.isNull(5)) {
                        _tmpStoryEntry_userName = null
                    } else {
                        _tmpStoryEntry_userName = _cursor.getString(5)
                    }
                    val _tmpStoryEntry_profileUrl: String?
                    if (_cursor.isNull(6)) {
                        _tmpStoryEntry_profileUrl = null
                    } else {
                        _tmpStoryEntry_profileUrl = _cursor.getString(6)
                    }
                    val _tmpStoryEntry_sellerGradeType: SellerGradeType?
                    val _tmp: Int?
                    if (_cursor.isNull(7)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getInt(7)
                    }
                    // sellerGrade is an optional integer code; a NULL column or unmapped code
                    // gives a null SellerGradeType without failing the row.
                    _tmpStoryEntry_sellerGradeType = converters.toSellerGradeType(_tmp)
                    val _tmpStoryEntry_live: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(8)
                    _tmpStoryEntry_live = _tmp_1 != 0
                    val _tmpStoryEntry_description: String?
                    if (_cursor.isNull(9)) {
                        _tmpStoryEntry_description = null
                    } else {
                        _tmpStoryEntry_description = _cursor.getString(9)
                    }
                    val _tmpStoryEntry_imageUrl: String?
                    if (_cursor.isNull(10)) {
                        _tmpStoryEntry_imageUrl = null
                    } else {
                        _tmpStoryEntry_imageUrl = _cursor.getString(10)
                    }
                    val _tmpStoryEntry_likeCount: Int
                    _tmpStoryEntry_likeCount = _cursor.getInt(11)
                    val _tmpStoryEntry_commentCount: Int
                    _tmpStoryEntry_commentCount = _cursor.getInt(12)
                    val _tmpStoryEntry_like: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _cursor.getInt(13)
                    // The like flag is stored as an integer, and any value other than 0 reads as
                    // true.
                    _tmpStoryEntry_like = _tmp_2 != 0
                    val _tmpStoryEntry_createdAt: Long
                    _tmpStoryEntry_createdAt = _cursor.getLong(14)
                    // storyId, userId, userName and description are passed with !!, so a row
                    // missing any of them throws NullPointerException; profile URL, seller grade
                    // and image URL may be null.
                    _tmpStoryEntry = FollowingStoryEntryEntity(
                        _tmpStoryEntry_entryId, _tmpStoryEntry_storyId!!,
                        _tmpStoryEntry_userId!!, _tmpStoryEntry_userName!!,
                        _tmpStoryEntry_profileUrl, _tmpStoryEntry_sellerGradeType,
                        _tmpStoryEntry_live, _tmpStoryEntry_description!!,
                        _tmpStoryEntry_imageUrl, _tmpStoryEntry_likeCount,
                        _tmpStoryEntry_commentCount, _tmpStoryEntry_like,
                        _tmpStoryEntry_createdAt
                    )
                    val _item_1: FollowingStoryEntryView = FollowingStoryEntryView(
                        _tmpEntry, _tmpStoryEntry
                    )
                    // Rows go into the list for their entryListId in cursor order.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Fills a map of one view per key, keyed by contentEntryEntryId rather than entryListId.
     * loadMediaEntries calls it with media entryIds, so a media entry's content is the
     * ContentAndUserEntryView whose contentEntryEntryId equals that entryId. A key with no row
     * keeps its existing value, usually null, and when several rows share a key the last one read
     * replaces the earlier ones.
     */
    fun loadContentAndUserEntries(
        _map: LongSparseArray<ContentAndUserEntryView?>,
    ) {
        if (_map.isEmpty()) {
            return
        }
        // Batches are built with null values and filled by the recursive call. Each batch is a
        // separate map, so putAll copies its results back into _map; without that step every row
        // loaded for a large input would be lost. With 1,500 keys, 999 are filled and copied
        // inside the loop and the other 501 after it.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            var _tmpInnerMap: LongSparseArray<ContentAndUserEntryView?> = LongSparseArray(RoomDatabase.MAX_BIND_PARAMETER_CNT)
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            val _limit: Int = _map.size()
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null)
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadContentAndUserEntries(_tmpInnerMap)
                    // Copies the filled views back under the same keys; keys with no row are
                    // copied back as null.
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
        // Same 62 columns and order as loadContentAndUserEntries2, but filtered on
        // contentEntryEntryId, so the bound keys are content entry ids.
        _stringBuilder.append("SELECT `entryListId`,`entryId`,`contentEntryEntryId`,`contentId`,`contentType`,`contentEntryTitle`,`contentEntryCoverUrl`,`overlayUrl`,`viewCount`,`likeCount`,`createdAt`,`videoUrl`,`duration`,`highlightDuration`,`highlight`,`productCount`,`label`,`dateStr`,`published`,`punished`,`resourceState`,`eventType`,`userEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`live`,`newMark`,`userType`,`monthlySeller`,`categoryName`,`sellerGradeType`,`followingUserId`,`livePush`,`blockingUserId`,`productEntryEntryId`,`productId`,`name`,`productImageUrl`,`price`,`discountRate`,`livePrice`,`productLive`,`costPrice`,`freeDelivery`,`soldout`,`reviewScore`,`reviewCount`,`introduction`,`startAt`,`endAt`,`couponPrice`,`productReviewSeq`,`productReview`,`productUserName`,`liveSellingEndAt`,`isFlash`,`salesCountText`,`couponInfo`,`productProfileUrl`,`productUserId` FROM `ContentAndUserEntryView` WHERE `contentEntryEntryId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // One argument per key, bound below at positions 1 through _inputSize in map order.
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (_i in 0..<_map.size()) {
            val _item: Long = _map.keyAt(_i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = queryDatabase(database, _stmt, false)
        try {
            // The key column is looked up by name; it is position 2 in the SELECT list, the
            // contentEntryEntryId rather than the entryListId.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "contentEntryEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            // Named constants for the fixed positions of the SELECT list above; moving a column in
            // the SQL means moving its constant too.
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
                // containsKey is used because the values start as null: get would return null both
                // for a key that was asked for and for one that was not.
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
                    // The converter receives null for a NULL column; a null result is turned into
                    // the IllegalStateException just below, so a row without a content type stops
                    // the load.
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
                    // Any nonzero integer reads as true for the highlight flag.
                    _tmpHighlight = _tmp_1 != 0
                    val _tmpProductCount: Long
                    _tmpProductCount = _cursor.getLong(_cursorIndexOfProductCount)
                    val _tmpLabel: LabelAttribute?
                    val _tmp_2: String?
                    if (_cursor.isNull(_cursorIndexOfLabel)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfLabel)
                    }
                    // parseLabel receives the stored text or null, and its result is kept as the
                    // nullable label.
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
                    // Resource state must convert to a value; null leads to the exception below.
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
                    // contentId, title and cover URL are required through !!; overlay, video URL,
                    // label and dateStr may be null.
                    _tmpContent = ContentEntryEntity(_tmpContentEntryEntryId, _tmpContentId!!, _tmpContentType, _tmpContentEntryTitle!!, _tmpContentEntryCoverUrl!!, _tmpOverlayUrl, _tmpViewCount, _tmpLikeCount, _tmpCreatedAt, _tmpVideoUrl, _tmpDuration, _tmpHighlightDuration, _tmpHighlight, _tmpProductCount, _tmpLabel, _tmpDateStr, _tmpPublished, _tmpPunished, _tmpResourceState, _tmpEventType)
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
                    // UserType must convert; a NULL or unmapped code throws IllegalStateException
                    // below.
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
                    _tmpSellerGradeType = __converters.toSellerGradeType(_tmp_11)
                    // userId and userName are required; tag, profile URL, category name and seller
                    // grade may be null.
                    _tmpUser = UserEntryEntity(_tmpUserEntryEntryId, _tmpUserId!!, _tmpUserTag, _tmpUserName!!, _tmpProfileUrl, _tmpLive, _tmpNewMark, _tmpUserType, _tmpMonthlySeller, _tmpCategoryName, _tmpSellerGradeType)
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
                        _tmpFollowing = FollowingEntity(_tmpFollowingUserId!!, _tmpLivePush)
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
                        _tmpBlocking = BlockingEntity(_tmpBlockingUserId!!)
                    }
                    val _tmpProduct: ProductEntryEntity?
                    if (_cursor.isNull(_cursorIndexOfProductEntryEntryId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfProductImageUrl) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfDiscountRate) && _cursor.isNull(_cursorIndexOfLivePrice) && _cursor.isNull(_cursorIndexOfProductLive) && _cursor.isNull(_cursorIndexOfCostPrice) && _cursor.isNull(_cursorIndexOfFreeDelivery) && _cursor.isNull(_cursorIndexOfSoldout) && _cursor.isNull(_cursorIndexOfReviewScore) && _cursor.isNull(_cursorIndexOfReviewCount) && _cursor.isNull(_cursorIndexOfIntroduction) && _cursor.isNull(_cursorIndexOfStartAt) && _cursor.isNull(_cursorIndexOfEndAt) && _cursor.isNull(_cursorIndexOfCouponPrice) && _cursor.isNull(_cursorIndexOfProductReviewSeq) && _cursor.isNull(_cursorIndexOfProductReview) && _cursor.isNull(_cursorIndexOfProductUserName) && _cursor.isNull(_cursorIndexOfLiveSellingEndAt) && _cursor.isNull(_cursorIndexOfIsFlash) && _cursor.isNull(_cursorIndexOfSalesCountText) && _cursor.isNull(_cursorIndexOfCouponInfo) && _cursor.isNull(_cursorIndexOfProductProfileUrl) && _cursor.isNull(_cursorIndexOfProductUserId)) {
                        _tmpProduct = null
                    } else {
                        val _tmpProduct_1: ProductEntryEntity
                        val _tmpProductEntryEntryId: Long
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
                        // The product entity takes 26 values in column order, nullable ones passed
                        // as read and required ones with !!.
                        _tmpProduct_1 = ProductEntryEntity(_tmpProductEntryEntryId, _tmpProductId!!, _tmpName!!, _tmpProductImageUrl!!, _tmpPrice!!, _tmpDiscountRate, _tmpLivePrice, _tmpProductLive, _tmpCostPrice!!, _tmpFreeDelivery, _tmpSoldout, _tmpReviewScore, _tmpReviewCount, _tmpIntroduction, _tmpStartAt, _tmpEndAt, _tmpCouponPrice, _tmpProductReviewSeq, _tmpProductReview, _tmpProductUserName, _tmpLiveSellingEndAt, _tmpIsFlash, _tmpSalesCountText, _tmpCouponInfo, _tmpProductProfileUrl, _tmpProductUserId)
                        _tmpProduct = _tmpProduct_1
                    }
                    _item_1 = ContentAndUserEntryView(_tmpEntry, _tmpContent, _tmpUser, _tmpFollowing, _tmpBlocking, _tmpProduct)
                    // Replaces the placeholder for this key; a later row with the same
                    // contentEntryEntryId would replace this one.
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            // Closes the cursor on every path out of the loader.
            _cursor.close()
        }
    }

    /**
     * Referenced by most loaders and find methods below. It is an ordinary property set during
     * construction, so it already holds the converters by the time any method can run, even though
     * it is declared after methods that use it.
     */
    @JvmField val converters: AttributeConverters = AttributeConverters

    /**
     * Appends GripperEntryView rows to lists keyed by entryListId. loadRankingEntries calls it
     * with ranking entryIds, so a ranking's grippers are the rows whose entryListId equals its
     * entryId. Fifteen columns are read by position, 0 and 1 for the Entry and 2 to 14 for the
     * entity.
     */
    fun loadGripperEntries(map: LongSparseArray<ArrayList<GripperEntryView>>) {
        if (map.isEmpty()) {
            return
        }
        // Keys are bound as query arguments, so large maps are loaded in batches of 999
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            // The batch holds the caller's lists by reference, so rows appended in the recursive
            // call are already in map.
            var batch = LongSparseArray<ArrayList<GripperEntryView>>(MAX_BIND_PARAMETER_CNT)
            val size = map.size()
            var index = 0
            var count = 0
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index))
                index++
                count++
                if (count == MAX_BIND_PARAMETER_CNT) {
                    // Each full batch is loaded at once and a new map started, so no query binds
                    // more than 999 keys.
                    loadGripperEntries(batch)
                    batch = LongSparseArray(MAX_BIND_PARAMETER_CNT)
                    count = 0
                }
            }
            // Loads the remainder; with 1,000 keys that is the single key left after the first
            // full batch.
            if (count > 0) {
                loadGripperEntries(batch)
            }
            return
        }
        val builder: StringBuilder = StringBuilder("SELECT `entryListId`,`entryId`,`gripperEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`monthlySeller`,`live`,`followerCount`,`categoryName`,`sellerGrade`,`benefit`,`rank`,`change` FROM `GripperEntryView` WHERE `entryListId` IN (")
        // also appends the placeholders and the closing parenthesis while keeping the size as
        // argCount, so the declared argument count equals the number of ? written.
        val argCount: Int = map.size().also { appendPlaceholders(builder, it); builder.append(")") }
        val sql: String = builder.toString()
        val query: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(sql, argCount)
        var argIndex = 1
        for (keyIndex in 0 until map.size()) {
            // run binds the key and then yields argIndex + 1, so argIndex moves 1, 2, 3 in step
            // with keyIndex 0, 1, 2.
            argIndex = query.run { bindLong(argIndex, map.keyAt(keyIndex)); argIndex + 1 }
        }
        // false matches the single pass over this cursor.
        val cursor: Cursor = queryDatabase(database, query, false)
        try {
            val keyColumn: Int = getColumnIndex(cursor, "entryListId")
            // A missing key column ends the load with the lists unchanged.
            if (keyColumn == -1) {
                return
            }
            while (cursor.moveToNext()) {
                // The list is chosen by the row's entryListId; keys with no rows keep their lists
                // as they were.
                val list: ArrayList<GripperEntryView>? = map.get(cursor.getLong(keyColumn))
                if (list != null) {
                    val entryListId = cursor.getLong(0)
                    val entry = Entry(entryListId)
                    entry.entryId = cursor.getLong(1)
                    val gripperEntryId = cursor.getLong(2)
                    val userId = if (cursor.isNull(3)) null else cursor.getString(3)
                    val userTag = if (cursor.isNull(4)) null else cursor.getString(4)
                    val userName = if (cursor.isNull(5)) null else cursor.getString(5)
                    val profileUrl = if (cursor.isNull(6)) null else cursor.getString(6)
                    val monthlySeller = cursor.getInt(7) != 0
                    val live = cursor.getInt(8) != 0
                    val followerCount = cursor.getInt(9)
                    val categoryName = if (cursor.isNull(10)) null else cursor.getString(10)
                    // The seller grade code may be NULL and is passed as null to the converter,
                    // whose nullable result is kept.
                    val sellerGradeValue: Int? = if (cursor.isNull(11)) null else cursor.getInt(11)
                    val sellerGrade: SellerGradeType? = converters.toSellerGradeType(sellerGradeValue)
                    val benefit = if (cursor.isNull(12)) null else cursor.getString(12)
                    // rank and change are nullable integers, read only when the column is not
                    // NULL.
                    val rank: Int? = if (cursor.isNull(13)) null else cursor.getInt(13)
                    val change: Int? = if (cursor.isNull(14)) null else cursor.getInt(14)
                    // userId, userTag and userName are required through !!; profile URL, category,
                    // seller grade, benefit, rank and change may be null.
                    val entity = GripperEntryEntity(gripperEntryId, userId!!, userTag!!, userName!!, profileUrl,
                            monthlySeller, live, followerCount, categoryName, sellerGrade, benefit, rank, change)
                    list.add(GripperEntryView(entry, entity))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Builds MediaEntryRelation rows for lists keyed by entryListId. Each relation carries the
     * media view plus the content-and-user view and the shorts curation view whose ids equal the
     * media entry's entryId, and either child may be null when nothing matches.
     * loadMediaTabEntries and loadPromotionEntryRelations call this with their own entryIds as
     * keys.
     */
    fun loadMediaEntries(map: LongSparseArray<ArrayList<MediaEntryRelation>>) {
        if (map.isEmpty()) {
            return
        }
        // Batches pass the caller's lists through, so the relations built in each recursive call
        // are appended straight into map.
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            var batch = LongSparseArray<ArrayList<MediaEntryRelation>>(MAX_BIND_PARAMETER_CNT)
            val size = map.size()
            var index = 0
            var count = 0
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index))
                index++
                count++
                if (count == MAX_BIND_PARAMETER_CNT) {
                    loadMediaEntries(batch)
                    batch = LongSparseArray(MAX_BIND_PARAMETER_CNT)
                    count = 0
                }
            }
            if (count > 0) {
                loadMediaEntries(batch)
            }
            return
        }
        // Six columns: 0 and 1 for the Entry, 2 for the media entry id, then couponInfo, mediaType
        // and mediaSubInfo.
        val builder: StringBuilder = StringBuilder("SELECT `entryListId`,`entryId`,`mediaEntryEntityId`,`couponInfo`,`mediaType`,`mediaSubInfo` FROM `MediaEntryView` WHERE `entryListId` IN (")
        val argCount: Int = map.size().also { appendPlaceholders(builder, it); builder.append(")") }
        val sql: String = builder.toString()
        val query: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(sql, argCount)
        var argIndex = 1
        for (keyIndex in 0 until map.size()) {
            argIndex = query.run { bindLong(argIndex, map.keyAt(keyIndex)); argIndex + 1 }
        }
        // true here, as in the other loaders that walk their cursor twice: once to collect
        // entryIds and once, after rewinding, to build the rows.
        val cursor: Cursor = queryDatabase(database, query, true)
        try {
            val keyColumn: Int = getColumnIndex(cursor, "entryListId")
            // A missing key column returns before any child loads run.
            if (keyColumn == -1) {
                return
            }
            // Both child maps are keyed by the media row's entryId with null values. The loaders
            // they go to put one view per key, so every key to be looked up later must be seeded
            // here first.
            val contentAndUserEntries = LongSparseArray<ContentAndUserEntryView?>()
            val shortsCurationEntries = LongSparseArray<ShortsCurationEntryView?>()
            while (cursor.moveToNext()) {
                // A repeated entryId just puts null again over the existing null, so each key is
                // queried once.
                contentAndUserEntries.put(cursor.getLong(1), null)
                shortsCurationEntries.put(cursor.getLong(1), null)
            }
            // moveToPosition(-1) puts the cursor before the first row so the second loop starts
            // again at row 0; without it the second loop would see no rows.
            cursor.moveToPosition(-1)
            // Both child loads finish before any relation is built, so each lookup below sees a
            // filled value or, when nothing matched, the seeded null.
            loadContentAndUserEntries(contentAndUserEntries)
            // The shorts curation lookup matches on shortsCurationEntryEntityId, the same way the
            // content lookup matches on contentEntryEntryId.
            loadShortsCurationEntries(shortsCurationEntries)
            while (cursor.moveToNext()) {
                // Rows are attached to the list for their entryListId; the children above were
                // keyed by entryId instead.
                val list: ArrayList<MediaEntryRelation>? = map.get(cursor.getLong(keyColumn))
                if (list != null) {
                    val entryListId = cursor.getLong(0)
                    val entry = Entry(entryListId)
                    entry.entryId = cursor.getLong(1)
                    val mediaEntryId = cursor.getLong(2)
                    val couponInfo = if (cursor.isNull(3)) null else cursor.getString(3)
                    val mediaType = if (cursor.isNull(4)) null else cursor.getString(4)
                    val mediaSubInfo = if (cursor.isNull(5)) null else cursor.getString(5)
                    // couponInfo and mediaType are required through !!; mediaSubInfo may be null.
                    val entity = MediaEntryEntity(mediaEntryId, couponInfo!!, mediaType!!, mediaSubInfo)
                    val view = MediaEntryView(entry, entity)
                    // Null when no content-and-user row had a contentEntryEntryId equal to this
                    // entryId; the relation stores that null as is.
                    val contentAndUserEntry: ContentAndUserEntryView? = contentAndUserEntries.get(cursor.getLong(1))
                    val shortsCurationEntry: ShortsCurationEntryView? = shortsCurationEntries.get(cursor.getLong(1))
                    // Appended in cursor order, so the list's order follows the rows of
                    // MediaEntryView for that list.
                    list.add(MediaEntryRelation(view, contentAndUserEntry, shortsCurationEntry))
                }
            }
        } finally {
            // Closes the cursor after both passes or on any exception from the child loads.
            cursor.close()
        }
    }

    /**
     * Builds MediaTabEntryRelation rows for lists keyed by entryListId; each tab carries the media
     * relations whose entryListId equals the tab's entryId, loaded through loadMediaEntries. Nine
     * columns are read by position.
     */
    fun loadMediaTabEntries(map: LongSparseArray<ArrayList<MediaTabEntryRelation>>) {
        if (map.isEmpty()) {
            return
        }
        // Batches share the caller's lists, so appended relations need no copying back.
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            var batch = LongSparseArray<ArrayList<MediaTabEntryRelation>>(MAX_BIND_PARAMETER_CNT)
            val size = map.size()
            var index = 0
            var count = 0
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index))
                index++
                count++
                if (count == MAX_BIND_PARAMETER_CNT) {
                    loadMediaTabEntries(batch)
                    batch = LongSparseArray(MAX_BIND_PARAMETER_CNT)
                    count = 0
                }
            }
            if (count > 0) {
                loadMediaTabEntries(batch)
            }
            return
        }
        // The column named cursor here is a paging value in the view, read below as a Long,
        // unrelated to the database Cursor object.
        val builder: StringBuilder = StringBuilder("SELECT `entryListId`,`entryId`,`mediaTabEntryEntityId`,`tabSeq`,`tabName`,`cursor`,`more`,`scheme`,`isRanking` FROM `MediaTabEntryView` WHERE `entryListId` IN (")
        val argCount: Int = map.size().also { appendPlaceholders(builder, it); builder.append(")") }
        val sql: String = builder.toString()
        val query: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(sql, argCount)
        var argIndex = 1
        for (keyIndex in 0 until map.size()) {
            argIndex = query.run { bindLong(argIndex, map.keyAt(keyIndex)); argIndex + 1 }
        }
        // true, matching the two passes over this cursor.
        val cursor: Cursor = queryDatabase(database, query, true)
        try {
            val keyColumn: Int = getColumnIndex(cursor, "entryListId")
            if (keyColumn == -1) {
                return
            }
            // A fresh empty list is seeded once for each distinct entryId; loadMediaEntries
            // appends into these lists, keyed by the entryListId of the media rows.
            val mediaEntries = LongSparseArray<ArrayList<MediaEntryRelation>>()
            while (cursor.moveToNext()) {
                val entryId = cursor.getLong(1)
                if (mediaEntries.get(entryId) == null) {
                    mediaEntries.put(entryId, ArrayList())
                }
            }
            // Rewinds before the second pass so every tab row is read again after its media
            // children are loaded.
            cursor.moveToPosition(-1)
            // Must run before the second loop; relations built earlier would hold the seeded lists
            // while still empty.
            loadMediaEntries(mediaEntries)
            while (cursor.moveToNext()) {
                val list: ArrayList<MediaTabEntryRelation>? = map.get(cursor.getLong(keyColumn))
                if (list != null) {
                    val entryListId = cursor.getLong(0)
                    val entry = Entry(entryListId)
                    entry.entryId = cursor.getLong(1)
                    val mediaTabEntryId = cursor.getLong(2)
                    val tabSeq = cursor.getLong(3)
                    val tabName = if (cursor.isNull(4)) null else cursor.getString(4)
                    // The paging value from the cursor column; kept as pageCursor to avoid
                    // clashing with the database cursor variable.
                    val pageCursor = cursor.getLong(5)
                    val more = cursor.getInt(6) != 0
                    val scheme = if (cursor.isNull(7)) null else cursor.getString(7)
                    val isRanking = cursor.getInt(8) != 0
                    // tabName and scheme are required through !!; a NULL in either throws
                    // NullPointerException and ends the load.
                    val entity = MediaTabEntryEntity(mediaTabEntryId, tabSeq, tabName!!, pageCursor, more, scheme!!, isRanking)
                    val view = MediaTabEntryView(entry, entity)
                    // Every entryId was seeded above, so this finds the list that loadMediaEntries
                    // filled; the empty-list fallback keeps the relation's list non-null. Two tab
                    // rows with the same entryId share the same list object.
                    var tabMediaEntries: ArrayList<MediaEntryRelation>? = mediaEntries.get(cursor.getLong(1))
                    if (tabMediaEntries == null) {
                        tabMediaEntries = ArrayList()
                    }
                    list.add(MediaTabEntryRelation(view, tabMediaEntries))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Appends MenuEntryView rows to lists keyed by entryListId. Twelve columns are read by
     * position, including an integer menu type code and a JSON column for recommended channel
     * menus.
     */
    fun loadMenuEntries(map: LongSparseArray<ArrayList<MenuEntryView>>) {
        if (map.isEmpty()) {
            return
        }
        // Batches carry the caller's lists, so nothing is copied back after each recursive load.
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            var batch = LongSparseArray<ArrayList<MenuEntryView>>(MAX_BIND_PARAMETER_CNT)
            val size = map.size()
            var index = 0
            var count = 0
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index))
                index++
                count++
                if (count == MAX_BIND_PARAMETER_CNT) {
                    loadMenuEntries(batch)
                    batch = LongSparseArray(MAX_BIND_PARAMETER_CNT)
                    count = 0
                }
            }
            if (count > 0) {
                loadMenuEntries(batch)
            }
            return
        }
        // The column order must match the reads 0 to 11 below; row is the last column and read as
        // an int.
        val builder: StringBuilder = StringBuilder("SELECT `entryListId`,`entryId`,`menuEntryEntryId`,`menuSeq`,`title`,`iconImageUrl`,`badgeImageUrl`,`videoUrl`,`scheme`,`menuType`,`recommendChannelMenus`,`row` FROM `MenuEntryView` WHERE `entryListId` IN (")
        val argCount: Int = map.size().also { appendPlaceholders(builder, it); builder.append(")") }
        val sql: String = builder.toString()
        val query: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(sql, argCount)
        var argIndex = 1
        for (keyIndex in 0 until map.size()) {
            argIndex = query.run { bindLong(argIndex, map.keyAt(keyIndex)); argIndex + 1 }
        }
        // false, since this cursor is read in one pass with no child loads.
        val cursor: Cursor = queryDatabase(database, query, false)
        try {
            val keyColumn: Int = getColumnIndex(cursor, "entryListId")
            if (keyColumn == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val list: ArrayList<MenuEntryView>? = map.get(cursor.getLong(keyColumn))
                if (list != null) {
                    val entryListId = cursor.getLong(0)
                    val entry = Entry(entryListId)
                    entry.entryId = cursor.getLong(1)
                    val menuEntryId = cursor.getLong(2)
                    // menuSeq is read as an int from column 3.
                    val menuSeq = cursor.getInt(3)
                    val title = if (cursor.isNull(4)) null else cursor.getString(4)
                    val iconImageUrl = if (cursor.isNull(5)) null else cursor.getString(5)
                    val badgeImageUrl = if (cursor.isNull(6)) null else cursor.getString(6)
                    val videoUrl = if (cursor.isNull(7)) null else cursor.getString(7)
                    val scheme = if (cursor.isNull(8)) null else cursor.getString(8)
                    val menuTypeValue = cursor.getInt(9)
                    // The menu type is stored as an integer code and mapped back with
                    // MenuType.fromCode.
                    val menuType: MenuType = MenuType.fromCode(menuTypeValue)
                    val menusJson: String? = if (cursor.isNull(10)) null else cursor.getString(10)
                    // Recommended channel menus are stored as a JSON array
                    val recommendChannelMenus: List<RecommendChannelMenuAttribute> = if (menusJson == null) {
                        // A NULL column gives an empty list, so the entity always receives a list.
                        emptyList()
                    } else {
                        // Gson parses the text as an array of RecommendChannelMenuAttribute and
                        // turns it into a list in array order; a JSON array of two objects becomes
                        // a two-element list. A parse error from Gson leaves the loader with the
                        // cursor closed by finally.
                        GripGson.gson.fromJson(menusJson, Array<RecommendChannelMenuAttribute>::class.java).toList()
                    }
                    val row = cursor.getInt(11)
                    // Only title is required through !!; the image, video and scheme fields may be
                    // null.
                    val entity = MenuEntryEntity(menuEntryId, menuSeq, title!!, iconImageUrl, badgeImageUrl, videoUrl,
                            scheme, menuType, recommendChannelMenus, row)
                    list.add(MenuEntryView(entry, entity))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Appends WelveNorEntryView rows to lists keyed by entryListId. Its 15 columns follow the same
     * layout as loadFollowingStoryEntries, with welveNorEntryEntryId at position 2.
     */
    fun loadWelveNorEntries(map: LongSparseArray<ArrayList<WelveNorEntryView>>) {
        if (map.isEmpty()) {
            return
        }
        // Batches share the caller's lists, so each recursive call fills them directly.
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            var batch = LongSparseArray<ArrayList<WelveNorEntryView>>(MAX_BIND_PARAMETER_CNT)
            val size = map.size()
            var index = 0
            var count = 0
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index))
                index++
                count++
                if (count == MAX_BIND_PARAMETER_CNT) {
                    loadWelveNorEntries(batch)
                    batch = LongSparseArray(MAX_BIND_PARAMETER_CNT)
                    count = 0
                }
            }
            if (count > 0) {
                loadWelveNorEntries(batch)
            }
            return
        }
        // Column order here fixes the positional reads 0 to 14 below.
        val builder: StringBuilder = StringBuilder("SELECT `entryListId`,`entryId`,`welveNorEntryEntryId`,`storyId`,`userId`,`userName`,`profileUrl`,`sellerGrade`,`live`,`description`,`imageUrl`,`likeCount`,`commentCount`,`like`,`createdAt` FROM `WelveNorEntryView` WHERE `entryListId` IN (")
        val argCount: Int = map.size().also { appendPlaceholders(builder, it); builder.append(")") }
        val sql: String = builder.toString()
        val query: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(sql, argCount)
        var argIndex = 1
        for (keyIndex in 0 until map.size()) {
            argIndex = query.run { bindLong(argIndex, map.keyAt(keyIndex)); argIndex + 1 }
        }
        val cursor: Cursor = queryDatabase(database, query, false)
        try {
            val keyColumn: Int = getColumnIndex(cursor, "entryListId")
            if (keyColumn == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val list: ArrayList<WelveNorEntryView>? = map.get(cursor.getLong(keyColumn))
                if (list != null) {
                    val entryListId = cursor.getLong(0)
                    val entry = Entry(entryListId)
                    entry.entryId = cursor.getLong(1)
                    val welveNorEntryId = cursor.getLong(2)
                    val storyId = if (cursor.isNull(3)) null else cursor.getString(3)
                    val userId = if (cursor.isNull(4)) null else cursor.getString(4)
                    val userName = if (cursor.isNull(5)) null else cursor.getString(5)
                    val profileUrl = if (cursor.isNull(6)) null else cursor.getString(6)
                    val sellerGradeValue: Int? = if (cursor.isNull(7)) null else cursor.getInt(7)
                    // The seller grade stays null for a NULL or unmapped code.
                    val sellerGrade: SellerGradeType? = converters.toSellerGradeType(sellerGradeValue)
                    val live = cursor.getInt(8) != 0
                    val description = if (cursor.isNull(9)) null else cursor.getString(9)
                    val imageUrl = if (cursor.isNull(10)) null else cursor.getString(10)
                    val likeCount = cursor.getInt(11)
                    val commentCount = cursor.getInt(12)
                    // The like flag reads as true for any nonzero stored integer.
                    val like = cursor.getInt(13) != 0
                    val createdAt = cursor.getLong(14)
                    // storyId, userId, userName and description are required through !!; profile
                    // URL, seller grade and image URL may be null.
                    val entity = WelveNorEntryEntity(welveNorEntryId, storyId!!, userId!!, userName!!, profileUrl,
                            sellerGrade, live, description!!, imageUrl, likeCount, commentCount, like, createdAt)
                    list.add(WelveNorEntryView(entry, entity))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Builds PriceFilterEntryRelation rows for lists keyed by entryListId; each filter carries the
     * product views whose entryListId equals the filter's entryId, loaded through
     * loadProductEntries. Five columns are read by position.
     */
    fun loadPriceFilterEntries(map: LongSparseArray<ArrayList<PriceFilterEntryRelation>>) {
        if (map.isEmpty()) {
            return
        }
        // Batches carry the caller's lists by reference, so relations appended in each call reach
        // map without copying.
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            var batch = LongSparseArray<ArrayList<PriceFilterEntryRelation>>(MAX_BIND_PARAMETER_CNT)
            val size = map.size()
            var index = 0
            var count = 0
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index))
                index++
                count++
                if (count == MAX_BIND_PARAMETER_CNT) {
                    loadPriceFilterEntries(batch)
                    batch = LongSparseArray(MAX_BIND_PARAMETER_CNT)
                    count = 0
                }
            }
            if (count > 0) {
                loadPriceFilterEntries(batch)
            }
            return
        }
        val builder: StringBuilder = StringBuilder("SELECT `entryListId`,`entryId`,`priceFilterEntryEntryId`,`priceType`,`text` FROM `PriceFilterEntryView` WHERE `entryListId` IN (")
        val argCount: Int = map.size().also { appendPlaceholders(builder, it); builder.append(")") }
        val sql: String = builder.toString()
        val query: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(sql, argCount)
        var argIndex = 1
        for (keyIndex in 0 until map.size()) {
            argIndex = query.run { bindLong(argIndex, map.keyAt(keyIndex)); argIndex + 1 }
        }
        // true, matching the two passes over this cursor.
        val cursor: Cursor = queryDatabase(database, query, true)
        try {
            val keyColumn: Int = getColumnIndex(cursor, "entryListId")
            if (keyColumn == -1) {
                return
            }
            // One empty product list is seeded per distinct entryId; loadProductEntries appends
            // products into them by their entryListId.
            val productEntries = LongSparseArray<ArrayList<ProductEntryView>>()
            while (cursor.moveToNext()) {
                val entryId = cursor.getLong(1)
                if (productEntries.get(entryId) == null) {
                    productEntries.put(entryId, ArrayList())
                }
            }
            // Rewinds so the second pass sees every row again after the products are loaded.
            cursor.moveToPosition(-1)
            // Runs before any relation is built, so each relation receives a filled list.
            loadProductEntries(productEntries)
            while (cursor.moveToNext()) {
                val list: ArrayList<PriceFilterEntryRelation>? = map.get(cursor.getLong(keyColumn))
                if (list != null) {
                    val entryListId = cursor.getLong(0)
                    val entry = Entry(entryListId)
                    entry.entryId = cursor.getLong(1)
                    val priceFilterEntryId = cursor.getLong(2)
                    // The price type is read as a plain int and passed on without conversion.
                    val priceType = cursor.getInt(3)
                    val text = if (cursor.isNull(4)) null else cursor.getString(4)
                    // text is required through !!; a NULL text throws NullPointerException and
                    // ends the load.
                    val entity = PriceFilterEntryEntity(priceFilterEntryId, priceType, text!!)
                    val view = PriceFilterEntryView(entry, entity)
                    // Every entryId was seeded, so this finds the filled list; the fallback keeps
                    // the relation's list non-null.
                    var filterProducts: ArrayList<ProductEntryView>? = productEntries.get(cursor.getLong(1))
                    if (filterProducts == null) {
                        filterProducts = ArrayList()
                    }
                    list.add(PriceFilterEntryRelation(view, filterProducts))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Appends ProductCategoryEntryView rows to lists keyed by entryListId, reading five columns by
     * position.
     */
    fun loadProductCategoryEntries(map: LongSparseArray<ArrayList<ProductCategoryEntryView>>) {
        if (map.isEmpty()) return
        // Uses Room's own bind limit constant; batches hold the caller's lists, so nothing is
        // copied back.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            var tmpMap =
                LongSparseArray<ArrayList<ProductCategoryEntryView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
            var count = 0
            var index = 0
            val limit = map.size()
            while (index < limit) {
                tmpMap.put(map.keyAt(index), map.valueAt(index))
                // The pre-increment makes the 999th key trigger a load before index moves on.
                if (++count == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadProductCategoryEntries(tmpMap)
                    tmpMap = LongSparseArray(RoomDatabase.MAX_BIND_PARAMETER_CNT)
                    count = 0
                }
                index++
            }
            if (count > 0) loadProductCategoryEntries(tmpMap)
            return
        }
        val _stringBuilder = StringBuilder("SELECT `entryListId`,`entryId`,`productCategoryEntryEntryId`,`categorySeq`,`categoryName` FROM `ProductCategoryEntryView` WHERE `entryListId` IN (")
        // also appends the placeholders and closing parenthesis while keeping the key count as the
        // argument count.
        val _inputSize = map.size().also { appendPlaceholders(_stringBuilder, it); _stringBuilder.append(")") }
        val _stmt: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize)
        var _argIndex = 1
        for (i in 0 until map.size()) {
            // run binds the key and yields the next position, so keys go to positions 1, 2, 3 in
            // map order.
            _argIndex = _stmt.run { bindLong(_argIndex, map.keyAt(i)); _argIndex + 1 }
        }
        val _cursor: Cursor = queryDatabase(database, _stmt, false)
        try {
            val _cursorIndexOfEntryListId: Int = getColumnIndex(_cursor, "entryListId")
            // Returns with the lists untouched when the key column is missing.
            if (_cursorIndexOfEntryListId == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_cursorIndexOfEntryListId)
                val _tmpRelation: ArrayList<ProductCategoryEntryView>? = map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _tmpEntry: Entry =
                        Entry(_cursor.getLong(0))
                    _tmpEntry.entryId = _cursor.getLong(1)
                    // categorySeq is read as a Long, and categoryName comes straight from
                    // getString with no isNull check, unlike the nullable text columns in the
                    // other loaders.
                    val _tmpProductCategoryEntry: ProductCategoryEntryEntity =
                        ProductCategoryEntryEntity(
                            _cursor.getLong(2),
                            _cursor.getLong(3),
                            _cursor.getString(4)
                        )

                    val item: ProductCategoryEntryView =
                        ProductCategoryEntryView(_tmpEntry, _tmpProductCategoryEntry)
                    // Appended in cursor order to the list for its entryListId.
                    _tmpRelation.add(item)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Appends ProductEntryView rows to lists keyed by entryListId. loadTopicEntries,
     * loadRankingEntries, loadPriceFilterEntries and loadPromotionEntryRelations call it with
     * their entryIds, so their products are the rows whose entryListId equals those ids.
     * Twenty-eight columns are read by position.
     */
    fun loadProductEntries(map: LongSparseArray<ArrayList<ProductEntryView>>) {
        if (map.isEmpty()) return
        // Batches share the caller's lists, so the recursive calls append straight into map.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            var tmpMap =
                LongSparseArray<ArrayList<ProductEntryView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
            var count = 0
            var index = 0
            val limit = map.size()
            while (index < limit) {
                tmpMap.put(map.keyAt(index), map.valueAt(index))
                // A full batch of 999 keys loads at once and a new map is started.
                if (++count == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadProductEntries(tmpMap)
                    tmpMap = LongSparseArray(RoomDatabase.MAX_BIND_PARAMETER_CNT)
                    count = 0
                }
                index++
            }
            if (count > 0) loadProductEntries(tmpMap)
            return
        }
        // Twenty-eight columns, 0 to 27; the constructor call below reads them in exactly this
        // order.
        val _stringBuilder = StringBuilder("SELECT `entryListId`,`entryId`,`productEntryEntryId`,`productId`,`name`,`productImageUrl`,`price`,`discountRate`,`livePrice`,`productLive`,`costPrice`,`freeDelivery`,`soldout`,`reviewScore`,`reviewCount`,`introduction`,`startAt`,`endAt`,`couponPrice`,`productReviewSeq`,`productReview`,`productUserName`,`liveSellingEndAt`,`isFlash`,`salesCountText`,`couponInfo`,`productProfileUrl`,`productUserId` FROM `ProductEntryView` WHERE `entryListId` IN (")
        val _inputSize = map.size().also { appendPlaceholders(_stringBuilder, it); _stringBuilder.append(")") }
        val _stmt: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize)
        var _argIndex = 1
        for (i in 0 until map.size()) {
            _argIndex = _stmt.run { bindLong(_argIndex, map.keyAt(i)); _argIndex + 1 }
        }
        // false, since products have no child loads and the cursor is read once.
        val _cursor: Cursor = queryDatabase(database, _stmt, false)
        try {
            val _cursorIndexOfEntryListId: Int = getColumnIndex(_cursor, "entryListId")
            if (_cursorIndexOfEntryListId == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_cursorIndexOfEntryListId)
                val _tmpRelation: ArrayList<ProductEntryView>? = map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _tmpEntry: Entry =
                        Entry(_cursor.getLong(0))
                    _tmpEntry.entryId = _cursor.getLong(1)
                    // Positions 3 to 6 and 10 are read without isNull checks; positions 7, 15, 18
                    // to 21 and 24 to 27 become null when the column is NULL. Booleans at 8, 9,
                    // 11, 12 and 23 are true for any nonzero value.
                    val _tmpProductEntry: ProductEntryEntity =
                        ProductEntryEntity(
                            _cursor.getLong(2),
                            _cursor.getString(3),
                            _cursor.getString(4),
                            _cursor.getString(5),
                            _cursor.getString(6),
                            if (_cursor.isNull(7)) null else _cursor.getString(7),
                            _cursor.getInt(8) != 0,
                            _cursor.getInt(9) != 0,
                            _cursor.getString(10),
                            _cursor.getInt(11) != 0,
                            _cursor.getInt(12) != 0,
                            _cursor.getFloat(13),
                            _cursor.getInt(14),
                            if (_cursor.isNull(15)) null else _cursor.getString(15),
                            _cursor.getLong(16),
                            _cursor.getLong(17),
                            if (_cursor.isNull(18)) null else _cursor.getString(18),
                            if (_cursor.isNull(19)) null else _cursor.getLong(19),
                            if (_cursor.isNull(20)) null else _cursor.getString(20),
                            if (_cursor.isNull(21)) null else _cursor.getString(21),
                            _cursor.getLong(22),
                            _cursor.getInt(23) != 0,
                            if (_cursor.isNull(24)) null else _cursor.getString(24),
                            if (_cursor.isNull(25)) null else _cursor.getString(25),
                            if (_cursor.isNull(26)) null else _cursor.getString(26),
                            if (_cursor.isNull(27)) null else _cursor.getString(27)
                        )

                    val item: ProductEntryView = ProductEntryView(_tmpEntry, _tmpProductEntry)
                    // Rows are appended in cursor order to the list for their entryListId.
                    _tmpRelation.add(item)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Fills a map of one product view per key, keyed by productEntryEntryId, reading the same 28
     * columns as loadProductEntries. A key with no row keeps its existing value, and when several
     * rows share a key the last one read replaces the earlier ones.
     */
    fun loadProductEntriesByProductEntryId(map: LongSparseArray<ProductEntryView?>) {
        if (map.isEmpty()) return
        // Batches start with null values and are filled by the recursive call, so each batch's
        // results are copied back into map with putAll; skipping that copy would drop every
        // product loaded for inputs above 999 keys.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            var tmpMap: LongSparseArray<ProductEntryView?> =
                LongSparseArray<ProductEntryView?>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
            var count = 0
            var index = 0
            val limit: Int = map.size()
            while (index < limit) {
                tmpMap.put(map.keyAt(index), null)
                if (++count == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadProductEntriesByProductEntryId(tmpMap)
                    // Copies the filled batch back under the same keys; keys with no row come back
                    // as null.
                    map.putAll(tmpMap)
                    tmpMap = LongSparseArray(RoomDatabase.MAX_BIND_PARAMETER_CNT)
                    count = 0
                }
                index++
            }
            if (count > 0) {
                loadProductEntriesByProductEntryId(tmpMap)
                map.putAll(tmpMap)
            }
            return
        }
        // Filtered on productEntryEntryId, so the bound keys are product entry ids rather than
        // list ids.
        val _stringBuilder = StringBuilder("SELECT `entryListId`,`entryId`,`productEntryEntryId`,`productId`,`name`,`productImageUrl`,`price`,`discountRate`,`livePrice`,`productLive`,`costPrice`,`freeDelivery`,`soldout`,`reviewScore`,`reviewCount`,`introduction`,`startAt`,`endAt`,`couponPrice`,`productReviewSeq`,`productReview`,`productUserName`,`liveSellingEndAt`,`isFlash`,`salesCountText`,`couponInfo`,`productProfileUrl`,`productUserId` FROM `ProductEntryView` WHERE `productEntryEntryId` IN (")
        val _inputSize = map.size().also { appendPlaceholders(_stringBuilder, it); _stringBuilder.append(")") }
        val _stmt: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize)
        var _argIndex = 1
        for (i in 0 until map.size()) {
            _argIndex = _stmt.run { bindLong(_argIndex, map.keyAt(i)); _argIndex + 1 }
        }
        val _cursor = queryDatabase(database, _stmt, false)
        try {
            val _cursorIndexOfProductEntryEntryId: Int =
                getColumnIndex(_cursor, "productEntryEntryId")
            if (_cursorIndexOfProductEntryEntryId == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_cursorIndexOfProductEntryEntryId)
                // containsKey is needed because values start as null, so get could not tell a
                // requested key from one that was never asked for.
                if (map.containsKey(_tmpKey)) {
                    // The entity is built before the Entry here, but every value comes from the
                    // same row, so the order of the two makes no difference.
                    val _tmpProductEntry: ProductEntryEntity =
                        ProductEntryEntity(
                            _cursor.getLong(2),
                            _cursor.getString(3),
                            _cursor.getString(4),
                            _cursor.getString(5),
                            _cursor.getString(6),
                            if (_cursor.isNull(7)) null else _cursor.getString(7),
                            _cursor.getInt(8) != 0,
                            _cursor.getInt(9) != 0,
                            _cursor.getString(10),
                            _cursor.getInt(11) != 0,
                            _cursor.getInt(12) != 0,
                            _cursor.getFloat(13),
                            _cursor.getInt(14),
                            if (_cursor.isNull(15)) null else _cursor.getString(15),
                            _cursor.getLong(16),
                            _cursor.getLong(17),
                            if (_cursor.isNull(18)) null else _cursor.getString(18),
                            if (_cursor.isNull(19)) null else _cursor.getLong(19),
                            if (_cursor.isNull(20)) null else _cursor.getString(20),
                            if (_cursor.isNull(21)) null else _cursor.getString(21),
                            _cursor.getLong(22),
                            _cursor.getInt(23) != 0,
                            if (_cursor.isNull(24)) null else _cursor.getString(24),
                            if (_cursor.isNull(25)) null else _cursor.getString(25),
                            if (_cursor.isNull(26)) null else _cursor.getString(26),
                            if (_cursor.isNull(27)) null else _cursor.getString(27)
                        )
                    val _tmpEntry: Entry =
                        Entry(_cursor.getLong(0))
                    _tmpEntry.entryId = _cursor.getLong(1)
                    val item =
                        ProductEntryView(_tmpEntry, _tmpProductEntry)
                    // Replaces the placeholder; a later row with the same productEntryEntryId
                    // would replace this one.
                    map.put(_tmpKey, item)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Appends ProductTagEntryView rows to lists keyed by entryListId, reading nine columns by
     * position.
     */
    fun loadProductTagEntries(map: LongSparseArray<ArrayList<ProductTagEntryView>>) {
        if (map.isEmpty()) return
        // Batches carry the caller's lists, so rows appended during a recursive call need no
        // copying back.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            var tmpMap =
                LongSparseArray<ArrayList<ProductTagEntryView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
            var count = 0
            var index = 0
            val limit = map.size()
            while (index < limit) {
                tmpMap.put(map.keyAt(index), map.valueAt(index))
                if (++count == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadProductTagEntries(tmpMap)
                    tmpMap = LongSparseArray(RoomDatabase.MAX_BIND_PARAMETER_CNT)
                    count = 0
                }
                index++
            }
            if (count > 0) loadProductTagEntries(tmpMap)
            return
        }
        // Column order fixes the reads 0 to 8 below; iconWidth and iconHeight are the nullable
        // integer columns.
        val _stringBuilder = StringBuilder("SELECT `entryListId`,`entryId`,`productTagEntryEntryId`,`productTagEntryTagSeq`,`productTagEntryTagName`,`iconUrl`,`iconWidth`,`iconHeight`,`live` FROM `ProductTagEntryView` WHERE `entryListId` IN (")
        val _inputSize = map.size().also { appendPlaceholders(_stringBuilder, it); _stringBuilder.append(")") }
        val _stmt: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize)
        var _argIndex = 1
        for (i in 0 until map.size()) {
            _argIndex = _stmt.run { bindLong(_argIndex, map.keyAt(i)); _argIndex + 1 }
        }
        val _cursor: Cursor = queryDatabase(database, _stmt, false)
        try {
            val _cursorIndexOfEntryListId: Int = getColumnIndex(_cursor, "entryListId")
            // A missing key column returns with the lists unchanged.
            if (_cursorIndexOfEntryListId == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_cursorIndexOfEntryListId)
                val _tmpRelation: ArrayList<ProductTagEntryView>? = map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _tmpEntry: Entry =
                        Entry(_cursor.getLong(0))
                    _tmpEntry.entryId = _cursor.getLong(1)
                    // tagSeq is a Long, tagName is read without an isNull check, icon URL and icon
                    // sizes become null when NULL, and live is true for any nonzero value.
                    val _tmpProductTagEntry: ProductTagEntryEntity =
                        ProductTagEntryEntity(
                            _cursor.getLong(2),
                            _cursor.getLong(3),
                            _cursor.getString(4),
                            if (_cursor.isNull(5)) null else _cursor.getString(5),
                            if (_cursor.isNull(6)) null else _cursor.getInt(6),
                            if (_cursor.isNull(7)) null else _cursor.getInt(7),
                            _cursor.getInt(8) != 0
                        )
                    val item: ProductTagEntryView =
                        ProductTagEntryView(_tmpEntry, _tmpProductTagEntry)
                    _tmpRelation.add(item)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Builds PromotionEntryRelation rows for lists keyed by entryListId. Each promotion carries
     * the media relations and product views whose entryListId equals the promotion's entryId,
     * loaded through loadMediaEntries and loadProductEntries. Eleven columns are read by position.
     */
    fun loadPromotionEntryRelations(map: LongSparseArray<ArrayList<PromotionEntryRelation>>) {
        if (map.isEmpty()) return
        // Batches share the caller's lists, so appended relations reach map without copying.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            var tmpMap =
                LongSparseArray<ArrayList<PromotionEntryRelation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
            var count = 0
            var index = 0
            val limit = map.size()
            while (index < limit) {
                tmpMap.put(map.keyAt(index), map.valueAt(index))
                if (++count == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadPromotionEntryRelations(tmpMap)
                    tmpMap = LongSparseArray(RoomDatabase.MAX_BIND_PARAMETER_CNT)
                    count = 0
                }
                index++
            }
            if (count > 0) loadPromotionEntryRelations(tmpMap)
            return
        }
        // Column order fixes the positional reads below: 3 bgColor, 4 cursor, 5 image JSON, 6
        // more, 7 component sequence, 8 type text, 9 scheme and 10 title.
        val _stringBuilder = StringBuilder("SELECT `entryListId`,`entryId`,`promotionEntryEntryId`,`bgColor`,`cursor`,`image`,`more`,`promotionComponentSeq`,`promotionType`,`scheme`,`title` FROM `PromotionEntryView` WHERE `entryListId` IN (")
        val _inputSize = map.size().also { appendPlaceholders(_stringBuilder, it); _stringBuilder.append(")") }
        val _stmt: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize)
        var _argIndex = 1
        for (i in 0 until map.size()) {
            _argIndex = _stmt.run { bindLong(_argIndex, map.keyAt(i)); _argIndex + 1 }
        }
        // true, matching the two passes over this cursor.
        val _cursor: Cursor = queryDatabase(database, _stmt, true)
        try {
            val _cursorIndexOfEntryListId: Int = getColumnIndex(_cursor, "entryListId")
            if (_cursorIndexOfEntryListId == -1) {
                return
            }
            val _collectionMediaRelation: LongSparseArray<ArrayList<MediaEntryRelation>> =
                LongSparseArray()
            val _collectionProductRelations: LongSparseArray<ArrayList<ProductEntryView>> =
                LongSparseArray()
            // The first pass seeds one empty media list and one empty product list for each
            // distinct entryId; a repeated entryId finds its lists already in place and adds
            // nothing.
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(1)
                var _tmpMediaRelationsCollection: ArrayList<MediaEntryRelation>? = null
                _tmpMediaRelationsCollection = _collectionMediaRelation.get(_tmpKey)
                if (_tmpMediaRelationsCollection == null) {
                    _tmpMediaRelationsCollection = ArrayList()
                    _collectionMediaRelation.put(_tmpKey, _tmpMediaRelationsCollection)
                }
                val _tmpKey_1: Long = _cursor.getLong(1)
                var _tmpProductRelationsCollection: ArrayList<ProductEntryView>? = null
                _tmpProductRelationsCollection = _collectionProductRelations.get(_tmpKey_1)
                if (_tmpProductRelationsCollection == null) {
                    _tmpProductRelationsCollection = ArrayList()
                    _collectionProductRelations.put(_tmpKey_1, _tmpProductRelationsCollection)
                }
            }
            // Rewinds so the second pass can build every promotion row after both child loads.
            _cursor.moveToPosition(-1)
            // Media relations load first, which in turn load content and shorts curation children
            // for those media rows.
            loadMediaEntries(_collectionMediaRelation)
            // Products load into the seeded lists keyed by entryId before any promotion relation
            // is built.
            loadProductEntries(_collectionProductRelations)
            while (_cursor.moveToNext()) {
                val _tmpKey_2: Long = _cursor.getLong(_cursorIndexOfEntryListId)
                val _tmpRelation: ArrayList<PromotionEntryRelation>? = map.get(_tmpKey_2)
                if (_tmpRelation != null) {
                    // The image column holds JSON that imageAttributeFromJson parses; a NULL
                    // column or a null result throws IllegalStateException, so every promotion
                    // must have an image.
                    val _tmpImage: PromotionImageAttribute =
                        converters.imageAttributeFromJson(if (_cursor.isNull(5)) null else _cursor.getString(5))
                            ?: throw IllegalStateException("Expected non-null show.grip.data.database.entities.PromotionImageAttribute, but it was null.")
                    // getString yields null for a NULL column, which the mapping below keeps as
                    // null.
                    val _tmpPromotionTypeValue: String? = _cursor.getString(8)
                    // Text to enum by exact name: "MEDIA_PROMOTION" becomes
                    // PromotionType.MEDIA_PROMOTION, and any other text throws
                    // IllegalArgumentException and stops the load.
                    val _tmpPromotionType: PromotionType? = when (_tmpPromotionTypeValue) {
                        null -> null
                        "UNKNOWN" -> PromotionType.UNKNOWN
                        "PRODUCT_PROMOTION" -> PromotionType.PRODUCT_PROMOTION
                        "MEDIA_PROMOTION" -> PromotionType.MEDIA_PROMOTION
                        else -> throw IllegalArgumentException(
                            "Can't convert value to enum, unknown value: " + _tmpPromotionTypeValue
                        )
                    }
                    // The promotion type is passed with !!, so a NULL type column mapped to null
                    // throws NullPointerException here.
                    val _tmpPromotionEntry: PromotionEntryEntity =
                        PromotionEntryEntity(
                            _cursor.getLong(2),
                            _cursor.getString(3),
                            _cursor.getLong(4),
                            _tmpImage,
                            _cursor.getInt(6) != 0,
                            _cursor.getLong(7),
                            _tmpPromotionType!!,
                            _cursor.getString(9),
                            _cursor.getString(10)
                        )
                    val _tmpEntry: Entry =
                        Entry(_cursor.getLong(0))
                    _tmpEntry.entryId = _cursor.getLong(1)
                    val _item: PromotionEntryView =
                        PromotionEntryView(_tmpEntry, _tmpPromotionEntry)

                    // Every entryId was seeded in the first pass, so this finds the filled list;
                    // the fallback keeps the relation's list non-null.
                    val _tmpMedia =
                        _collectionMediaRelation.get(
                            _cursor.getLong(1)
                        ) ?: ArrayList()
                    val _tmpProduct =
                        _collectionProductRelations.get(
                            _cursor.getLong(1)
                        ) ?: ArrayList()
                    val _item_1: PromotionEntryRelation =
                        PromotionEntryRelation(_item, _tmpMedia, _tmpProduct)
                    // Appended in cursor order to the list for the row's entryListId.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

  /**
   * Created once for the DAO after the init block has assigned database. deleteEntryById acquires
   * it, binds the id at position 1 and releases it again, so the compiled statement is reused
   * across calls.
   */
  val __preparedStmtOfDeleteEntryById: DeleteEntryListStatement = DeleteEntryListStatement(database, 0)

  /**
   * The shared statement that updateEntryParent uses, binding entryId at position 1 and
   * parentEntryId at position 2.
   */
  val __preparedStmtOfDeleteContentById: DeleteEntryStatement = DeleteEntryStatement(database)

  /**
   * Fills a map of one RankingEntryRelation per entryListId. Each relation carries the product,
   * content-and-user and gripper views whose entryListId equals the ranking's entryId.
   * loadRankingTabEntries calls it with tab entryIds, and if several ranking rows share one
   * entryListId the last one read replaces the earlier ones.
   */
  fun loadRankingEntries(map: LongSparseArray<RankingEntryRelation?>) {
    if (map.isEmpty()) {
      return
    }
    // Large key sets are loaded in chunks of 999 and the results copied back into the map.
    if (map.size() > MAX_BIND_PARAMETER_CNT) {
      var _tmpInnerMap: LongSparseArray<RankingEntryRelation?> = LongSparseArray<RankingEntryRelation?>(MAX_BIND_PARAMETER_CNT)
      val _mapSize: Int = map.size()
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      while (_mapIndex < _mapSize) {
        _tmpInnerMap.put(map.keyAt(_mapIndex), null)
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == MAX_BIND_PARAMETER_CNT) {
          loadRankingEntries(_tmpInnerMap)
          // Copies the filled batch back into map; the batch is a separate map whose values start
          // as null, so its results would otherwise be lost.
          map.putAll(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<RankingEntryRelation?>(MAX_BIND_PARAMETER_CNT)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        loadRankingEntries(_tmpInnerMap)
        map.putAll(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `entryListId`,`entryId`,`rankingEntryEntryId`,`more`,`contentType` FROM `RankingEntryView` WHERE `entryListId` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Only the keys are bound, so the argument count equals the number of placeholders.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until map.size()) {
      val _item: Long = map.keyAt(i)
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // true, matching the two passes over this cursor.
    val _cursor: Cursor = queryDatabase(database, _statement, true)
    try {
      val _columnIndexOfEntryLinkEntryListId: Int = getColumnIndex(_cursor, "entryListId")
      if (_columnIndexOfEntryLinkEntryListId == -1) {
        return
      }
      // First pass collects the entry ids so the related views can be loaded before the rows are built.
      val _map: LongSparseArray<ArrayList<ProductEntryView>> =
          LongSparseArray<ArrayList<ProductEntryView>>()
      val _map_1: LongSparseArray<ArrayList<ContentAndUserEntryView>> =
          LongSparseArray<ArrayList<ContentAndUserEntryView>>()
      val _map_2: LongSparseArray<ArrayList<GripperEntryView>> =
          LongSparseArray<ArrayList<GripperEntryView>>()
      while (_cursor.moveToNext()) {
        // All three child maps are keyed by the same entryId, each seeded once with an empty list.
        val _key: Long = _cursor.getLong(1)
        if (_map.get(_key) == null) {
          _map.put(_key, ArrayList<ProductEntryView>())
        }
        val _key_1: Long = _cursor.getLong(1)
        if (_map_1.get(_key_1) == null) {
          _map_1.put(_key_1, ArrayList<ContentAndUserEntryView>())
        }
        val _key_2: Long = _cursor.getLong(1)
        if (_map_2.get(_key_2) == null) {
          _map_2.put(_key_2, ArrayList<GripperEntryView>())
        }
      }
      _cursor.moveToPosition(-1)
      // Products load into the lists keyed by the rankings' entryIds.
      loadProductEntries(_map)
      // The list-grouped content loader is used here, so each ranking can carry several content
      // views.
      loadContentAndUserEntries2(_map_1)
      // Grippers load last; all three child loads finish before the second pass builds the
      // relations.
      loadGripperEntries(_map_2)
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_columnIndexOfEntryLinkEntryListId)
        // containsKey, because the map's values are still null placeholders at this point.
        if (map.containsKey(_tmpKey)) {
          val _tmpRankingEntryView: RankingEntryView
          val _tmpContentEntry: Entry
          val _tmp: Long
          _tmp = _cursor.getLong(0)
          _tmpContentEntry = Entry(_tmp)
          val _tmpEntryId: Long
          _tmpEntryId = _cursor.getLong(1)
          _tmpContentEntry.entryId = _tmpEntryId
          val _tmpRankingEntryEntity: RankingEntryEntity
          val _tmpEntryId_1: Long
          _tmpEntryId_1 = _cursor.getLong(2)
          val _tmpMore: Boolean
          _tmpMore = _cursor.getInt(3) != 0
          val _tmpContentType: DiscoverRankingType?
          _tmpContentType = converters.toDiscoverRankingType(_cursor.getInt(4))
          _tmpRankingEntryEntity = RankingEntryEntity(_tmpEntryId_1, _tmpMore, _tmpContentType!!)
          _tmpRankingEntryView =
              RankingEntryView(
                  _tmpContentEntry,
                  _tmpRankingEntryEntity,
              )
          val _item_1: ArrayList<ProductEntryView>?
          val _tmpKey_1: Long = _cursor.getLong(1)
          // Every entryId was seeded, so each lookup finds the list its loader filled, and the
          // fallbacks keep the relation's lists non-null.
          _item_1 = _map.get(_tmpKey_1)
          val _tmpProductEntryViewCollection: ArrayList<ProductEntryView> =
              _item_1 ?: ArrayList()
          val _item_2: ArrayList<ContentAndUserEntryView>?
          val _tmpKey_2: Long = _cursor.getLong(1)
          _item_2 = _map_1.get(_tmpKey_2)
          val _tmpContentAndUserEntryViewCollection: ArrayList<ContentAndUserEntryView> =
              _item_2 ?: ArrayList()
          val _item_3: ArrayList<GripperEntryView>?
          val _tmpKey_3: Long = _cursor.getLong(1)
          _item_3 = _map_2.get(_tmpKey_3)
          val _tmpGripperEntryViewCollection: ArrayList<GripperEntryView> =
              _item_3 ?: ArrayList()
          val _tmpItem: RankingEntryRelation
          _tmpItem = RankingEntryRelation(
            _tmpRankingEntryView,
            _tmpProductEntryViewCollection,
            _tmpContentAndUserEntryViewCollection,
            _tmpGripperEntryViewCollection,
          )
          // Replaces the placeholder under the row's entryListId; with two rows in one list, the
          // later row wins.
          map.put(_tmpKey, _tmpItem)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Appends RankingTabEntryRelation rows to lists keyed by entryListId. Each tab carries the
   * single RankingEntryRelation whose entryListId equals the tab's entryId, loaded through
   * loadRankingEntries. Nine columns are read by position.
   */
  fun loadRankingTabEntries(map: LongSparseArray<ArrayList<RankingTabEntryRelation?>?>) {
    if (map.isEmpty()) {
      return
    }
    // Batches pass the caller's lists through, so the recursive loads fill them directly.
    if (map.size() > MAX_BIND_PARAMETER_CNT) {
      var _tmpInnerMap: LongSparseArray<ArrayList<RankingTabEntryRelation?>?> =
          LongSparseArray<ArrayList<RankingTabEntryRelation?>?>(MAX_BIND_PARAMETER_CNT)
      val _mapSize: Int = map.size()
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      while (_mapIndex < _mapSize) {
        _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == MAX_BIND_PARAMETER_CNT) {
          loadRankingTabEntries(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<ArrayList<RankingTabEntryRelation?>?>(MAX_BIND_PARAMETER_CNT)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        loadRankingTabEntries(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Column order fixes the reads 0 to 8 below; contentType is an integer code and isSelected an
    // integer flag.
    _stringBuilder.append("SELECT `entryListId`,`entryId`,`rankingTabEntryEntryId`,`tagSeq`,`tagName`,`tagDesc`,`contentType`,`isSelected`,`scheme` FROM `RankingTabEntryView` WHERE `entryListId` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until map.size()) {
      val _item: Long = map.keyAt(i)
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // true, matching the two passes over this cursor.
    val _cursor: Cursor = queryDatabase(database, _statement, true)
    try {
      val _columnIndexOfEntryLinkEntryListId: Int = getColumnIndex(_cursor, "entryListId")
      if (_columnIndexOfEntryLinkEntryListId == -1) {
        return
      }
      // Seeded with a null placeholder per entryId; loadRankingEntries replaces each with the
      // relation it builds for that key.
      val _collectionRanking: LongSparseArray<RankingEntryRelation?> =
          LongSparseArray<RankingEntryRelation?>()
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(1)
        _collectionRanking.put(_tmpKey, null)
      }
      // Rewinds so every tab row is read again after the rankings are loaded.
      _cursor.moveToPosition(-1)
      // Runs before any tab relation is built, so the lookups below see loaded rankings rather
      // than placeholders.
      loadRankingEntries(_collectionRanking)
      while (_cursor.moveToNext()) {
        val _tmpKey_1: Long = _cursor.getLong(_columnIndexOfEntryLinkEntryListId)
        val _item: ArrayList<RankingTabEntryRelation?>? = map.get(_tmpKey_1)
        if (_item != null) {
          val _tmpRankingTabEntryView: RankingTabEntryView
          val _tmpContentEntry: Entry
          val _tmp: Long
          _tmp = _cursor.getLong(0)
          _tmpContentEntry = Entry(_tmp)
          val _tmpEntryId: Long
          _tmpEntryId = _cursor.getLong(1)
          _tmpContentEntry.entryId = _tmpEntryId
          val _tmpRankingTabEntryEntity: RankingTabEntryEntity
          val _tmpEntryId_1: Long
          _tmpEntryId_1 = _cursor.getLong(2)
          val _tmpTagSeq: Long
          _tmpTagSeq = _cursor.getLong(3)
          val _tmpTagName: String?
          if (_cursor.isNull(4)) {
            _tmpTagName = null
          } else {
            _tmpTagName = _cursor.getString(4)
          }
          val _tmpTagDesc: String?
          if (_cursor.isNull(5)) {
            _tmpTagDesc = null
          } else {
            _tmpTagDesc = _cursor.getString(5)
          }
          val _tmpContentType: DiscoverRankingType?
          _tmpContentType = converters.toDiscoverRankingType(_cursor.getInt(6))
          val _tmpIsSelected: Boolean
          _tmpIsSelected = _cursor.getInt(7) != 0
          val _tmpScheme: String?
          if (_cursor.isNull(8)) {
            _tmpScheme = null
          } else {
            _tmpScheme = _cursor.getString(8)
          }
          // tagName, tagDesc, contentType and scheme are all required through !!; only the flag
          // and the ids have no null check.
          _tmpRankingTabEntryEntity = RankingTabEntryEntity(_tmpEntryId_1, _tmpTagSeq, _tmpTagName!!,
              _tmpTagDesc!!, _tmpContentType!!, _tmpIsSelected, _tmpScheme!!)
          _tmpRankingTabEntryView = RankingTabEntryView(_tmpContentEntry, _tmpRankingTabEntryEntity)
          val _tmpRanking: RankingEntryRelation?
          val _tmpKey_2: Long = _cursor.getLong(1)
          // Null when no ranking row matched this entryId; RankingTabEntryStore stores a ranking
          // in the list of every tab it stores, so the assertion below holds for stored tabs.
          _tmpRanking = _collectionRanking.get(_tmpKey_2)
          val _tmpItem: RankingTabEntryRelation
          _tmpItem = RankingTabEntryRelation(_tmpRankingTabEntryView, _tmpRanking!!)
          // Appended in cursor order to the list for the tab's entryListId.
          _item.add(_tmpItem)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Appends RecommendUserEntryView rows to lists keyed by entryListId, reading nine columns by
   * position.
   */
  fun loadRecommendUserEntries(map: LongSparseArray<ArrayList<RecommendUserEntryView?>?>) {
    if (map.isEmpty()) {
      return
    }
    // Batches carry the caller's lists, so no copying back is needed.
    if (map.size() > MAX_BIND_PARAMETER_CNT) {
      var _tmpInnerMap: LongSparseArray<ArrayList<RecommendUserEntryView?>?> =
          LongSparseArray<ArrayList<RecommendUserEntryView?>?>(MAX_BIND_PARAMETER_CNT)
      val _mapSize: Int = map.size()
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      while (_mapIndex < _mapSize) {
        _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == MAX_BIND_PARAMETER_CNT) {
          loadRecommendUserEntries(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<ArrayList<RecommendUserEntryView?>?>(MAX_BIND_PARAMETER_CNT)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        loadRecommendUserEntries(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Column order fixes the reads 0 to 8 below; displayType is an integer code.
    _stringBuilder.append("SELECT `entryListId`,`entryId`,`recommendUserEntryEntryId`,`recommendUserEntryUserId`,`recommendUserEntryTag`,`userName`,`profileUrl`,`displayType`,`scheme` FROM `RecommendUserEntryView` WHERE `entryListId` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until map.size()) {
      val _item: Long = map.keyAt(i)
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // false, since this cursor is read once with no child loads.
    val _cursor: Cursor = queryDatabase(database, _statement, false)
    try {
      val _columnIndexOfEntryLinkEntryListId: Int = getColumnIndex(_cursor, "entryListId")
      if (_columnIndexOfEntryLinkEntryListId == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_columnIndexOfEntryLinkEntryListId)
        val _item_1: ArrayList<RecommendUserEntryView?>? = map.get(_tmpKey)
        if (_item_1 != null) {
          val _tmpRecommendUserEntryView: RecommendUserEntryView
          val _tmpContentEntry: Entry
          val _tmp: Long
          _tmp = _cursor.getLong(0)
          _tmpContentEntry = Entry(_tmp)
          val _tmpEntryId: Long
          _tmpEntryId = _cursor.getLong(1)
          _tmpContentEntry.entryId = _tmpEntryId
          val _tmpRecommendUserEntryEntity: RecommendUserEntryEntity
          val _tmpRecommendUserEntryEntryId: Long
          _tmpRecommendUserEntryEntryId = _cursor.getLong(2)
          val _tmpRecommendUserEntryUserId: String?
          if (_cursor.isNull(3)) {
            _tmpRecommendUserEntryUserId = null
          } else {
            _tmpRecommendUserEntryUserId = _cursor.getString(3)
          }
          val _tmpRecommendUserEntryTag: String?
          if (_cursor.isNull(4)) {
            _tmpRecommendUserEntryTag = null
          } else {
            _tmpRecommendUserEntryTag = _cursor.getString(4)
          }
          val _tmpUserName: String?
          if (_cursor.isNull(5)) {
            _tmpUserName = null
          } else {
            _tmpUserName = _cursor.getString(5)
          }
          val _tmpProfileUrl: String?
          if (_cursor.isNull(6)) {
            _tmpProfileUrl = null
          } else {
            _tmpProfileUrl = _cursor.getString(6)
          }
          val _tmpDisplayType: RecommendUserDisplayType?
          _tmpDisplayType = converters.toRecommendUserDisplayType(_cursor.getInt(7))
          val _tmpScheme: String?
          if (_cursor.isNull(8)) {
            _tmpScheme = null
          } else {
            _tmpScheme = _cursor.getString(8)
          }
          // Every text field, the display type and the scheme are required through !!; a NULL in
          // any of them throws NullPointerException.
          _tmpRecommendUserEntryEntity = RecommendUserEntryEntity(_tmpRecommendUserEntryEntryId,
              _tmpRecommendUserEntryUserId!!, _tmpRecommendUserEntryTag!!, _tmpUserName!!, _tmpProfileUrl!!,
              _tmpDisplayType!!, _tmpScheme!!)
          _tmpRecommendUserEntryView =
              RecommendUserEntryView(_tmpContentEntry, _tmpRecommendUserEntryEntity)
          _item_1.add(_tmpRecommendUserEntryView)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Runs the shared delete statement for one id inside a transaction. The statement is released in
   * the finally block after the transaction ends, so it returns to the shared slot even when the
   * delete throws.
   */
  public override fun deleteEntryById(id: Long) {
    // A local copy of the database field; the rest of the method uses it under the same name.
    val database: RoomDatabase = database
    database.assertNotSuspendingTransaction()
    val _preparedStmt: SharedSQLiteStatement = __preparedStmtOfDeleteEntryById
    val _stmt = _preparedStmt.acquire()
    val _argIndex: Int = 1
    // The id is the statement's only argument, bound at position 1.
    _stmt.bindLong(_argIndex, id)
    database.beginTransaction()
    try {
      // executeUpdateDelete runs the statement; its returned row count is not used here.
      _stmt.executeUpdateDelete()
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
      // Releases the acquired statement back to the SharedSQLiteStatement so the next call can
      // reuse it instead of compiling a new one.
      _preparedStmt.release(_stmt)
    }
  }

  /**
   * Appends ReplyEntryView rows to lists keyed by entryListId. findCommentView calls it with
   * comment entryIds, so a comment's replies are the rows whose entryListId equals the comment's
   * entryId. Columns: 2 to 9 for the reply, 10 to 20 for the user, 21 and 22 for the follow, 23
   * for the block.
   */
  public fun loadReplyEntries(map: LongSparseArray<ArrayList<ReplyEntryView>>) {
    if (map.isEmpty()) {
      return
    }
    // Batches share the caller's lists, so replies appended in each recursive call are already in
    // map.
    if (map.size() > MAX_BIND_PARAMETER_CNT) {
      var _tmpInnerMap: LongSparseArray<ArrayList<ReplyEntryView>> =
          LongSparseArray<ArrayList<ReplyEntryView>>(MAX_BIND_PARAMETER_CNT)
      val _mapSize: Int = map.size()
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      while (_mapIndex < _mapSize) {
        _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == MAX_BIND_PARAMETER_CNT) {
          loadReplyEntries(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<ArrayList<ReplyEntryView>>(MAX_BIND_PARAMETER_CNT)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        loadReplyEntries(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Twenty-four columns in the order the positional reads below assume.
    _stringBuilder.append("SELECT `entryListId`,`entryId`,`replyEntryEntryId`,`commentSeq`,`commentType`,`content`,`createdAt`,`modifiedAt`,`deleted`,`punished`,`userEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`live`,`newMark`,`userType`,`monthlySeller`,`categoryName`,`sellerGradeType`,`followingUserId`,`livePush`,`blockingUserId` FROM `ReplyEntryView` WHERE `entryListId` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until map.size()) {
      val _item: Long = map.keyAt(i)
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // false, since replies need no child loads.
    val _cursor: Cursor = queryDatabase(database, _statement, false)
    try {
      val _columnIndexOfEntryLinkEntryListId: Int = getColumnIndex(_cursor, "entryListId")
      if (_columnIndexOfEntryLinkEntryListId == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_columnIndexOfEntryLinkEntryListId)
        val _item_1: ArrayList<ReplyEntryView>? = map.get(_tmpKey)
        if (_item_1 != null) {
          val _tmpReplyEntryView: ReplyEntryView
          val _tmpContentEntry: Entry
          val _tmp: Long
          _tmp = _cursor.getLong(0)
          _tmpContentEntry = Entry(_tmp)
          val _tmpEntryId: Long
          _tmpEntryId = _cursor.getLong(1)
          _tmpContentEntry.entryId = _tmpEntryId
          val _tmpReplyEntryEntity: ReplyEntryEntity
          val _tmpReplyEntryEntryId: Long
          _tmpReplyEntryEntryId = _cursor.getLong(2)
          val _tmpCommentSeq: Long
          _tmpCommentSeq = _cursor.getLong(3)
          val _tmpCommentType: CommentType
          // The comment type is read as an integer without an isNull check and converted to a
          // non-null CommentType.
          _tmpCommentType = converters.toCommentType(_cursor.getInt(4))
          val _tmpContent: String?
          if (_cursor.isNull(5)) {
            _tmpContent = null
          } else {
            _tmpContent = _cursor.getString(5)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _cursor.getLong(6)
          val _tmpModifiedAt: Long
          _tmpModifiedAt = _cursor.getLong(7)
          val _tmpIsDeleted: Boolean
          _tmpIsDeleted = _cursor.getInt(8) != 0
          val _tmpIsPunished: Boolean
          _tmpIsPunished = _cursor.getInt(9) != 0
          // The reply content may be null; the flags at 8 and 9 are true for any nonzero value.
          _tmpReplyEntryEntity = ReplyEntryEntity(_tmpReplyEntryEntryId, _tmpCommentSeq,
              _tmpCommentType, _tmpContent, _tmpCreatedAt, _tmpModifiedAt, _tmpIsDeleted,
              _tmpIsPunished)
          val _tmpUserEntryEntity: UserEntryEntity
          val _tmpUserEntryEntryId: Long
          _tmpUserEntryEntryId = _cursor.getLong(10)
          val _tmpUserId: String?
          if (_cursor.isNull(11)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _cursor.getString(11)
          }
          val _tmpUserTag: String?
          if (_cursor.isNull(12)) {
            _tmpUserTag = null
          } else {
            _tmpUserTag = _cursor.getString(12)
          }
          val _tmpUserName: String?
          if (_cursor.isNull(13)) {
            _tmpUserName = null
          } else {
            _tmpUserName = _cursor.getString(13)
          }
          val _tmpProfileUrl: String?
          if (_cursor.isNull(14)) {
            _tmpProfileUrl = null
          } else {
            _tmpProfileUrl = _cursor.getString(14)
          }
          val _tmpIsLive: Boolean
          _tmpIsLive = _cursor.getInt(15) != 0
          val _tmpIsNewMark: Boolean
          _tmpIsNewMark = _cursor.getInt(16) != 0
          val _tmpUserType: UserType?
          val _tmp_1: Int?
          if (_cursor.isNull(17)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getInt(17)
          }
          // UserType is required; a NULL or unmapped code leads to the IllegalStateException
          // below.
          _tmpUserType = converters.toUserType(_tmp_1)
          if (_tmpUserType == null) {
            throw IllegalStateException("Expected non-null co.dalleno.common.type.UserType, but it was null.")
          }
          val _tmpMonthlySeller: Boolean
          _tmpMonthlySeller = _cursor.getInt(18) != 0
          val _tmpCategoryName: String?
          if (_cursor.isNull(19)) {
            _tmpCategoryName = null
          } else {
            _tmpCategoryName = _cursor.getString(19)
          }
          val _tmpSellerGradeType: SellerGradeType?
          val _tmp_2: Int?
          if (_cursor.isNull(20)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getInt(20)
          }
          _tmpSellerGradeType = converters.toSellerGradeType(_tmp_2)
          // userId and userName are required through !!; the other user fields may be null.
          _tmpUserEntryEntity = UserEntryEntity(_tmpUserEntryEntryId, _tmpUserId!!, _tmpUserTag,
              _tmpUserName!!, _tmpProfileUrl, _tmpIsLive, _tmpIsNewMark, _tmpUserType,
              _tmpMonthlySeller, _tmpCategoryName, _tmpSellerGradeType)
          val _tmpFollowingEntity: FollowingEntity?
          if (_cursor.isNull(21) && _cursor.isNull(22)) {
            _tmpFollowingEntity = null
          } else {
            val _tmpUserId_1: String?
            if (_cursor.isNull(21)) {
              _tmpUserId_1 = null
            } else {
              _tmpUserId_1 = _cursor.getString(21)
            }
            val _tmpLivePush: Boolean
            _tmpLivePush = _cursor.getInt(22) != 0
            _tmpFollowingEntity = FollowingEntity(_tmpUserId_1!!, _tmpLivePush)
          }
          val _tmpBlockingEntity: BlockingEntity?
          if (_cursor.isNull(23)) {
            _tmpBlockingEntity = null
          } else {
            val _tmpUserId_2: String?
            if (_cursor.isNull(23)) {
              _tmpUserId_2 = null
            } else {
              _tmpUserId_2 = _cursor.getString(23)
            }
            _tmpBlockingEntity = BlockingEntity(_tmpUserId_2!!)
          }
          _tmpReplyEntryView = ReplyEntryView(_tmpContentEntry, _tmpReplyEntryEntity,
              _tmpUserEntryEntity, _tmpFollowingEntity, _tmpBlockingEntity)
          // Appended in cursor order to the list for its entryListId.
          _item_1.add(_tmpReplyEntryView)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Appends ShortsCurationEntryView rows to lists keyed by entryListId. It reads the same 15
   * columns as loadShortsCurationEntries, which instead keys by shortsCurationEntryEntityId and
   * stores one view per key.
   */
  public fun loadShortsCurationEntryLists(map: LongSparseArray<ArrayList<ShortsCurationEntryView?>?>) {
    if (map.isEmpty()) {
      return
    }
    // Batches carry the caller's lists by reference, so nothing is copied back.
    if (map.size() > MAX_BIND_PARAMETER_CNT) {
      var _tmpInnerMap: LongSparseArray<ArrayList<ShortsCurationEntryView?>?> =
          LongSparseArray<ArrayList<ShortsCurationEntryView?>?>(MAX_BIND_PARAMETER_CNT)
      val _mapSize: Int = map.size()
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      while (_mapIndex < _mapSize) {
        _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == MAX_BIND_PARAMETER_CNT) {
          loadShortsCurationEntryLists(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<ArrayList<ShortsCurationEntryView?>?>(MAX_BIND_PARAMETER_CNT)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        loadShortsCurationEntryLists(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Column order fixes the reads 0 to 14 below.
    _stringBuilder.append("SELECT `entryListId`,`entryId`,`shortsCurationEntryEntityId`,`shortId`,`title`,`userName`,`profileUrl`,`coverUrl`,`playbackUrl`,`productId`,`productName`,`productImageUrl`,`productPrice`,`productDiscountRate`,`userId` FROM `ShortsCurationEntryView` WHERE `entryListId` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until map.size()) {
      val _item: Long = map.keyAt(i)
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // false, since the cursor is read in one pass.
    val _cursor: Cursor = queryDatabase(database, _statement, false)
    try {
      val _columnIndexOfEntryLinkEntryListId: Int = getColumnIndex(_cursor, "entryListId")
      if (_columnIndexOfEntryLinkEntryListId == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_columnIndexOfEntryLinkEntryListId)
        val _item_1: ArrayList<ShortsCurationEntryView?>? = map.get(_tmpKey)
        if (_item_1 != null) {
          val _tmpShortsCurationEntryView: ShortsCurationEntryView
          val _tmpContentEntry: Entry
          val _tmp: Long
          _tmp = _cursor.getLong(0)
          _tmpContentEntry = Entry(_tmp)
          val _tmpEntryId: Long
          _tmpEntryId = _cursor.getLong(1)
          _tmpContentEntry.entryId = _tmpEntryId
          val _tmpShortsCurationEntryEntity: ShortsCurationEntryEntity
          val _tmpShortsCurationEntryEntityId: Long
          _tmpShortsCurationEntryEntityId = _cursor.getLong(2)
          val _tmpShortId: String?
          if (_cursor.isNull(3)) {
            _tmpShortId = null
          } else {
            _tmpShortId = _cursor.getString(3)
          }
          val _tmpTitle: String?
          if (_cursor.isNull(4)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _cursor.getString(4)
          }
          val _tmpUserName: String?
          if (_cursor.isNull(5)) {
            _tmpUserName = null
          } else {
            _tmpUserName = _cursor.getString(5)
          }
          val _tmpProfileUrl: String?
          if (_cursor.isNull(6)) {
            _tmpProfileUrl = null
          } else {
            _tmpProfileUrl = _cursor.getString(6)
          }
          val _tmpCoverImageUrl: String?
          if (_cursor.isNull(7)) {
            _tmpCoverImageUrl = null
          } else {
            _tmpCoverImageUrl = _cursor.getString(7)
          }
          val _tmpPlaybackUrl: String?
          if (_cursor.isNull(8)) {
            _tmpPlaybackUrl = null
          } else {
            _tmpPlaybackUrl = _cursor.getString(8)
          }
          val _tmpProductId: String?
          if (_cursor.isNull(9)) {
            _tmpProductId = null
          } else {
            _tmpProductId = _cursor.getString(9)
          }
          val _tmpProductName: String?
          if (_cursor.isNull(10)) {
            _tmpProductName = null
          } else {
            _tmpProductName = _cursor.getString(10)
          }
          val _tmpProductImageUrl: String?
          if (_cursor.isNull(11)) {
            _tmpProductImageUrl = null
          } else {
            _tmpProductImageUrl = _cursor.getString(11)
          }
          val _tmpProductPrice: String?
          if (_cursor.isNull(12)) {
            _tmpProductPrice = null
          } else {
            _tmpProductPrice = _cursor.getString(12)
          }
          val _tmpProductDiscountRate: String?
          if (_cursor.isNull(13)) {
            _tmpProductDiscountRate = null
          } else {
            _tmpProductDiscountRate = _cursor.getString(13)
          }
          val _tmpUserId: String?
          if (_cursor.isNull(14)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _cursor.getString(14)
          }
          // shortId, title, userName, cover URL, playback URL and userId are required through !!;
          // profile URL and the five product fields may be null.
          _tmpShortsCurationEntryEntity = ShortsCurationEntryEntity(_tmpShortsCurationEntryEntityId,
              _tmpShortId!!, _tmpTitle!!, _tmpUserName!!, _tmpProfileUrl, _tmpCoverImageUrl!!,
              _tmpPlaybackUrl!!, _tmpProductId, _tmpProductName, _tmpProductImageUrl,
              _tmpProductPrice, _tmpProductDiscountRate, _tmpUserId!!)
          _tmpShortsCurationEntryView =
              ShortsCurationEntryView(_tmpContentEntry, _tmpShortsCurationEntryEntity)
          // Appended in cursor order to the list for its entryListId.
          _item_1.add(_tmpShortsCurationEntryView)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Runs the shared statement held in __preparedStmtOfDeleteContentById with entryId at position 1
   * and parentEntryId at position 2, inside its own transaction. The statement is released in the
   * finally block after endTransaction.
   */
  override fun updateEntryParent(entryId: Long, parentEntryId: Long) {
    database.assertNotSuspendingTransaction()
    val _preparedStmt: SharedSQLiteStatement = __preparedStmtOfDeleteContentById
    val _stmt = _preparedStmt.acquire()
    var _argIndex: Int = 1
    // The binding order must match the order of the two ? in the statement's SQL.
    _stmt.bindLong(_argIndex, entryId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, parentEntryId)
    database.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
      _preparedStmt.release(_stmt)
    }
  }

  /**
   * Wraps the inherited removeEntry in a transaction: whatever it writes commits only if it
   * returns normally, and an exception rolls it back through endTransaction.
   */
  override fun removeEntry(entryId: Long) {
    database.beginTransaction()
    try {
      super.removeEntry(entryId)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * Same wrapping as removeEntry for the inherited two-argument method; both calls share one
   * transaction, so a failure part way leaves no partial change.
   */
  override fun removeEntryAndLink(entryId: Long, entryListId: Long) {
    database.beginTransaction()
    try {
      super.removeEntryAndLink(entryId, entryListId)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * Deletes the given entries with one statement compiled for this call. For [7, 9] the SQL
   * becomes DELETE FROM Entry WHERE entryId IN (?,?) with 7 bound at position 1 and 9 at position
   * 2.
   */
  override fun deleteEntries(entryIds: List<Long>) {
    database.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM Entry WHERE entryId IN (")
    // One placeholder per id, so the statement's arguments line up with the list's indexes.
    appendPlaceholders(_stringBuilder, entryIds.size)
    val _sql: String = _stringBuilder.append(")").toString()
    val _stmt = database.compileStatement(_sql)
    entryIds.forEachIndexed { _index, _item ->
        val _argIndex = _index + 1
        _stmt.bindLong(_argIndex, _item)
    }
    database.beginTransaction()
    try {
      // Runs inside the transaction; endTransaction in finally commits only if
      // setTransactionSuccessful was reached.
      _stmt.executeUpdateDelete()
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

    /**
     * Fills a map of one view per key, keyed by shortsCurationEntryEntityId. loadMediaEntries
     * calls it with media entryIds, so a media entry's shorts curation is the view whose id equals
     * that entryId. A key with no row keeps its existing value, and the last of several matching
     * rows wins.
     */
    fun loadShortsCurationEntries(map: LongSparseArray<ShortsCurationEntryView?>) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            // Room's helper splits the map into batches of at most 999 keys and runs the lambda on
            // each. The false flag suits a map of single values: the batches start with null
            // values, and the helper copies each filled batch back into map.
            recursiveFetchLongSparseArray(map, false) { map2 ->
                loadShortsCurationEntries(map2)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `entryListId`,`entryId`,`shortsCurationEntryEntityId`,`shortId`,`title`,`userName`,`profileUrl`,`coverUrl`,`playbackUrl`,`productId`,`productName`,`productImageUrl`,`productPrice`,`productDiscountRate`,`userId` FROM `ShortsCurationEntryView` WHERE `shortsCurationEntryEntityId` IN (")
        val _inputSize: Int = map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in 0 until map.size()) {
            val _key: Long = map.keyAt(_item)
            _stmt.bindLong(_argIndex, _key)
            _argIndex++
        }
        // use closes the cursor when the block ends, including the early return, which leaves the
        // whole method because use is inline.
        queryDatabase(database, _stmt, false, null).use { _cursor ->
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "shortsCurationEntryEntityId")
            // A missing key column returns with every value unchanged.
            if (_itemKeyIndex == -1) {
                return
            }
            // Fixed positions for the SELECT list above; only the key column is looked up by name.
            val _columnIndexOfEntryListId: Int = 0
            val _columnIndexOfEntryId: Int = 1
            val _columnIndexOfId: Int = 2
            val _columnIndexOfShortId: Int = 3
            val _columnIndexOfTitle: Int = 4
            val _columnIndexOfUserName: Int = 5
            val _columnIndexOfProfileUrl: Int = 6
            val _columnIndexOfCoverUrl: Int = 7
            val _columnIndexOfPlaybackUrl: Int = 8
            val _columnIndexOfProductId: Int = 9
            val _columnIndexOfProductName: Int = 10
            val _columnIndexOfProductImageUrl: Int = 11
            val _columnIndexOfProductPrice: Int = 12
            val _columnIndexOfProductDiscountRate: Int = 13
            val _columnIndexOfUserId: Int = 14
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
                // containsKey, since the values start as null placeholders and get could not tell
                // them from absent keys.
                if (map.containsKey(_tmpKey)) {
                    val _tmpEntry: Entry
                    val _tmpId: Long = _cursor.getLong(_columnIndexOfEntryListId)
                    _tmpEntry = Entry(_tmpId)
                    _tmpEntry.entryId = _cursor.getLong(_columnIndexOfEntryId)
                    val _tmpEntryId: Long = _cursor.getLong(_columnIndexOfId)
                    val _tmpShortId: String? = if (_cursor.isNull(_columnIndexOfShortId)) null else _cursor.getString(_columnIndexOfShortId)
                    val _tmpTitle: String? = if (_cursor.isNull(_columnIndexOfTitle)) null else _cursor.getString(_columnIndexOfTitle)
                    val _tmpUserName: String? = if (_cursor.isNull(_columnIndexOfUserName)) null else _cursor.getString(_columnIndexOfUserName)
                    val _tmpProfileUrl: String? = if (_cursor.isNull(_columnIndexOfProfileUrl)) null else _cursor.getString(_columnIndexOfProfileUrl)
                    val _tmpCoverUrl: String? = if (_cursor.isNull(_columnIndexOfCoverUrl)) null else _cursor.getString(_columnIndexOfCoverUrl)
                    val _tmpPlaybackUrl: String? = if (_cursor.isNull(_columnIndexOfPlaybackUrl)) null else _cursor.getString(_columnIndexOfPlaybackUrl)
                    val _tmpProductId: String? = if (_cursor.isNull(_columnIndexOfProductId)) null else _cursor.getString(_columnIndexOfProductId)
                    val _tmpProductName: String? = if (_cursor.isNull(_columnIndexOfProductName)) null else _cursor.getString(_columnIndexOfProductName)
                    val _tmpProductImageUrl: String? = if (_cursor.isNull(_columnIndexOfProductImageUrl)) null else _cursor.getString(_columnIndexOfProductImageUrl)
                    val _tmpProductPrice: String? = if (_cursor.isNull(_columnIndexOfProductPrice)) null else _cursor.getString(_columnIndexOfProductPrice)
                    val _tmpProductDiscountRate: String? = if (_cursor.isNull(_columnIndexOfProductDiscountRate)) null else _cursor.getString(_columnIndexOfProductDiscountRate)
                    val _tmpUserId: String? = if (_cursor.isNull(_columnIndexOfUserId)) null else _cursor.getString(_columnIndexOfUserId)
                    // shortId, title, userName, cover URL, playback URL and userId are required
                    // through !!; the rest may be null.
                    val _tmpEntryEntity: ShortsCurationEntryEntity =
                        ShortsCurationEntryEntity(
                            _tmpEntryId,
                            _tmpShortId!!,
                            _tmpTitle!!,
                            _tmpUserName!!,
                            _tmpProfileUrl,
                            _tmpCoverUrl!!,
                            _tmpPlaybackUrl!!,
                            _tmpProductId,
                            _tmpProductName,
                            _tmpProductImageUrl,
                            _tmpProductPrice,
                            _tmpProductDiscountRate,
                            _tmpUserId!!
                        )
                    // Replaces the placeholder under the row's key; a later row with the same key
                    // would replace it again.
                    map.put(_tmpKey, ShortsCurationEntryView(_tmpEntry, _tmpEntryEntity))
                }
            }
        }
    }

    /**
     * Builds TopicEntryRelation rows for lists keyed by entryListId. Each topic carries the
     * product views and banner views whose entryListId equals the topic's entryId, loaded through
     * loadProductEntries and loadBannerEntries. Ten columns are read by position.
     */
    fun loadTopicEntries(map: LongSparseArray<ArrayList<TopicEntryRelation>>) {
        val converters: AttributeConverters = this@EntryListDaoImpl.converters
        if (map.isEmpty()) {
            return
        }
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            // true tells Room's helper that the values are list collections, so the caller's lists
            // go into each batch and nothing is copied back.
            recursiveFetchLongSparseArray(map, true) { map2 ->
                loadTopicEntries(map2)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `entryListId`,`entryId`,`topicEntryEntryId`,`tabSeq`,`itemType`,`tabName`,`tabDesc`,`backgroundType`,`imageUrl`,`videoUrl` FROM `TopicEntryView` WHERE `entryListId` IN (")
        val _inputSize: Int = map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in 0 until map.size()) {
            val _key: Long = map.keyAt(_item)
            _stmt.bindLong(_argIndex, _key)
            _argIndex++
        }
        // true, matching the two passes over this cursor.
        queryDatabase(database, _stmt, true, null).use { _cursor ->
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "entryListId")
            if (_itemKeyIndex == -1) {
                return
            }
            // Fixed positions for the SELECT list above; the key column is found by name.
            val _columnIndexOfEntryListId: Int = 0
            val _columnIndexOfEntryId: Int = 1
            val _columnIndexOfId: Int = 2
            val _columnIndexOfTabSeq: Int = 3
            val _columnIndexOfItemType: Int = 4
            val _columnIndexOfTabName: Int = 5
            val _columnIndexOfTabDesc: Int = 6
            val _columnIndexOfBackgroundType: Int = 7
            val _columnIndexOfImageUrl: Int = 8
            val _columnIndexOfVideoUrl: Int = 9
            val _collectionProducts: LongSparseArray<ArrayList<ProductEntryView>> =
                LongSparseArray()
            val _collectionBanners: LongSparseArray<ArrayList<BannerEntryView>> = LongSparseArray()
            // Seeds one empty product list and one empty banner list per distinct entryId.
            while (_cursor.moveToNext()) {
                val _key: Long = _cursor.getLong(_columnIndexOfEntryId)
                if (_collectionProducts[_key] == null) {
                    _collectionProducts.put(_key, ArrayList())
                }
                val _key_1: Long = _cursor.getLong(_columnIndexOfEntryId)
                if (_collectionBanners[_key_1] == null) {
                    _collectionBanners.put(_key_1, ArrayList())
                }
            }
            // Rewinds so every topic row is read again after both child loads.
            _cursor.moveToPosition(-1)
            // Both child loads complete before the second pass, so each relation receives filled
            // lists.
            loadProductEntries(_collectionProducts)
            loadBannerEntries(_collectionBanners)
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
                val _relationCollection: ArrayList<TopicEntryRelation>? =
                    map[_tmpKey]
                if (_relationCollection != null) {
                    val _tmpEntry: Entry
                    val _tmpId: Long = _cursor.getLong(_columnIndexOfEntryListId)
                    _tmpEntry = Entry(_tmpId)
                    _tmpEntry.entryId = _cursor.getLong(_columnIndexOfEntryId)
                    val _tmpEntryEntity: TopicEntryEntity
                    val _tmpEntryId: Long = _cursor.getLong(_columnIndexOfId)
                    val _tmpTabSeq: Long = _cursor.getLong(_columnIndexOfTabSeq)
                    // The item type is stored as an integer code and mapped with
                    // TopicItemType.fromCode.
                    val _tmpItemType: TopicItemType =
                        TopicItemType.fromCode(
                            _cursor.getInt(_columnIndexOfItemType)
                        )
                    val _tmpTabName: String? = if (_cursor.isNull(_columnIndexOfTabName)) null else _cursor.getString(_columnIndexOfTabName)
                    val _tmpTabDesc: String? = if (_cursor.isNull(_columnIndexOfTabDesc)) null else _cursor.getString(_columnIndexOfTabDesc)
                    // The background type follows the same integer code mapping through
                    // TopicBackgroundType.fromCode.
                    val _tmpBackgroundType: TopicBackgroundType =
                        TopicBackgroundType.fromCode(
                            _cursor.getInt(
                                _columnIndexOfBackgroundType
                            )
                        )
                    val _tmpImageUrl: String? = if (_cursor.isNull(_columnIndexOfImageUrl)) null else _cursor.getString(_columnIndexOfImageUrl)
                    val _tmpVideoUrl: String? = if (_cursor.isNull(_columnIndexOfVideoUrl)) null else _cursor.getString(_columnIndexOfVideoUrl)
                    // tabName, tabDesc and imageUrl are required through !!; videoUrl may be null.
                    _tmpEntryEntity =
                        TopicEntryEntity(
                            _tmpEntryId,
                            _tmpTabSeq,
                            _tmpItemType,
                            _tmpTabName!!,
                            _tmpTabDesc!!,
                            _tmpBackgroundType,
                            _tmpImageUrl!!,
                            _tmpVideoUrl
                        )
                    val _item_1: TopicEntryView = TopicEntryView(_tmpEntry, _tmpEntryEntity)
                    // Every entryId was seeded, so the lookups find the filled lists; the
                    // fallbacks keep the relation's lists non-null.
                    val _collectionItemsCollection: ArrayList<ProductEntryView> =
                        _collectionProducts[_cursor.getLong(_columnIndexOfEntryId)]
                            ?: ArrayList()
                    val _collectionBannerCollection: ArrayList<BannerEntryView> =
                        _collectionBanners[_cursor.getLong(_columnIndexOfEntryId)]
                            ?: ArrayList()
                    val _item: TopicEntryRelation =
                        TopicEntryRelation(
                            _item_1,
                            _collectionItemsCollection,
                            _collectionBannerCollection
                        )
                    // Appended in cursor order to the list for the topic's entryListId.
                    _relationCollection.add(_item)
                }
            }
        }
    }

    override fun observeEntry(entryListId: Long): Flow<List<CommentEntryViewWithRelation>> {
        val _sql: String = "SELECT * FROM CommentEntryView WHERE entryListId = ?"
        // The single ? in the SQL is bound below with the list id at position 1.
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex = 1
        _statement.bindLong(_argIndex, entryListId)
        // CommentEntryWithRepliesQuery reads the comment rows and loads their replies in one
        // transaction, so both tables are watched.
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(
            database,
            true,
            arrayOf("ReplyEntryView", "CommentEntryView"),
            CommentEntryWithRepliesQuery(this, _statement) as Callable<List<CommentEntryViewWithRelation>>,
        )
    }

    /**
     * Appends UserEntryView rows to lists keyed by entryListId. Columns 2 to 12 build the user
     * entity, 13 and 14 the follow and 15 the block.
     */
    fun loadUserEntries(map: LongSparseArray<ArrayList<UserEntryView>>) {
        val converters: AttributeConverters = this@EntryListDaoImpl.converters
        if (map.isEmpty()) {
            return
        }
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            // With true, Room's helper passes the caller's lists into each batch, so rows appended
            // by each recursive call are already in map.
            recursiveFetchLongSparseArray(map, true) { map2 ->
                loadUserEntries(map2)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `entryListId`,`entryId`,`userEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`live`,`newMark`,`userType`,`monthlySeller`,`categoryName`,`sellerGradeType`,`followingUserId`,`livePush`,`blockingUserId` FROM `UserEntryView` WHERE `entryListId` IN (")
        val _inputSize: Int = map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in 0 until map.size()) {
            val _key: Long = map.keyAt(_item)
            _stmt.bindLong(_argIndex, _key)
            _argIndex++
        }
        // use closes the cursor on every exit, including the early return below.
        queryDatabase(database, _stmt, false, null).use { _cursor ->
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "entryListId")
            if (_itemKeyIndex == -1) {
                return
            }
            // Fixed positions for the SELECT list above.
            val _columnIndexOfEntryListId: Int = 0
            val _columnIndexOfEntryId: Int = 1
            val _columnIndexOfId: Int = 2
            val _columnIndexOfUserId: Int = 3
            val _columnIndexOfUserTag: Int = 4
            val _columnIndexOfUserName: Int = 5
            val _columnIndexOfProfileUrl: Int = 6
            val _columnIndexOfLive: Int = 7
            val _columnIndexOfNewMark: Int = 8
            val _columnIndexOfUserType: Int = 9
            val _columnIndexOfMonthlySeller: Int = 10
            val _columnIndexOfCategoryName: Int = 11
            val _columnIndexOfSellerGradeType: Int = 12
            val _columnIndexOfFollowingUserId: Int = 13
            val _columnIndexOfLivePush: Int = 14
            val _columnIndexOfBlockingUserId: Int = 15
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
                val _relationCollection: ArrayList<UserEntryView>? = map[_tmpKey]
                if (_relationCollection != null) {
                    val _tmpEntry: Entry
                    val _tmpId: Long = _cursor.getLong(_columnIndexOfEntryListId)
                    _tmpEntry = Entry(_tmpId)
                    _tmpEntry.entryId = _cursor.getLong(_columnIndexOfEntryId)
                    val _tmpEntryEntity: UserEntryEntity
                    val _tmpEntryId: Long = _cursor.getLong(_columnIndexOfId)
                    val _tmpUserId: String?
                    if (_cursor.isNull(_columnIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _cursor.getString(_columnIndexOfUserId)
                    }
                    val _tmpUserTag: String?
                    if (_cursor.isNull(_columnIndexOfUserTag)) {
                        _tmpUserTag = null
                    } else {
                        _tmpUserTag = _cursor.getString(_columnIndexOfUserTag)
                    }
                    val _tmpUserName: String?
                    if (_cursor.isNull(_columnIndexOfUserName)) {
                        _tmpUserName = null
                    } else {
                        _tmpUserName = _cursor.getString(_columnIndexOfUserName)
                    }
                    val _tmpProfileUrl: String?
                    if (_cursor.isNull(_columnIndexOfProfileUrl)) {
                        _tmpProfileUrl = null
                    } else {
                        _tmpProfileUrl = _cursor.getString(_columnIndexOfProfileUrl)
                    }
                    val _tmpLive: Boolean
                    val _tmp: Int
                    _tmp = _cursor.getInt(_columnIndexOfLive)
                    _tmpLive = _tmp != 0
                    val _tmpNewMark: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(_columnIndexOfNewMark)
                    _tmpNewMark = _tmp_1 != 0
                    val _tmpUserType: UserType?
                    val _tmp_2: Int?
                    if (_cursor.isNull(_columnIndexOfUserType)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getInt(_columnIndexOfUserType)
                    }
                    _tmpUserType = converters.toUserType(_tmp_2)
                    // checkNotNull throws IllegalStateException with this message for a null
                    // UserType and lets the constructor below take the value as non-null.
                    checkNotNull(_tmpUserType) { "Expected non-null co.dalleno.common.type.UserType, but it was null." }
                    val _tmpMonthlySeller: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _cursor.getInt(_columnIndexOfMonthlySeller)
                    _tmpMonthlySeller = _tmp_3 != 0
                    val _tmpCategoryName: String?
                    if (_cursor.isNull(_columnIndexOfCategoryName)) {
                        _tmpCategoryName = null
                    } else {
                        _tmpCategoryName = _cursor.getString(_columnIndexOfCategoryName)
                    }
                    val _tmpSellerGradeType: SellerGradeType?
                    val _tmp_4: Int?
                    if (_cursor.isNull(_columnIndexOfSellerGradeType)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _cursor.getInt(_columnIndexOfSellerGradeType)
                    }
                    _tmpSellerGradeType =
                        converters.toSellerGradeType(_tmp_4)
                    // userId and userName are required through !!; tag, profile URL, category and
                    // seller grade may be null.
                    _tmpEntryEntity =
                        UserEntryEntity(
                            _tmpEntryId,
                            _tmpUserId!!,
                            _tmpUserTag,
                            _tmpUserName!!,
                            _tmpProfileUrl,
                            _tmpLive,
                            _tmpNewMark,
                            _tmpUserType,
                            _tmpMonthlySeller,
                            _tmpCategoryName,
                            _tmpSellerGradeType
                        )
                    // No follow when both follow columns are NULL; otherwise an entity is built
                    // and its user id must be present.
                    val _tmpFollowingEntity: FollowingEntity?
                    if (_cursor.isNull(_columnIndexOfFollowingUserId) && _cursor.isNull(
                            _columnIndexOfLivePush
                        )
                    ) {
                        _tmpFollowingEntity = null
                    } else {
                        val _tmpUserId_1: String?
                        if (_cursor.isNull(_columnIndexOfFollowingUserId)) {
                            _tmpUserId_1 = null
                        } else {
                            _tmpUserId_1 = _cursor.getString(_columnIndexOfFollowingUserId)
                        }
                        val _tmpLivePush: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(_columnIndexOfLivePush)
                        _tmpLivePush = _tmp_5 != 0
                        _tmpFollowingEntity = FollowingEntity(_tmpUserId_1!!, _tmpLivePush)
                    }
                    val _tmp_6: BlockingEntity?
                    if (_cursor.isNull(_columnIndexOfBlockingUserId)) {
                        _tmp_6 = null
                    } else {
                        val _tmpUserId_2: String?
                        if (_cursor.isNull(_columnIndexOfBlockingUserId)) {
                            _tmpUserId_2 = null
                        } else {
                            _tmpUserId_2 = _cursor.getString(_columnIndexOfBlockingUserId)
                        }
                        _tmp_6 = BlockingEntity(_tmpUserId_2!!)
                    }
                    val _item: UserEntryView =
                        UserEntryView(
                            _tmpEntry,
                            _tmpEntryEntity,
                            _tmpFollowingEntity,
                            _tmp_6
                        )
                    // Appended in cursor order to the list for its entryListId.
                    _relationCollection.add(_item)
                }
            }
        }
    }

    /**
     * Reads the ContentEntryView rows of one list at once and returns them in cursor order.
     * Columns are found by name with getColumnIndexOrThrow, so a missing column throws instead of
     * returning empty.
     */
    override fun findChildEntries(entryListId: Long): ArrayList<ContentEntryView> {
        val converters: AttributeConverters = this.converters
        val _sql: String = "SELECT * FROM ContentEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex = 1
        _statement.bindLong(_argIndex, entryListId)
        // Room throws when this blocking read runs inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = queryDatabase(database, _statement, false, null)
        try {
            val _cursorIndexOfEntryListId: Int = getColumnIndexOrThrow(_cursor, "entryListId")
            val _cursorIndexOfEntryId: Int = getColumnIndexOrThrow(_cursor, "entryId")
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "contentEntryEntryId")
            val _cursorIndexOfContentId: Int = getColumnIndexOrThrow(_cursor, "contentId")
            val _cursorIndexOfContentType: Int = getColumnIndexOrThrow(_cursor, "contentType")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "contentEntryTitle")
            val _cursorIndexOfCoverUrl: Int = getColumnIndexOrThrow(_cursor, "contentEntryCoverUrl")
            val _cursorIndexOfOverlayUrl: Int = getColumnIndexOrThrow(_cursor, "overlayUrl")
            val _cursorIndexOfViewCount: Int = getColumnIndexOrThrow(_cursor, "viewCount")
            val _cursorIndexOfLikeCount: Int = getColumnIndexOrThrow(_cursor, "likeCount")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
            val _cursorIndexOfVideoUrl: Int = getColumnIndexOrThrow(_cursor, "videoUrl")
            val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
            val _cursorIndexOfHighlightDuration: Int =
                getColumnIndexOrThrow(_cursor, "highlightDuration")
            val _cursorIndexOfHighlight: Int = getColumnIndexOrThrow(_cursor, "highlight")
            val _cursorIndexOfProductCount: Int = getColumnIndexOrThrow(_cursor, "productCount")
            val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
            val _cursorIndexOfDateStr: Int = getColumnIndexOrThrow(_cursor, "dateStr")
            val _cursorIndexOfPublished: Int = getColumnIndexOrThrow(_cursor, "published")
            val _cursorIndexOfPunished: Int = getColumnIndexOrThrow(_cursor, "punished")
            val _cursorIndexOfResourceState: Int = getColumnIndexOrThrow(_cursor, "resourceState")
            val _cursorIndexOfEventType: Int = getColumnIndexOrThrow(_cursor, "eventType")
            // Sized to the cursor's row count, so the list does not grow while rows are added.
            val _result: ArrayList<ContentEntryView> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: ContentEntryView
                val _tmpEntry: Entry
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfEntryListId)
                _tmpEntry = Entry(_tmpId)
                _tmpEntry.entryId = _cursor.getLong(_cursorIndexOfEntryId)
                val _tmpContentEntryEntity: ContentEntryEntity
                val _tmpId_1: Long
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId)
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
                _tmpContentType = converters.toContentType(_tmp)
                // Throws IllegalStateException for a missing content type and lets the constructor
                // take the value as non-null.
                checkNotNull(
                    _tmpContentType
                ) { "Expected non-null show.grip.domain.model.ContentType, but it was null." }
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpCoverUrl: String?
                if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                    _tmpCoverUrl = null
                } else {
                    _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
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
                _tmpHighlight = _tmp_1 != 0
                val _tmpProductCount: Long
                _tmpProductCount = _cursor.getLong(_cursorIndexOfProductCount)
                val _tmpLabel: LabelAttribute?
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfLabel)
                }
                // The label text or null goes to parseLabel, and the nullable result is stored.
                _tmpLabel = converters.parseLabel(_tmp_2)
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
                _tmpResourceState =
                    converters.toResourceState(_tmp_5)
                // Resource state and event type follow the same checkNotNull rule as the content
                // type.
                checkNotNull(
                    _tmpResourceState
                ) { "Expected non-null show.grip.domain.model.ResourceState, but it was null." }
                val _tmpEventType: EventType?
                val _tmp_6: Int?
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfEventType)
                }
                _tmpEventType = converters.toEventType(_tmp_6)
                checkNotNull(
                    _tmpEventType
                ) { "Expected non-null show.grip.domain.model.EventType, but it was null." }
                // contentId, title and cover URL are required through !!; the other text fields
                // may be null.
                _tmpContentEntryEntity =
                    ContentEntryEntity(
                        _tmpId_1,
                        _tmpContentId!!,
                        _tmpContentType,
                        _tmpTitle!!,
                        _tmpCoverUrl!!,
                        _tmpOverlayUrl,
                        _tmpViewCount,
                        _tmpLikeCount,
                        _tmpCreatedAt,
                        _tmpVideoUrl,
                        _tmpDuration,
                        _tmpHighlightDuration,
                        _tmpHighlight,
                        _tmpProductCount,
                        _tmpLabel,
                        _tmpDateStr,
                        _tmpPublished,
                        _tmpPunished,
                        _tmpResourceState,
                        _tmpEventType
                    )
                _item = ContentEntryView(_tmpEntry, _tmpContentEntryEntity)
                _result.add(_item)
            }
            // Returning inside try still runs the finally block, so the cursor is closed and the
            // statement released before the caller gets the list.
            return _result
        } finally {
            _cursor.close()
            // The statement belongs to this call alone, so it is released here once the rows are
            // read.
            _statement.release()
        }
    }

    /**
     * Appends WelriViaEntryView rows to lists keyed by entryListId, reading twelve columns by
     * position.
     */
    fun loadWelriViaEntries(map: LongSparseArray<ArrayList<WelriViaEntryView>>) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            // With true, the caller's lists go into each batch, so no copy back is needed.
            recursiveFetchLongSparseArray(map, true) { map2 ->
                loadWelriViaEntries(map2)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `entryListId`,`entryId`,`welriViaEntryEntryId`,`bannerId`,`imageUrl`,`videoUrl`,`titleImageUrl`,`scheme`,`buttonText`,`buttonLive`,`userName`,`profileUrl` FROM `WelriViaEntryView` WHERE `entryListId` IN (")
        val _inputSize: Int = map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in 0 until map.size()) {
            val _key: Long = map.keyAt(_item)
            _stmt.bindLong(_argIndex, _key)
            _argIndex++
        }
        // use closes the cursor on every exit, including the early return.
        queryDatabase(database, _stmt, false, null).use { _cursor ->
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "entryListId")
            if (_itemKeyIndex == -1) {
                return
            }
            // Fixed positions for the SELECT list above; only the key column is found by name.
            val _columnIndexOfEntryListId: Int = 0
            val _columnIndexOfEntryId: Int = 1
            val _columnIndexOfId: Int = 2
            val _columnIndexOfBannerId: Int = 3
            val _columnIndexOfImageUrl: Int = 4
            val _columnIndexOfVideoUrl: Int = 5
            val _columnIndexOfTitleImageUrl: Int = 6
            val _columnIndexOfScheme: Int = 7
            val _columnIndexOfButtonText: Int = 8
            val _columnIndexOfButtonLive: Int = 9
            val _columnIndexOfUserName: Int = 10
            val _columnIndexOfProfileUrl: Int = 11
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
                val _relationCollection: ArrayList<WelriViaEntryView>? =
                    map[_tmpKey]
                if (_relationCollection != null) {
                    val _tmpEntry: Entry
                    val _tmpId: Long = _cursor.getLong(_columnIndexOfEntryListId)
                    _tmpEntry = Entry(_tmpId)
                    _tmpEntry.entryId = _cursor.getLong(_columnIndexOfEntryId)
                    val _tmpWelriViaEntryEntity: WelriViaEntryEntity
                    val _tmpId_1: Long = _cursor.getLong(_columnIndexOfId)
                    val _tmpBannerId: String?
                    if (_cursor.isNull(_columnIndexOfBannerId)) {
                        _tmpBannerId = null
                    } else {
                        _tmpBannerId = _cursor.getString(_columnIndexOfBannerId)
                    }
                    val _tmpImageUrl: String?
                    if (_cursor.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _cursor.getString(_columnIndexOfImageUrl)
                    }
                    val _tmpVideoUrl: String?
                    if (_cursor.isNull(_columnIndexOfVideoUrl)) {
                        _tmpVideoUrl = null
                    } else {
                        _tmpVideoUrl = _cursor.getString(_columnIndexOfVideoUrl)
                    }
                    val _tmpTitleImageUrl: String?
                    if (_cursor.isNull(_columnIndexOfTitleImageUrl)) {
                        _tmpTitleImageUrl = null
                    } else {
                        _tmpTitleImageUrl = _cursor.getString(_columnIndexOfTitleImageUrl)
                    }
                    val _tmpScheme: String?
                    if (_cursor.isNull(_columnIndexOfScheme)) {
                        _tmpScheme = null
                    } else {
                        _tmpScheme = _cursor.getString(_columnIndexOfScheme)
                    }
                    val _tmpButtonText: String?
                    if (_cursor.isNull(_columnIndexOfButtonText)) {
                        _tmpButtonText = null
                    } else {
                        _tmpButtonText = _cursor.getString(_columnIndexOfButtonText)
                    }
                    // buttonLive is stored as an integer and reads as true for any nonzero value.
                    val _tmpButtonLive: Boolean
                    val _tmp: Int
                    _tmp = _cursor.getInt(_columnIndexOfButtonLive)
                    _tmpButtonLive = _tmp != 0
                    val _tmpUserName: String?
                    if (_cursor.isNull(_columnIndexOfUserName)) {
                        _tmpUserName = null
                    } else {
                        _tmpUserName = _cursor.getString(_columnIndexOfUserName)
                    }
                    val _tmpProfileUrl: String?
                    if (_cursor.isNull(_columnIndexOfProfileUrl)) {
                        _tmpProfileUrl = null
                    } else {
                        _tmpProfileUrl = _cursor.getString(_columnIndexOfProfileUrl)
                    }
                    // Every text field is passed with !!, so a NULL in any of them throws
                    // NullPointerException and ends the load.
                    _tmpWelriViaEntryEntity =
                        WelriViaEntryEntity(
                            _tmpId_1,
                            _tmpBannerId!!,
                            _tmpImageUrl!!,
                            _tmpVideoUrl!!,
                            _tmpTitleImageUrl!!,
                            _tmpScheme!!,
                            _tmpButtonText!!,
                            _tmpButtonLive,
                            _tmpUserName!!,
                            _tmpProfileUrl!!
                        )
                    val _item: WelriViaEntryView =
                        WelriViaEntryView(_tmpEntry, _tmpWelriViaEntryEntity)
                    // Appended in cursor order to the list for its entryListId.
                    _relationCollection.add(_item)
                }
            }
        }
    }

    /**
     * Inside this class, the unqualified name MAX_BIND_PARAMETER_CNT resolves to this constant
     * rather than to the imported Room one, because class scope takes priority over imports. Both
     * hold 999, so the batches are the same size whichever name a loader uses.
     */
    private companion object {
        private const val MAX_BIND_PARAMETER_CNT = 999
    }

  /**
   * Observes the banner rows of one list through PlayerItemBaseBinding, watching only
   * BannerEntryView and passing false; the unchecked cast gives the flow its declared element
   * type.
   */
  @Suppress("UNCHECKED_CAST")
  override fun observeChildEntries(entryListId: Long): Flow<List<BannerEntryView>> {
    val _sql: String = "SELECT * FROM BannerEntryView WHERE entryListId = ?"
    val _statement: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, entryListId)
    return CoroutinesRoom.createFlow(database, false, arrayOf("BannerEntryView"),
        PlayerItemBaseBinding(this, _statement, 0)) as Flow<List<BannerEntryView>>
  }

  /**
   * Reads the raw Entry rows of one list at once. Columns are found by name and throw when
   * missing; the list is sized to the row count.
   */
  public override fun findEntriesByParent(entryListId: Long): ArrayList<Entry> {
    val _sql: String = "SELECT * FROM Entry WHERE entryListId = ?"
    val _statement: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, entryListId)
    // Room throws when this blocking read runs inside a suspending transaction.
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = queryDatabase(database, _statement, false)
    try {
      val _columnIndexOfEntryListId: Int = getColumnIndexOrThrow(_cursor, "entryListId")
      val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_cursor, "entryId")
      val _result: ArrayList<Entry> = ArrayList<Entry>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: Entry
        val _tmpEntryListId: Long
        _tmpEntryListId = _cursor.getLong(_columnIndexOfEntryListId)
        _item = Entry(_tmpEntryListId)
        _item.entryId = _cursor.getLong(_columnIndexOfEntryId)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // Released here since nothing else uses this statement once the rows are read.
      _statement.release()
    }
  }

  /**
   * Observes the raw Entry rows of one list. The lambda runs the same bound statement each time
   * the flow queries again, so the statement stays bound for the flow's life instead of being
   * released after the first read.
   */
  public override fun observeEntryTags(entryListId: Long): Flow<List<Entry>> {
    val _sql: String = "SELECT * FROM Entry WHERE entryListId = ?"
    val _statement: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, entryListId)
    return CoroutinesRoom.createFlow(database, false, arrayOf("Entry"), Callable<List<Entry>> {
      // use closes each run's cursor before the list is emitted.
      queryDatabase(database, _statement, false).use { _cursor ->
        val _columnIndexOfEntryListId: Int = getColumnIndexOrThrow(_cursor, "entryListId")
        val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_cursor, "entryId")
        val _result: ArrayList<Entry> = ArrayList<Entry>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item = Entry(_cursor.getLong(_columnIndexOfEntryListId))
          _item.entryId = _cursor.getLong(_columnIndexOfEntryId)
          _result.add(_item)
        }
        _result
      }
    })
  }

  /**
   * Observes CardEntryView rows through CardEntryQuery, watching the user, banner and following
   * story views as well, with true as the flag.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun observeEntryMedia(entryListId: Long): Flow<List<CardEntryViewWithRelation>> {
    val _sql: String = "SELECT * FROM CardEntryView WHERE entryListId = ?"
    val _statement: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, entryListId)
    return CoroutinesRoom.createFlow(database, true, arrayOf("UserEntryView", "BannerEntryView",
        "FollowingStoryEntryView", "CardEntryView"), CardEntryQuery(this, _statement, 0)) as Flow<List<CardEntryViewWithRelation>>
  }

  /**
   * Reads the comments of one list that have the given commentSeq, using equality rather than a
   * range. Columns are found by name; converters are reached through AttributeConverters directly.
   */
  public override fun findCommentsByRange(entryListId: Long, commentSeq: Long):
      ArrayList<CommentEntryView> {
    val _sql: String =
        "\n        SELECT * \n        FROM CommentEntryView \n        WHERE entryListId = ? AND commentSeq = ?\n        "
    val _statement: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, entryListId)
    _argIndex = 2
    _statement.bindLong(_argIndex, commentSeq)
    // Room throws when this blocking read runs inside a suspending transaction.
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = queryDatabase(database, _statement, false)
    try {
      val _columnIndexOfEntryListId: Int = getColumnIndexOrThrow(_cursor, "entryListId")
      val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_cursor, "entryId")
      val _columnIndexOfCommentEntryEntryId: Int = getColumnIndexOrThrow(_cursor,
          "commentEntryEntryId")
      val _columnIndexOfCommentSeq: Int = getColumnIndexOrThrow(_cursor, "commentSeq")
      val _columnIndexOfCommentType: Int = getColumnIndexOrThrow(_cursor, "commentType")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
      val _columnIndexOfModifiedAt: Int = getColumnIndexOrThrow(_cursor, "modifiedAt")
      val _columnIndexOfReplyCount: Int = getColumnIndexOrThrow(_cursor, "replyCount")
      val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
      val _columnIndexOfPunished: Int = getColumnIndexOrThrow(_cursor, "punished")
      val _columnIndexOfUserEntryEntryId: Int = getColumnIndexOrThrow(_cursor, "userEntryEntryId")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
      val _columnIndexOfUserTag: Int = getColumnIndexOrThrow(_cursor, "userTag")
      val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "userName")
      val _columnIndexOfProfileUrl: Int = getColumnIndexOrThrow(_cursor, "profileUrl")
      val _columnIndexOfLive: Int = getColumnIndexOrThrow(_cursor, "live")
      val _columnIndexOfNewMark: Int = getColumnIndexOrThrow(_cursor, "newMark")
      val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
      val _columnIndexOfMonthlySeller: Int = getColumnIndexOrThrow(_cursor, "monthlySeller")
      val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_cursor, "categoryName")
      val _columnIndexOfSellerGradeType: Int = getColumnIndexOrThrow(_cursor, "sellerGradeType")
      val _columnIndexOfFollowingUserId: Int = getColumnIndexOrThrow(_cursor, "followingUserId")
      val _columnIndexOfLivePush: Int = getColumnIndexOrThrow(_cursor, "livePush")
      val _columnIndexOfBlockingUserId: Int = getColumnIndexOrThrow(_cursor, "blockingUserId")
      // Sized to the row count of the cursor.
      val _result: ArrayList<CommentEntryView> = ArrayList<CommentEntryView>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: CommentEntryView
        val _tmpEntry: Entry
        val _tmpEntryListId: Long
        _tmpEntryListId = _cursor.getLong(_columnIndexOfEntryListId)
        _tmpEntry = Entry(_tmpEntryListId)
        _tmpEntry.entryId = _cursor.getLong(_columnIndexOfEntryId)
        val _tmpCommentEntry: CommentEntryEntity
        val _tmpCommentEntryEntryId: Long
        _tmpCommentEntryEntryId = _cursor.getLong(_columnIndexOfCommentEntryEntryId)
        val _tmpCommentSeq: Long
        _tmpCommentSeq = _cursor.getLong(_columnIndexOfCommentSeq)
        val _tmpCommentType: CommentType
        val _tmp: Int
        _tmp = _cursor.getInt(_columnIndexOfCommentType)
        // The comment type is read as an integer and converted to a non-null CommentType.
        _tmpCommentType = AttributeConverters.toCommentType(_tmp)
        val _tmpContent: String?
        if (_cursor.isNull(_columnIndexOfContent)) {
          _tmpContent = null
        } else {
          _tmpContent = _cursor.getString(_columnIndexOfContent)
        }
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt)
        val _tmpModifiedAt: Long
        _tmpModifiedAt = _cursor.getLong(_columnIndexOfModifiedAt)
        val _tmpReplyCount: Long
        _tmpReplyCount = _cursor.getLong(_columnIndexOfReplyCount)
        val _tmpDeleted: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_columnIndexOfDeleted)
        _tmpDeleted = _tmp_1 != 0
        val _tmpPunished: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_columnIndexOfPunished)
        _tmpPunished = _tmp_2 != 0
        // Unlike the reply entity, the comment entity also carries the replyCount read from its
        // own column.
        _tmpCommentEntry = CommentEntryEntity(_tmpCommentEntryEntryId, _tmpCommentSeq,
            _tmpCommentType, _tmpContent, _tmpCreatedAt, _tmpModifiedAt, _tmpReplyCount,
            _tmpDeleted, _tmpPunished)
        val _tmpUser: UserEntryEntity
        val _tmpUserEntryEntryId: Long
        _tmpUserEntryEntryId = _cursor.getLong(_columnIndexOfUserEntryEntryId)
        val _tmpUserId: String?
        if (_cursor.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getString(_columnIndexOfUserId)
        }
        val _tmpUserTag: String?
        if (_cursor.isNull(_columnIndexOfUserTag)) {
          _tmpUserTag = null
        } else {
          _tmpUserTag = _cursor.getString(_columnIndexOfUserTag)
        }
        val _tmpUserName: String?
        if (_cursor.isNull(_columnIndexOfUserName)) {
          _tmpUserName = null
        } else {
          _tmpUserName = _cursor.getString(_columnIndexOfUserName)
        }
        val _tmpProfileUrl: String?
        if (_cursor.isNull(_columnIndexOfProfileUrl)) {
          _tmpProfileUrl = null
        } else {
          _tmpProfileUrl = _cursor.getString(_columnIndexOfProfileUrl)
        }
        val _tmpLive: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_columnIndexOfLive)
        _tmpLive = _tmp_3 != 0
        val _tmpNewMark: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_columnIndexOfNewMark)
        _tmpNewMark = _tmp_4 != 0
        val _tmpUserType: UserType?
        val _tmp_5: Int?
        if (_cursor.isNull(_columnIndexOfUserType)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getInt(_columnIndexOfUserType)
        }
        _tmpUserType = AttributeConverters.toUserType(_tmp_5)
        if (_tmpUserType == null) {
          // error throws IllegalStateException with this message when the user type is missing.
          error("Expected non-null co.dalleno.common.type.UserType, but it was null.")
        }
        val _tmpMonthlySeller: Boolean
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_columnIndexOfMonthlySeller)
        _tmpMonthlySeller = _tmp_6 != 0
        val _tmpCategoryName: String?
        if (_cursor.isNull(_columnIndexOfCategoryName)) {
          _tmpCategoryName = null
        } else {
          _tmpCategoryName = _cursor.getString(_columnIndexOfCategoryName)
        }
        val _tmpSellerGradeType: SellerGradeType?
        val _tmp_7: Int?
        if (_cursor.isNull(_columnIndexOfSellerGradeType)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getInt(_columnIndexOfSellerGradeType)
        }
        // sellerGradeType may be NULL in the row. The converter gets the nullable int, and the
        // result is stored as the nullable SellerGradeType.
        _tmpSellerGradeType = AttributeConverters.toSellerGradeType(_tmp_7)
        // userId and userName are required through !!; the other user fields may be null.
        _tmpUser = UserEntryEntity(_tmpUserEntryEntryId, _tmpUserId!!, _tmpUserTag, _tmpUserName!!,
            _tmpProfileUrl, _tmpLive, _tmpNewMark, _tmpUserType, _tmpMonthlySeller, _tmpCategoryName,
            _tmpSellerGradeType)
        val _tmpFollowing: FollowingEntity?
        if (_cursor.isNull(_columnIndexOfFollowingUserId) &&
            _cursor.isNull(_columnIndexOfLivePush)) {
          _tmpFollowing = null
        } else {
          val _tmpFollowingUserId: String?
          if (_cursor.isNull(_columnIndexOfFollowingUserId)) {
            _tmpFollowingUserId = null
          } else {
            _tmpFollowingUserId = _cursor.getString(_columnIndexOfFollowingUserId)
          }
          val _tmpLivePush: Boolean
          val _tmp_8: Int
          _tmp_8 = _cursor.getInt(_columnIndexOfLivePush)
          _tmpLivePush = _tmp_8 != 0
          _tmpFollowing = FollowingEntity(_tmpFollowingUserId!!, _tmpLivePush)
        }
        val _tmpBlocking: BlockingEntity?
        if (_cursor.isNull(_columnIndexOfBlockingUserId)) {
          _tmpBlocking = null
        } else {
          val _tmpBlockingUserId: String?
          if (_cursor.isNull(_columnIndexOfBlockingUserId)) {
            _tmpBlockingUserId = null
          } else {
            _tmpBlockingUserId = _cursor.getString(_columnIndexOfBlockingUserId)
          }
          _tmpBlocking = BlockingEntity(_tmpBlockingUserId!!)
        }
        _item = CommentEntryView(_tmpEntry, _tmpCommentEntry, _tmpUser, _tmpFollowing, _tmpBlocking)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // Released after the cursor closes, since this statement is used for this call alone.
      _statement.release()
    }
  }

  /**
   * Returns the first comment of the list with the given commentSeq, together with its replies, or
   * null when no row matches. The read and the reply load run in one transaction, which is marked
   * successful only after the result is built.
   */
  public override fun findCommentView(entryListId: Long, commentSeq: Long):
      CommentEntryViewWithRelation? {
    val _sql: String =
        "\n        SELECT * \n        FROM CommentEntryView \n        WHERE entryListId = ? AND commentSeq = ?    \n        "
    val _statement: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, entryListId)
    _argIndex = 2
    _statement.bindLong(_argIndex, commentSeq)
    database.assertNotSuspendingTransaction()
    // The transaction spans both the comment query and the reply query, so both see the same data.
    database.beginTransaction()
    try {
      // true, since the cursor is read twice: once to collect entryIds and once for the first row.
      val _cursor: Cursor = queryDatabase(database, _statement, true)
      try {
        val _columnIndexOfEntryListId: Int = getColumnIndexOrThrow(_cursor, "entryListId")
        val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_cursor, "entryId")
        val _columnIndexOfCommentEntryEntryId: Int = getColumnIndexOrThrow(_cursor,
            "commentEntryEntryId")
        val _columnIndexOfCommentSeq: Int = getColumnIndexOrThrow(_cursor, "commentSeq")
        val _columnIndexOfCommentType: Int = getColumnIndexOrThrow(_cursor, "commentType")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
        val _columnIndexOfModifiedAt: Int = getColumnIndexOrThrow(_cursor, "modifiedAt")
        val _columnIndexOfReplyCount: Int = getColumnIndexOrThrow(_cursor, "replyCount")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
        val _columnIndexOfPunished: Int = getColumnIndexOrThrow(_cursor, "punished")
        val _columnIndexOfUserEntryEntryId: Int = getColumnIndexOrThrow(_cursor,
            "userEntryEntryId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
        val _columnIndexOfUserTag: Int = getColumnIndexOrThrow(_cursor, "userTag")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "userName")
        val _columnIndexOfProfileUrl: Int = getColumnIndexOrThrow(_cursor, "profileUrl")
        val _columnIndexOfLive: Int = getColumnIndexOrThrow(_cursor, "live")
        val _columnIndexOfNewMark: Int = getColumnIndexOrThrow(_cursor, "newMark")
        val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
        val _columnIndexOfMonthlySeller: Int = getColumnIndexOrThrow(_cursor, "monthlySeller")
        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_cursor, "categoryName")
        val _columnIndexOfSellerGradeType: Int = getColumnIndexOrThrow(_cursor,
            "sellerGradeType")
        val _columnIndexOfFollowingUserId: Int = getColumnIndexOrThrow(_cursor,
            "followingUserId")
        val _columnIndexOfLivePush: Int = getColumnIndexOrThrow(_cursor, "livePush")
        val _columnIndexOfBlockingUserId: Int = getColumnIndexOrThrow(_cursor,
            "blockingUserId")
        // Collect every entry id first so the replies can be loaded in one pass.
        val _collectionReplies: LongSparseArray<ArrayList<ReplyEntryView>> =
            LongSparseArray<ArrayList<ReplyEntryView>>()
        // Collects the entryId of every row, though only the first row is turned into a result
        // below.
        while (_cursor.moveToNext()) {
          val _tmpKey_1: Long
          _tmpKey_1 = _cursor.getLong(_columnIndexOfEntryId)
          if (_collectionReplies.get(_tmpKey_1) == null) {
            _collectionReplies.put(_tmpKey_1, ArrayList())
          }
        }
        // Rewinds after collecting ids; moveToFirst below then positions on row 0.
        _cursor.moveToPosition(-1)
        // Loads the replies whose entryListId equals a collected comment entryId, into the seeded
        // lists.
        loadReplyEntries(_collectionReplies)
        val _result: CommentEntryViewWithRelation?
        if (_cursor.moveToFirst()) {
          val _relation: CommentEntryView
          val _tmpEntry: Entry
          val _tmpEntryListId: Long
          _tmpEntryListId = _cursor.getLong(_columnIndexOfEntryListId)
          _tmpEntry = Entry(_tmpEntryListId)
          _tmpEntry.entryId = _cursor.getLong(_columnIndexOfEntryId)
          val _tmpCommentEntry: CommentEntryEntity
          val _tmpCommentEntryEntryId: Long
          _tmpCommentEntryEntryId = _cursor.getLong(_columnIndexOfCommentEntryEntryId)
          val _tmpCommentSeq: Long
          _tmpCommentSeq = _cursor.getLong(_columnIndexOfCommentSeq)
          val _tmpCommentType: CommentType
          val _tmp: Int
          _tmp = _cursor.getInt(_columnIndexOfCommentType)
          // The comment type is converted to a non-null CommentType.
          _tmpCommentType = AttributeConverters.toCommentType(_tmp)
          val _tmpContent: String?
          if (_cursor.isNull(_columnIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _cursor.getString(_columnIndexOfContent)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt)
          val _tmpModifiedAt: Long
          _tmpModifiedAt = _cursor.getLong(_columnIndexOfModifiedAt)
          val _tmpReplyCount: Long
          _tmpReplyCount = _cursor.getLong(_columnIndexOfReplyCount)
          val _tmpDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_columnIndexOfDeleted)
          _tmpDeleted = _tmp_1 != 0
          val _tmpPunished: Boolean
          val _tmp_2: Int
          _tmp_2 = _cursor.getInt(_columnIndexOfPunished)
          _tmpPunished = _tmp_2 != 0
          _tmpCommentEntry = CommentEntryEntity(_tmpCommentEntryEntryId, _tmpCommentSeq,
              _tmpCommentType, _tmpContent, _tmpCreatedAt, _tmpModifiedAt, _tmpReplyCount,
              _tmpDeleted, _tmpPunished)
          val _tmpUser: UserEntryEntity
          val _tmpUserEntryEntryId: Long
          _tmpUserEntryEntryId = _cursor.getLong(_columnIndexOfUserEntryEntryId)
          val _tmpUserId: String?
          if (_cursor.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _cursor.getString(_columnIndexOfUserId)
          }
          val _tmpUserTag: String?
          if (_cursor.isNull(_columnIndexOfUserTag)) {
            _tmpUserTag = null
          } else {
            _tmpUserTag = _cursor.getString(_columnIndexOfUserTag)
          }
          val _tmpUserName: String?
          if (_cursor.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null
          } else {
            _tmpUserName = _cursor.getString(_columnIndexOfUserName)
          }
          val _tmpProfileUrl: String?
          if (_cursor.isNull(_columnIndexOfProfileUrl)) {
            _tmpProfileUrl = null
          } else {
            _tmpProfileUrl = _cursor.getString(_columnIndexOfProfileUrl)
          }
          val _tmpLive: Boolean
          val _tmp_3: Int
          _tmp_3 = _cursor.getInt(_columnIndexOfLive)
          _tmpLive = _tmp_3 != 0
          val _tmpNewMark: Boolean
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_columnIndexOfNewMark)
          _tmpNewMark = _tmp_4 != 0
          val _tmpUserType: UserType?
          val _tmp_5: Int?
          if (_cursor.isNull(_columnIndexOfUserType)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getInt(_columnIndexOfUserType)
          }
          _tmpUserType = AttributeConverters.toUserType(_tmp_5)
          if (_tmpUserType == null) {
            // A missing user type throws IllegalStateException.
            error("Expected non-null co.dalleno.common.type.UserType, but it was null.")
          }
          val _tmpMonthlySeller: Boolean
          val _tmp_6: Int
          _tmp_6 = _cursor.getInt(_columnIndexOfMonthlySeller)
          _tmpMonthlySeller = _tmp_6 != 0
          val _tmpCategoryName: String?
          if (_cursor.isNull(_columnIndexOfCategoryName)) {
            _tmpCategoryName = null
          } else {
            _tmpCategoryName = _cursor.getString(_columnIndexOfCategoryName)
          }
          val _tmpSellerGradeType: SellerGradeType?
          val _tmp_7: Int?
          if (_cursor.isNull(_columnIndexOfSellerGradeType)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getInt(_columnIndexOfSellerGradeType)
          }
          _tmpSellerGradeType = AttributeConverters.toSellerGradeType(_tmp_7)
          // userId and userName are required through !!; the other user fields may be null.
          _tmpUser = UserEntryEntity(_tmpUserEntryEntryId, _tmpUserId!!, _tmpUserTag, _tmpUserName!!,
              _tmpProfileUrl, _tmpLive, _tmpNewMark, _tmpUserType, _tmpMonthlySeller,
              _tmpCategoryName, _tmpSellerGradeType)
          val _tmpFollowing: FollowingEntity?
          if (_cursor.isNull(_columnIndexOfFollowingUserId) &&
              _cursor.isNull(_columnIndexOfLivePush)) {
            _tmpFollowing = null
          } else {
            val _tmpFollowingUserId: String?
            if (_cursor.isNull(_columnIndexOfFollowingUserId)) {
              _tmpFollowingUserId = null
            } else {
              _tmpFollowingUserId = _cursor.getString(_columnIndexOfFollowingUserId)
            }
            val _tmpLivePush: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_columnIndexOfLivePush)
            _tmpLivePush = _tmp_8 != 0
            _tmpFollowing = FollowingEntity(_tmpFollowingUserId!!, _tmpLivePush)
          }
          val _tmpBlocking: BlockingEntity?
          if (_cursor.isNull(_columnIndexOfBlockingUserId)) {
            _tmpBlocking = null
          } else {
            val _tmpBlockingUserId: String?
            if (_cursor.isNull(_columnIndexOfBlockingUserId)) {
              _tmpBlockingUserId = null
            } else {
              _tmpBlockingUserId = _cursor.getString(_columnIndexOfBlockingUserId)
            }
            _tmpBlocking = BlockingEntity(_tmpBlockingUserId!!)
          }
          _relation = CommentEntryView(_tmpEntry, _tmpCommentEntry, _tmpUser, _tmpFollowing,
              _tmpBlocking)
          val _tmpKey: Long
          _tmpKey = _cursor.getLong(_columnIndexOfEntryId)
          // The entryId was seeded above, so this finds the loaded replies; the fallback keeps the
          // list non-null.
          val _tmpReplies: ArrayList<ReplyEntryView>? = _collectionReplies.get(_tmpKey)
          val _tmpRepliesCollection: ArrayList<ReplyEntryView> =
              _tmpReplies ?: ArrayList<ReplyEntryView>()
          _result =
              CommentEntryViewWithRelation(_relation, _tmpRepliesCollection)
        } else {
          _result = null
        }
        // Marked successful before returning, so endTransaction in the outer finally commits
        // rather than rolls back.
        database.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        // The inner finally closes the cursor and releases the statement before the outer one ends
        // the transaction.
        _statement.release()
      }
    } finally {
      database.endTransaction()
    }
  }

  /**
   * Observes ContentAndUserEntryView rows for one list through ContentAndUserEntryCallable,
   * watching only that view; the unchecked cast gives the flow a single view as its element type.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun observeEntryScore(entryListId: Long): Flow<ContentAndUserEntryView> {
    val _sql: String = "SELECT * FROM ContentAndUserEntryView WHERE entryListId = ?"
    val _statement: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, entryListId)
    return CoroutinesRoom.createFlow(database, false, arrayOf("ContentAndUserEntryView"),
        ContentAndUserEntryCallable(this, _statement)) as Flow<ContentAndUserEntryView>
  }

  /**
   * Binds the list id and hands the statement to QueryCallable with the value 1; the unchecked
   * cast gives the flow its declared list type.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun observeEntryAuthor(entryListId: Long): Flow<List<ContentCategoryEntryView>> {
    val _sql: String = "SELECT * FROM ContentCategoryEntryView WHERE entryListId = ?"
    val _statement: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, entryListId)
    // The flow emits the view rows and is invalidated only by ContentCategoryEntryView.
    return CoroutinesRoom.createFlow(database, false, arrayOf("ContentCategoryEntryView"),
        QueryCallable(this, _statement, 1)) as Flow<List<ContentCategoryEntryView>>
  }

    /**
     * Queries DiscoverEntryView with true as the flag and 17 view names to watch, from
     * content-and-user to promotion entries plus DiscoverEntryView itself.
     */
    override fun observeEntryRank(entryListId: Long): Flow<Any?> {
        val _sql: String = "SELECT * FROM DiscoverEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // entryListId is already a Long, so toLong changes nothing; the named arguments bind it at
        // position 1.
        _statement.bindLong(
            index = _argIndex,
            value = entryListId.toLong(),
        )
        val _tables: Array<String> = arrayOf<String>(
            "ContentAndUserEntryView", "BannerEntryView", "WelriViaEntryView",
            "RecommendUserEntryView", "ProductEntryView", "GripperEntryView",
            "RankingEntryView", "RankingTabEntryView", "ProductCategoryEntryView",
            "CoreLiveEntryView", "MenuEntryView", "WelveNorEntryView",
            "ShortsCurationEntryView", "MediaEntryView", "MediaTabEntryView",
            "PromotionEntryView", "DiscoverEntryView"
        )
        // EntryListQueryCallable receives the DAO, the bound statement and the value 0.
        val _inputData = EntryListQueryCallable(this, _statement, 0)
        return CoroutinesRoom.createFlow(
            database,
            true,
            _tables,
            _inputData,
        )
    }

    /**
     * Observes ContentEntryView rows for one list through ContentEntryViewQuery, watching only
     * that view with false as the flag.
     */
    override fun observeEntryState(entryListId: Long): Flow<List<ContentEntryView>> {
        val _sql: String = "SELECT * FROM ContentEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(
            index = _argIndex,
            value = entryListId.toLong(),
        )
        val _tables: Array<String> = arrayOf<String>("ContentEntryView")
        val _inputData = ContentEntryViewQuery(this, _statement)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(
            database,
            false,
            _tables,
            _inputData,
        ) as Flow<List<ContentEntryView>>
    }

    /**
     * Observes NotiEntryView rows for one list through NotiEntryViewQueryCallable, watching only
     * that view.
     */
    override fun observeEntryDate(entryListId: Long): Flow<Any?> {
        // The trailing space in the SQL does not change the query.
        val _sql: String = "SELECT * FROM NotiEntryView WHERE entryListId = ? "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(
            index = _argIndex,
            value = entryListId.toLong(),
        )
        val _tables: Array<String> = arrayOf<String>("NotiEntryView")
        val _inputData = NotiEntryViewQueryCallable(this, _statement)
        return CoroutinesRoom.createFlow(
            database,
            false,
            _tables,
            _inputData,
        )
    }

    /**
     * Reads the products of one list with a given productId and returns them in cursor order.
     * trimMargin strips everything up to each | so the SQL keeps only the query text and its line
     * breaks.
     */
    override fun findEntriesByFilter(entryListId: Long, productId: String?): ArrayList<ProductEntryView> {
        val _sql: String = """
        |
        |        SELECT * 
        |        FROM ProductEntryView 
        |        WHERE entryListId = ? AND productId = ? 
        |        
        """.trimMargin()
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindLong(
            index = _argIndex,
            value = entryListId.toLong(),
        )
        _argIndex = 2
        // A null productId binds NULL, and in SQL productId = NULL matches no row, so the result
        // is then empty.
        if (productId == null) {
            _statement.bindNull(index = _argIndex)
        } else {
            _statement.bindString(
                index = _argIndex,
                value = productId,
            )
        }
        // Room throws when this blocking read runs inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = queryDatabase(database, _statement, false)
        try {
            val _cursorIndexOfEntryListId: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "entryListId")
            val _cursorIndexOfEntryId: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "entryId")
            val _cursorIndexOfProductEntryEntryId: Int = androidx.room.util.getColumnIndexOrThrow(
                _cursor,
                "productEntryEntryId",
            )
            val _cursorIndexOfProductId: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "productId")
            val _cursorIndexOfName: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfProductImageUrl: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "productImageUrl")
            val _cursorIndexOfPrice: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "price")
            val _cursorIndexOfDiscountRate: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "discountRate")
            val _cursorIndexOfLivePrice: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "livePrice")
            val _cursorIndexOfProductLive: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "productLive")
            val _cursorIndexOfCostPrice: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "costPrice")
            val _cursorIndexOfFreeDelivery: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "freeDelivery")
            val _cursorIndexOfSoldout: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "soldout")
            val _cursorIndexOfReviewScore: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "reviewScore")
            val _cursorIndexOfReviewCount: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "reviewCount")
            val _cursorIndexOfIntroduction: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "introduction")
            val _cursorIndexOfStartAt: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "startAt")
            val _cursorIndexOfEndAt: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "endAt")
            val _cursorIndexOfCouponPrice: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "couponPrice")
            val _cursorIndexOfProductReviewSeq: Int = androidx.room.util.getColumnIndexOrThrow(
                _cursor,
                "productReviewSeq",
            )
            val _cursorIndexOfProductReview: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "productReview")
            val _cursorIndexOfProductUserName: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "productUserName")
            val _cursorIndexOfLiveSellingEndAt: Int = androidx.room.util.getColumnIndexOrThrow(
                _cursor,
                "liveSellingEndAt",
            )
            val _cursorIndexOfIsFlash: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "isFlash")
            val _cursorIndexOfSalesCountText: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "salesCountText")
            val _cursorIndexOfCouponInfo: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "couponInfo")
            val _cursorIndexOfProductProfileUrl: Int = androidx.room.util.getColumnIndexOrThrow(
                _cursor,
                "productProfileUrl",
            )
            val _cursorIndexOfProductUserId: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "productUserId")
            // Sized to the row count of the cursor.
            val _result: ArrayList<ProductEntryView> = ArrayList<ProductEntryView>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: ProductEntryView
                val _tmpRelation: Entry
                val _tmpEntryListId: Long
                _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId)
                _tmpRelation = Entry(_tmpEntryListId)
                _tmpRelation.entryId = _cursor.getLong(_cursorIndexOfEntryId)
                // The required product text fields are read without isNull checks; the nullable
                // ones become null when the column is NULL, and booleans are true for any nonzero
                // value.
                _item = ProductEntryView(
                    _tmpRelation,
                    ProductEntryEntity(
                        _cursor.getLong(_cursorIndexOfProductEntryEntryId),
                        _cursor.getString(_cursorIndexOfProductId),
                        _cursor.getString(_cursorIndexOfName),
                        _cursor.getString(_cursorIndexOfProductImageUrl),
                        _cursor.getString(_cursorIndexOfPrice),
                        if (_cursor.isNull(_cursorIndexOfDiscountRate)) null else _cursor.getString(
                            _cursorIndexOfDiscountRate,
                        ),
                        _cursor.getInt(_cursorIndexOfLivePrice) != 0,
                        _cursor.getInt(_cursorIndexOfProductLive) != 0,
                        _cursor.getString(_cursorIndexOfCostPrice),
                        _cursor.getInt(_cursorIndexOfFreeDelivery) != 0,
                        _cursor.getInt(_cursorIndexOfSoldout) != 0,
                        _cursor.getFloat(_cursorIndexOfReviewScore),
                        _cursor.getInt(_cursorIndexOfReviewCount),
                        if (_cursor.isNull(_cursorIndexOfIntroduction)) null else _cursor.getString(
                            _cursorIndexOfIntroduction,
                        ),
                        _cursor.getLong(_cursorIndexOfStartAt),
                        _cursor.getLong(_cursorIndexOfEndAt),
                        if (_cursor.isNull(_cursorIndexOfCouponPrice)) null else _cursor.getString(
                            _cursorIndexOfCouponPrice,
                        ),
                        if (_cursor.isNull(_cursorIndexOfProductReviewSeq)) null else _cursor.getLong(
                            _cursorIndexOfProductReviewSeq,
                        ),
                        if (_cursor.isNull(_cursorIndexOfProductReview)) null else _cursor.getString(
                            _cursorIndexOfProductReview,
                        ),
                        if (_cursor.isNull(_cursorIndexOfProductUserName)) null else _cursor.getString(
                            _cursorIndexOfProductUserName,
                        ),
                        _cursor.getLong(_cursorIndexOfLiveSellingEndAt),
                        _cursor.getInt(_cursorIndexOfIsFlash) != 0,
                        if (_cursor.isNull(_cursorIndexOfSalesCountText)) null else _cursor.getString(
                            _cursorIndexOfSalesCountText,
                        ),
                        if (_cursor.isNull(_cursorIndexOfCouponInfo)) null else _cursor.getString(
                            _cursorIndexOfCouponInfo,
                        ),
                        if (_cursor.isNull(_cursorIndexOfProductProfileUrl)) null else _cursor.getString(
                            _cursorIndexOfProductProfileUrl,
                        ),
                        if (_cursor.isNull(_cursorIndexOfProductUserId)) null else _cursor.getString(
                            _cursorIndexOfProductUserId,
                        ),
                    ),
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            // Released after the cursor closes, since the statement is used for this call alone.
            _statement.release()
        }
    }

    /**
     * Observes ProductEntryView rows for one list through GetContentKeyWithCover, watching only
     * ProductEntryView.
     */
    override fun observeEntryTitle(entryListId: Long): Flow<Any?> {
        val _sql: String = "SELECT * FROM ProductEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(
            index = _argIndex,
            value = entryListId.toLong(),
        )
        val _tables: Array<String> = arrayOf<String>("ProductEntryView")
        val _inputData = GetContentKeyWithCover(this, _statement, 0)
        return CoroutinesRoom.createFlow(
            database,
            false,
            _tables,
            _inputData,
        )
    }

    /**
     * Observes ProductTagEntryView rows through ProductTagEntryViewQuery, watching one view but
     * passing true as the flag.
     */
    override fun observeEntryLink(entryListId: Long): Flow<Any?> {
        val _sql: String = "SELECT * FROM ProductTagEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(
            index = _argIndex,
            value = entryListId.toLong(),
        )
        val _tables: Array<String> = arrayOf<String>("ProductTagEntryView")
        val _inputData = ProductTagEntryViewQuery(this, _statement)
        return CoroutinesRoom.createFlow(
            database,
            true,
            _tables,
            _inputData,
        )
    }

    /**
     * Reads the content entries of one list with a given contentId and returns them in cursor
     * order. A null contentId binds NULL, which matches no row in SQL, so the result is then
     * empty.
     */
    override fun findEntriesByKeyword(entryListId: Long, contentId: String?): ArrayList<ContentEntryView> {
        val _sql: String = """
        |
        |        SELECT * 
        |        FROM ContentEntryView 
        |        WHERE entryListId = ? AND contentId = ?
        |        
        """.trimMargin()
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindLong(
            index = _argIndex,
            value = entryListId.toLong(),
        )
        _argIndex = 2
        if (contentId == null) {
            _statement.bindNull(index = _argIndex)
        } else {
            _statement.bindString(
                index = _argIndex,
                value = contentId,
            )
        }
        // Room throws when this blocking read runs inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = queryDatabase(database, _statement, false)
        try {
            val _cursorIndexOfEntryListId: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "entryListId")
            val _cursorIndexOfEntryId: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "entryId")
            val _cursorIndexOfContentEntryEntryId: Int = androidx.room.util.getColumnIndexOrThrow(
                _cursor,
                "contentEntryEntryId",
            )
            val _cursorIndexOfContentId: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "contentId")
            val _cursorIndexOfContentType: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "contentType")
            val _cursorIndexOfContentEntryTitle: Int = androidx.room.util.getColumnIndexOrThrow(
                _cursor,
                "contentEntryTitle",
            )
            val _cursorIndexOfContentEntryCoverUrl: Int = androidx.room.util.getColumnIndexOrThrow(
                _cursor,
                "contentEntryCoverUrl",
            )
            val _cursorIndexOfOverlayUrl: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "overlayUrl")
            val _cursorIndexOfViewCount: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "viewCount")
            val _cursorIndexOfLikeCount: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "likeCount")
            val _cursorIndexOfCreatedAt: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "createdAt")
            val _cursorIndexOfVideoUrl: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "videoUrl")
            val _cursorIndexOfDuration: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "duration")
            val _cursorIndexOfHighlightDuration: Int = androidx.room.util.getColumnIndexOrThrow(
                _cursor,
                "highlightDuration",
            )
            val _cursorIndexOfHighlight: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "highlight")
            val _cursorIndexOfProductCount: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "productCount")
            val _cursorIndexOfLabel: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "label")
            val _cursorIndexOfDateStr: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "dateStr")
            val _cursorIndexOfPublished: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "published")
            val _cursorIndexOfPunished: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "punished")
            val _cursorIndexOfResourceState: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "resourceState")
            val _cursorIndexOfEventType: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "eventType")
            val _result: ArrayList<ContentEntryView> = ArrayList<ContentEntryView>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: ContentEntryView
                val _tmpRelation: Entry
                val _tmpEntryListId: Long
                _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId)
                _tmpRelation = Entry(_tmpEntryListId)
                _tmpRelation.entryId = _cursor.getLong(_cursorIndexOfEntryId)
                // Content type, resource state and event type must convert to values or the read
                // throws IllegalStateException; contentId, title and cover URL are read without
                // isNull checks.
                _item = ContentEntryView(
                    _tmpRelation,
                    ContentEntryEntity(
                        _cursor.getLong(_cursorIndexOfContentEntryEntryId),
                        _cursor.getString(_cursorIndexOfContentId),
                        converters.toContentType(
                            if (_cursor.isNull(_cursorIndexOfContentType)) null else _cursor.getInt(_cursorIndexOfContentType),
                        ) ?: throw IllegalStateException(
                            "Expected non-null show.grip.domain.model.ContentType, but it was null.",
                        ),
                        _cursor.getString(_cursorIndexOfContentEntryTitle),
                        _cursor.getString(_cursorIndexOfContentEntryCoverUrl),
                        if (_cursor.isNull(_cursorIndexOfOverlayUrl)) null else _cursor.getString(
                            _cursorIndexOfOverlayUrl,
                        ),
                        _cursor.getLong(_cursorIndexOfViewCount),
                        _cursor.getLong(_cursorIndexOfLikeCount),
                        _cursor.getLong(_cursorIndexOfCreatedAt),
                        if (_cursor.isNull(_cursorIndexOfVideoUrl)) null else _cursor.getString(_cursorIndexOfVideoUrl),
                        _cursor.getLong(_cursorIndexOfDuration),
                        _cursor.getLong(_cursorIndexOfHighlightDuration),
                        _cursor.getInt(_cursorIndexOfHighlight) != 0,
                        _cursor.getLong(_cursorIndexOfProductCount),
                        converters.parseLabel(json =
                            if (_cursor.isNull(_cursorIndexOfLabel)) null else _cursor.getString(_cursorIndexOfLabel)),
                        if (_cursor.isNull(_cursorIndexOfDateStr)) null else _cursor.getString(_cursorIndexOfDateStr),
                        _cursor.getInt(_cursorIndexOfPublished) != 0,
                        _cursor.getInt(_cursorIndexOfPunished) != 0,
                        converters.toResourceState(value =
                            if (_cursor.isNull(_cursorIndexOfResourceState)) null else _cursor.getInt(_cursorIndexOfResourceState))
                            ?: throw IllegalStateException(
                                "Expected non-null show.grip.domain.model.ResourceState, but it was null.",
                            ),
                        converters.toEventType(type =
                            if (_cursor.isNull(_cursorIndexOfEventType)) null else _cursor.getInt(_cursorIndexOfEventType))
                            ?: throw IllegalStateException(
                                "Expected non-null show.grip.domain.model.EventType, but it was null.",
                            ),
                    ),
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            // Released after the cursor closes, since the statement belongs to this call alone.
            _statement.release()
        }
    }

    /**
     * Returns the entryIds of CardEntryView rows for a user that have a review entry; only column
     * 0, the selected entryId, is read. A null userId binds NULL and matches no row.
     */
    override fun findEntriesByName(userId: String?): ArrayList<Long> {
        val _sql: String = """
        |
        |        SELECT entryId 
        |        FROM CardEntryView 
        |        WHERE userId = ? AND reviewEntryEntryId IS NOT NULL 
        |        
        """.trimMargin()
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (userId == null) {
            _statement.bindNull(index = _argIndex)
        } else {
            _statement.bindString(
                index = _argIndex,
                value = userId,
            )
        }
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = queryDatabase(database, _statement, false)
        try {
            // Sized to the row count; each row contributes one Long.
            val _result: ArrayList<Long> = ArrayList<Long>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: Long
                _item = _cursor.getLong(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Observes ReviewFeedEntryView rows for one list through ReviewFeedCallable, watching only
     * that view.
     */
    override fun observeLatestEntry(entryListId: Long): Flow<Any?> {
        val _sql: String = "SELECT * FROM ReviewFeedEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(
            index = _argIndex,
            value = entryListId.toLong(),
        )
        val _tables: Array<String> = arrayOf<String>("ReviewFeedEntryView")
        val _inputData = ReviewFeedCallable(this, _statement, 1)
        return CoroutinesRoom.createFlow(
            database,
            false,
            _tables,
            _inputData,
        )
    }

    /**
     * Returns the entryIds of ReviewFeedEntryView rows for a user, read from column 0. A null
     * userId binds NULL, which matches no row, so the list is then empty.
     */
    override fun findEntriesByTag(userId: String?): ArrayList<Long> {
        val _sql: String = "SELECT entryId FROM ReviewFeedEntryView WHERE userId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (userId == null) {
            _statement.bindNull(index = _argIndex)
        } else {
            _statement.bindString(
                index = _argIndex,
                value = userId,
            )
        }
        // Room throws when this blocking read runs inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = queryDatabase(database, _statement, false)
        try {
            val _result: ArrayList<Long> = ArrayList<Long>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: Long
                _item = _cursor.getLong(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            // The statement is released after the cursor closes, on every exit from the method.
            _statement.release()
        }
    }
}
