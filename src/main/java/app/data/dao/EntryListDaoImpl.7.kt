package app.data.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.cache.convert.AttributeConverters
import kotlinx.coroutines.flow.Flow
import show.grip.data.database.entities.ContentEntryEntity
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.ProductEntryEntity
import show.grip.data.database.views.ContentEntryView
import show.grip.data.database.views.ProductEntryView

// Room DAO queries that read entry views and map each cursor row into view objects.
class EntryListDaoImpl(
    val database: RoomDatabase,
    val entryAdapter: EntityInsertAdapter3,
) : EntryRelationLoaderBase() {
    /**
     * One converter instance is shared by every row mapping in this DAO. It turns stored ints and
     * JSON text back into domain values.
     */
    val converters = AttributeConverters()

    override fun observeEntryRank(entryListId: Long): Flow<Any?> {
        val _sql: String = "SELECT * FROM DiscoverEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(
            index = _argIndex,
            value = entryListId.toLong(),
        )
        // The query reads DiscoverEntryView alone, yet the flow lists every one of these views, so
        // a write to any of them re-runs the query. A view that DiscoverEntryView draws on but
        // that is absent here would not trigger a new emission.
        val _tables: Array<String> = arrayOf<String>(
            "ContentAndUserEntryView", "BannerEntryView", "WelriViaEntryView",
            "RecommendUserEntryView", "ProductEntryView", "GripperEntryView",
            "RankingEntryView", "RankingTabEntryView", "ProductCategoryEntryView",
            "CoreLiveEntryView", "MenuEntryView", "WelveNorEntryView",
            "ShortsCurationEntryView", "MediaEntryView", "MediaTabEntryView",
            "PromotionEntryView", "DiscoverEntryView"
        )
        val _inputData = EntryListQueryCallable(this, _statement, 0)
        // The second argument is true here, so the query runs inside a transaction. That keeps the
        // rows read from the many listed views consistent with each other.
        return CoroutinesRoom.createFlow(
            database,
            true,
            _tables,
            _inputData,
        )
    }

    override fun observeEntryState(entryListId: Long): Flow<List<ContentEntryView>> {
        val _sql: String = "SELECT * FROM ContentEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(
            index = _argIndex,
            value = entryListId.toLong(),
        )
        val _tables: Array<String> = arrayOf<String>("ContentEntryView")
        // No transaction is used here, since only the one view is read.
        val _inputData = ContentEntryViewQuery(this, _statement)
        return CoroutinesRoom.createFlow(
            database,
            false,
            _tables,
            _inputData,
        )
    }

    override fun observeEntryDate(entryListId: Long): Flow<Any?> {
        // The trailing space in the SQL has no effect on the query.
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
        // SQL "productId = NULL" is never true, so a null productId binds NULL and the query
        // returns an empty list rather than rows whose productId is null.
        if (productId == null) {
            _statement.bindNull(index = _argIndex)
        } else {
            _statement.bindString(
                index = _argIndex,
                value = productId,
            )
        }
        // This blocking read must not run on a thread that is inside a suspending transaction; the
        // assertion throws if it does.
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = d4.b_2.b(database, _statement, false)
        try {
            // Each column position is looked up by name once, before the loop, so the row mapping
            // does not depend on the column order of the view.
            val _cursorIndexOfEntryListId: Int = d4.a_2.b(_cursor, "entryListId")
            val _cursorIndexOfEntryId: Int = d4.a_2.b(_cursor, "entryId")
            val _cursorIndexOfProductEntryEntryId: Int = d4.a_2.b(
                _cursor,
                "productEntryEntryId",
            )
            val _cursorIndexOfProductId: Int = d4.a_2.b(_cursor, "productId")
            val _cursorIndexOfName: Int = d4.a_2.b(_cursor, "name")
            val _cursorIndexOfProductImageUrl: Int = d4.a_2.b(_cursor, "productImageUrl")
            val _cursorIndexOfPrice: Int = d4.a_2.b(_cursor, "price")
            val _cursorIndexOfDiscountRate: Int = d4.a_2.b(_cursor, "discountRate")
            val _cursorIndexOfLivePrice: Int = d4.a_2.b(_cursor, "livePrice")
            val _cursorIndexOfProductLive: Int = d4.a_2.b(_cursor, "productLive")
            val _cursorIndexOfCostPrice: Int = d4.a_2.b(_cursor, "costPrice")
            val _cursorIndexOfFreeDelivery: Int = d4.a_2.b(_cursor, "freeDelivery")
            val _cursorIndexOfSoldout: Int = d4.a_2.b(_cursor, "soldout")
            val _cursorIndexOfReviewScore: Int = d4.a_2.b(_cursor, "reviewScore")
            val _cursorIndexOfReviewCount: Int = d4.a_2.b(_cursor, "reviewCount")
            val _cursorIndexOfIntroduction: Int = d4.a_2.b(_cursor, "introduction")
            val _cursorIndexOfStartAt: Int = d4.a_2.b(_cursor, "startAt")
            val _cursorIndexOfEndAt: Int = d4.a_2.b(_cursor, "endAt")
            val _cursorIndexOfCouponPrice: Int = d4.a_2.b(_cursor, "couponPrice")
            val _cursorIndexOfProductReviewSeq: Int = d4.a_2.b(
                _cursor,
                "productReviewSeq",
            )
            val _cursorIndexOfProductReview: Int = d4.a_2.b(_cursor, "productReview")
            val _cursorIndexOfProductUserName: Int = d4.a_2.b(_cursor, "productUserName")
            val _cursorIndexOfLiveSellingEndAt: Int = d4.a_2.b(
                _cursor,
                "liveSellingEndAt",
            )
            val _cursorIndexOfIsFlash: Int = d4.a_2.b(_cursor, "isFlash")
            val _cursorIndexOfSalesCountText: Int = d4.a_2.b(_cursor, "salesCountText")
            val _cursorIndexOfCouponInfo: Int = d4.a_2.b(_cursor, "couponInfo")
            val _cursorIndexOfProductProfileUrl: Int = d4.a_2.b(
                _cursor,
                "productProfileUrl",
            )
            val _cursorIndexOfProductUserId: Int = d4.a_2.b(_cursor, "productUserId")
            // The list is presized to the cursor's row count, so rows are appended without any
            // resizing.
            val _result: ArrayList<ProductEntryView> = ArrayList<ProductEntryView>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: ProductEntryView
                // The Entry key is built first from entryListId, and entryId is set on it
                // afterwards, because entryId is not a constructor argument.
                val _tmpRelation: Entry
                val _tmpEntryListId: Long
                _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId)
                _tmpRelation = Entry(_tmpEntryListId)
                _tmpRelation.entryId = _cursor.getLong(_cursorIndexOfEntryId)
                _item = ProductEntryView(
                    _tmpRelation,
                    ProductEntryEntity(
                        _cursor.getLong(_cursorIndexOfProductEntryEntryId),
                        if (_cursor.isNull(_cursorIndexOfProductId)) null else _cursor.getString(_cursorIndexOfProductId),
                        if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName),
                        if (_cursor.isNull(_cursorIndexOfProductImageUrl)) null else _cursor.getString(
                            _cursorIndexOfProductImageUrl,
                        ),
                        if (_cursor.isNull(_cursorIndexOfPrice)) null else _cursor.getString(
                            _cursorIndexOfPrice,
                        ),
                        if (_cursor.isNull(_cursorIndexOfDiscountRate)) null else _cursor.getString(
                            _cursorIndexOfDiscountRate,
                        ),
                        _cursor.getInt(_cursorIndexOfLivePrice) != 0,
                        _cursor.getInt(_cursorIndexOfProductLive) != 0,
                        if (_cursor.isNull(_cursorIndexOfCostPrice)) null else _cursor.getString(
                            _cursorIndexOfCostPrice,
                        ),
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
            _statement.release()
        }
    }

    override fun observeEntryTitle(entryListId: Long): Flow<Any?> {
        val _sql: String = "SELECT * FROM ProductEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(
            index = _argIndex,
            value = entryListId.toLong(),
        )
        val _tables: Array<String> = arrayOf<String>("ProductEntryView")
        // The flow re-queries whenever ProductEntryView is invalidated. Mapping is done by
        // GetContentKeyWithCover, not inline as in findEntriesByFilter.
        val _inputData = GetContentKeyWithCover(this, _statement, 0)
        return CoroutinesRoom.createFlow(
            database,
            false,
            _tables,
            _inputData,
        )
    }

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
        // The second argument is true here, unlike the single-view observers nearby, so the query
        // runs inside a transaction.
        return CoroutinesRoom.createFlow(
            database,
            true,
            _tables,
            _inputData,
        )
    }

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
        // A null contentId binds NULL, and "contentId = NULL" matches no row, so the result is
        // then always empty.
        if (contentId == null) {
            _statement.bindNull(index = _argIndex)
        } else {
            _statement.bindString(
                index = _argIndex,
                value = contentId,
            )
        }
        // This blocking read must not run inside a suspending transaction; the assertion throws if
        // it does.
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = d4.b_2.b(database, _statement, false)
        try {
            val _cursorIndexOfEntryListId: Int = d4.a_2.b(_cursor, "entryListId")
            val _cursorIndexOfEntryId: Int = d4.a_2.b(_cursor, "entryId")
            val _cursorIndexOfContentEntryEntryId: Int = d4.a_2.b(
                _cursor,
                "contentEntryEntryId",
            )
            val _cursorIndexOfContentId: Int = d4.a_2.b(_cursor, "contentId")
            val _cursorIndexOfContentType: Int = d4.a_2.b(_cursor, "contentType")
            val _cursorIndexOfContentEntryTitle: Int = d4.a_2.b(
                _cursor,
                "contentEntryTitle",
            )
            val _cursorIndexOfContentEntryCoverUrl: Int = d4.a_2.b(
                _cursor,
                "contentEntryCoverUrl",
            )
            val _cursorIndexOfOverlayUrl: Int = d4.a_2.b(_cursor, "overlayUrl")
            val _cursorIndexOfViewCount: Int = d4.a_2.b(_cursor, "viewCount")
            val _cursorIndexOfLikeCount: Int = d4.a_2.b(_cursor, "likeCount")
            val _cursorIndexOfCreatedAt: Int = d4.a_2.b(_cursor, "createdAt")
            val _cursorIndexOfVideoUrl: Int = d4.a_2.b(_cursor, "videoUrl")
            val _cursorIndexOfDuration: Int = d4.a_2.b(_cursor, "duration")
            val _cursorIndexOfHighlightDuration: Int = d4.a_2.b(
                _cursor,
                "highlightDuration",
            )
            val _cursorIndexOfHighlight: Int = d4.a_2.b(_cursor, "highlight")
            val _cursorIndexOfProductCount: Int = d4.a_2.b(_cursor, "productCount")
            val _cursorIndexOfLabel: Int = d4.a_2.b(_cursor, "label")
            val _cursorIndexOfDateStr: Int = d4.a_2.b(_cursor, "dateStr")
            val _cursorIndexOfPublished: Int = d4.a_2.b(_cursor, "published")
            val _cursorIndexOfPunished: Int = d4.a_2.b(_cursor, "punished")
            val _cursorIndexOfResourceState: Int = d4.a_2.b(_cursor, "resourceState")
            val _cursorIndexOfEventType: Int = d4.a_2.b(_cursor, "eventType")
            val _result: ArrayList<ContentEntryView> = ArrayList<ContentEntryView>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: ContentEntryView
                val _tmpRelation: Entry
                val _tmpEntryListId: Long
                _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId)
                _tmpRelation = Entry(_tmpEntryListId)
                _tmpRelation.entryId = _cursor.getLong(_cursorIndexOfEntryId)
                // A row whose contentType, resourceState or eventType column is null, or whose
                // value the converter maps to null, throws IllegalStateException. One bad row
                // therefore aborts the whole list instead of being skipped.
                _item = ContentEntryView(
                    _tmpRelation,
                    ContentEntryEntity(
                        _cursor.getLong(_cursorIndexOfContentEntryEntryId),
                        if (_cursor.isNull(_cursorIndexOfContentId)) null else _cursor.getString(_cursorIndexOfContentId),
                        converters.toContentType(
                            if (_cursor.isNull(_cursorIndexOfContentType)) null else _cursor.getInt(_cursorIndexOfContentType),
                        ) ?: throw IllegalStateException(
                            "Expected non-null show.grip.domain.model.ContentType, but it was null.",
                        ),
                        if (_cursor.isNull(_cursorIndexOfContentEntryTitle)) null else _cursor.getString(
                            _cursorIndexOfContentEntryTitle,
                        ),
                        if (_cursor.isNull(_cursorIndexOfContentEntryCoverUrl)) null else _cursor.getString(
                            _cursorIndexOfContentEntryCoverUrl,
                        ),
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
                        converters.toEventType(value =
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
            _statement.release()
        }
    }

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
        // A null userId binds NULL, which never compares equal in SQL, so null yields an empty
        // list, not the entries with no user.
        if (userId == null) {
            _statement.bindNull(index = _argIndex)
        } else {
            _statement.bindString(
                index = _argIndex,
                value = userId,
            )
        }
        // The assertion throws when called from inside a suspending transaction, because this read
        // blocks the calling thread.
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = d4.b_2.b(database, _statement, false)
        try {
            val _result: ArrayList<Long> = ArrayList<Long>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: Long
                // Only entryId is selected, so it sits at column 0 and is read by position. A NULL
                // entryId reads as 0.
                _item = _cursor.getLong(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun observeLatestEntry(entryListId: Long): Flow<Any?> {
        val _sql: String = "SELECT * FROM ReviewFeedEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(
            index = _argIndex,
            value = entryListId.toLong(),
        )
        val _tables: Array<String> = arrayOf<String>("ReviewFeedEntryView")
        // The third constructor argument differs from the other callables in this class (1 rather
        // than 0). Its meaning is defined by ReviewFeedCallable.
        val _inputData = ReviewFeedCallable(this, _statement, 1)
        return CoroutinesRoom.createFlow(
            database,
            false,
            _tables,
            _inputData,
        )
    }

    override fun findEntriesByTag(userId: String?): ArrayList<Long> {
        val _sql: String = "SELECT entryId FROM ReviewFeedEntryView WHERE userId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // A null userId makes "userId = ?" false for every row, so the returned list is empty.
        if (userId == null) {
            _statement.bindNull(index = _argIndex)
        } else {
            _statement.bindString(
                index = _argIndex,
                value = userId,
            )
        }
        // The assertion throws when called from inside a suspending transaction, because this read
        // blocks the calling thread.
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = d4.b_2.b(database, _statement, false)
        try {
            val _result: ArrayList<Long> = ArrayList<Long>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: Long
                // Column 0 is the only selected column, entryId.
                _item = _cursor.getLong(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }
}
