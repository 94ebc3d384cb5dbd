/*
 * Reads and writes shorts feed entries in Room. Both read methods query the ShortsEntryView view,
 * look up every column index once per run, and turn each row into a ShortsEntryView. Each view is
 * built from an Entry, a ShortsEntryEntity with an optional reservation, a UserEntryEntity and an
 * optional ProductEntryEntity. loadShortsEntries runs once on Room's executor and returns all rows
 * for a user id. observeShortsEntries returns a Flow that re-runs the same mapping for one shorts
 * id whenever Room reports the view changed. insertShortsEntry writes through an
 * EntityUpsertionAdapter assembled in init, inside a blocking transaction.
 */
package app.feed.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.dao.ShortsInsertAdapter
import app.story.dao.MoreListAndShortsUpdateAdapter
import androidx.room.util.query
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.coroutines.flow.Flow
import co.dalleno.feed.data.source.local.database.FeedDatabase
import co.dalleno.feed.data.source.local.model.entity.Entry
import co.dalleno.feed.data.source.local.model.entity.ProductEntryEntity
import co.dalleno.feed.data.source.local.model.entity.ReservationEntryEntity
import co.dalleno.feed.data.source.local.model.entity.ShortsEntryEntity
import co.dalleno.feed.data.source.local.model.entity.UserEntryEntity
import co.dalleno.feed.data.source.local.model.view.ShortsEntryView
import java.util.ArrayList
import java.util.concurrent.Callable

class ShortsEntryDaoImpl(database: FeedDatabase) : ShortsEntryDao {
    /**
     * Kept as RoomDatabase so the Room query, coroutine and transaction helpers below can take it
     * directly.
     */
    val __RoomDatabase: RoomDatabase = database
    /**
     * Built once in init and reused by every insertShortsEntry call. It inserts first and falls
     * back to an update when the insert hits a unique-constraint conflict.
     */
    val __insertionAdapterOfShortsEntryEntity: EntityUpsertionAdapter<ShortsEntryEntity>

    init {
        // Each adapter is cast to the ShortsEntryEntity-typed base class that
        // EntityUpsertionAdapter expects. The suppression is needed because the type argument
        // cannot be checked at run time; only the raw adapter class is verified by the cast.
        @Suppress("UNCHECKED_CAST")
        val __insertAdapterOfShortsEntryEntity = ShortsInsertAdapter(database, 2) as EntityInsertionAdapter<ShortsEntryEntity>
        // The update half of the pair. Both halves must share the same entity type for the
        // EntityUpsertionAdapter constructor below to accept them.
        @Suppress("UNCHECKED_CAST")
        val __updateAdapterOfShortsEntryEntity = MoreListAndShortsUpdateAdapter(database, 1) as EntityDeletionOrUpdateAdapter<ShortsEntryEntity>
        // Pairs the two adapters so that a single upsert call chooses between insert and update
        // for each entity.
        __insertionAdapterOfShortsEntryEntity = EntityUpsertionAdapter(__insertAdapterOfShortsEntryEntity, __updateAdapterOfShortsEntryEntity)
    }

    /**
     * Returns every ShortsEntryView row whose userId equals the argument, in the order the cursor
     * yields them, or an empty list when none match. The query runs on Room's query executor, so
     * the suspending caller's thread is not blocked.
     */
    override suspend fun loadShortsEntries(userId: String): List<ShortsEntryView> {
        // Acquires a pooled query object with one argument slot. The finally block in call
        // releases it back to the pool after the cursor is closed, so it serves this single
        // execution only.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire("SELECT * FROM ShortsEntryView WHERE userId =?", 1)
        // SQLite bind indices start at 1, so the single ? placeholder is bound at index 1.
        var _argIndex = 1
        if (userId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, userId)
        }
        // Handed to CoroutinesRoom.execute together with the callable. The false argument before
        // it means this read is not wrapped in a transaction.
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__RoomDatabase, false, _cancellationSignal, object : Callable<List<ShortsEntryView>> {
            override fun call(): List<ShortsEntryView> {
                // The false flag asks Room not to copy the cursor. The finally block below closes
                // the cursor even if mapping a row throws.
                val _cursor = query(__RoomDatabase, _statement, false)
                try {
                    // Column indices are resolved by name once per query rather than once per row.
                    // getColumnIndexOrThrow throws IllegalArgumentException if the view lacks a
                    // column, so renaming a view column means changing the matching string here
                    // and in observeShortsEntries.
                    val _cursorIndexOfEntryListId = getColumnIndexOrThrow(_cursor, "entryListId")
                    val _cursorIndexOfEntryFeedId = getColumnIndexOrThrow(_cursor, "entryFeedId")
                    val _cursorIndexOfEntryId = getColumnIndexOrThrow(_cursor, "entryId")
                    val _cursorIndexOfShortsEntryEntryId = getColumnIndexOrThrow(_cursor, "shortsEntryEntryId")
                    val _cursorIndexOfShortsId = getColumnIndexOrThrow(_cursor, "shortsId")
                    val _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfPlaybackUrl = getColumnIndexOrThrow(_cursor, "playbackUrl")
                    val _cursorIndexOfCoverUrl = getColumnIndexOrThrow(_cursor, "coverUrl")
                    val _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _cursorIndexOfViewCount = getColumnIndexOrThrow(_cursor, "viewCount")
                    val _cursorIndexOfReservationId = getColumnIndexOrThrow(_cursor, "reservationId")
                    val _cursorIndexOfHasContent = getColumnIndexOrThrow(_cursor, "hasContent")
                    val _cursorIndexOfContentId = getColumnIndexOrThrow(_cursor, "contentId")
                    val _cursorIndexOfContentType = getColumnIndexOrThrow(_cursor, "contentType")
                    val _cursorIndexOfScheduledAt = getColumnIndexOrThrow(_cursor, "scheduledAt")
                    val _cursorIndexOfFormattedScheduledTime = getColumnIndexOrThrow(_cursor, "formattedScheduledTime")
                    val _cursorIndexOfFormattedScheduledDay = getColumnIndexOrThrow(_cursor, "formattedScheduledDay")
                    // Each part of the row has its own key column (shortsEntryEntryId,
                    // userEntryEntryId, productEntryEntryId), so every entity built below takes a
                    // key that is separate from the Entry's entryId.
                    val _cursorIndexOfUserEntryEntryId = getColumnIndexOrThrow(_cursor, "userEntryEntryId")
                    val _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "userId")
                    val _cursorIndexOfUserTag = getColumnIndexOrThrow(_cursor, "userTag")
                    val _cursorIndexOfUserName = getColumnIndexOrThrow(_cursor, "userName")
                    val _cursorIndexOfProfileUrl = getColumnIndexOrThrow(_cursor, "profileUrl")
                    val _cursorIndexOfIsLive = getColumnIndexOrThrow(_cursor, "isLive")
                    val _cursorIndexOfIsNewbie = getColumnIndexOrThrow(_cursor, "isNewbie")
                    val _cursorIndexOfFollowerCount = getColumnIndexOrThrow(_cursor, "followerCount")
                    val _cursorIndexOfIsMonthlySeller = getColumnIndexOrThrow(_cursor, "isMonthlySeller")
                    val _cursorIndexOfCategoryName = getColumnIndexOrThrow(_cursor, "categoryName")
                    val _cursorIndexOfSellerGrade = getColumnIndexOrThrow(_cursor, "sellerGrade")
                    val _cursorIndexOfIntroduceText = getColumnIndexOrThrow(_cursor, "introduceText")
                    val _cursorIndexOfIsFollowed = getColumnIndexOrThrow(_cursor, "isFollowed")
                    // Product columns are looked up even when the product may be absent. An absent
                    // product appears as NULL values in these columns, not as missing columns, so
                    // the lookup still succeeds.
                    val _cursorIndexOfProductEntryEntryId = getColumnIndexOrThrow(_cursor, "productEntryEntryId")
                    val _cursorIndexOfProductId = getColumnIndexOrThrow(_cursor, "productId")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfImageUrl = getColumnIndexOrThrow(_cursor, "imageUrl")
                    val _cursorIndexOfPrice = getColumnIndexOrThrow(_cursor, "price")
                    val _cursorIndexOfDiscountRate = getColumnIndexOrThrow(_cursor, "discountRate")
                    // Presized to the row count. When no row matches, the loop never runs and an
                    // empty list is returned, not null.
                    val _result: MutableList<ShortsEntryView> = ArrayList(_cursor.getCount())
                    // Each pass maps one row. Rows are appended in cursor order, since the query
                    // has no ORDER BY.
                    while (_cursor.moveToNext()) {
                        val _item: ShortsEntryView
                        val _tmpEntry: Entry
                        val _tmpEntryListId: Long
                        _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId)
                        val _tmpEntryFeedId: String?
                        if (_cursor.isNull(_cursorIndexOfEntryFeedId)) {
                            _tmpEntryFeedId = null
                        } else {
                            _tmpEntryFeedId = _cursor.getString(_cursorIndexOfEntryFeedId)
                        }
                        // The !! turns a NULL entryFeedId into a NullPointerException that aborts
                        // the whole call, so every returned row must carry a feed id.
                        _tmpEntry = Entry(`_tmpEntryListId`, `_tmpEntryFeedId`!!)
                        // entryId is assigned as a property after construction, because the Entry
                        // constructor used here takes only the list id and the feed id.
                        `_tmpEntry`.entryId = _cursor.getLong(_cursorIndexOfEntryId)
                        // Shorts fields are first gathered into locals, because ShortsEntryEntity
                        // is built in one constructor call only after its optional reservation has
                        // been resolved.
                        val _tmpShortsEntry: ShortsEntryEntity
                        val _tmpShortsEntryEntryId: Long
                        _tmpShortsEntryEntryId = _cursor.getLong(_cursorIndexOfShortsEntryEntryId)
                        // String columns are NULL-checked before reading so that SQL NULL becomes
                        // Kotlin null. Whether null is allowed is decided later, by the !! at each
                        // constructor call.
                        val _tmpShortsId: String?
                        if (_cursor.isNull(_cursorIndexOfShortsId)) {
                            _tmpShortsId = null
                        } else {
                            _tmpShortsId = _cursor.getString(_cursorIndexOfShortsId)
                        }
                        val _tmpDescription: String?
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        // Like description, playbackUrl is read as nullable here but forced
                        // non-null when the shorts entity is built.
                        val _tmpPlaybackUrl: String?
                        if (_cursor.isNull(_cursorIndexOfPlaybackUrl)) {
                            _tmpPlaybackUrl = null
                        } else {
                            _tmpPlaybackUrl = _cursor.getString(_cursorIndexOfPlaybackUrl)
                        }
                        val _tmpCoverUrl: String?
                        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                            _tmpCoverUrl = null
                        } else {
                            _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
                        }
                        val _tmpCreatedAt: Long
                        // createdAt and viewCount have no NULL branch, unlike the string columns,
                        // so their values go straight into the Long parameters.
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
                        val _tmpViewCount: Long
                        _tmpViewCount = _cursor.getLong(_cursorIndexOfViewCount)
                        // If even one of the seven reservation columns is non-NULL, a
                        // ReservationEntryEntity is built. reservationId, formattedScheduledTime
                        // and formattedScheduledDay must then all be non-NULL, or the !! at
                        // construction throws. For example, a row with only contentType set fails
                        // on reservationId.
                        val _tmpReservation: ReservationEntryEntity?
                        // The embedded reservation is absent when all of its columns are null
                        if (_cursor.isNull(_cursorIndexOfReservationId) && _cursor.isNull(_cursorIndexOfHasContent) && _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfScheduledAt) && _cursor.isNull(_cursorIndexOfFormattedScheduledTime) && _cursor.isNull(_cursorIndexOfFormattedScheduledDay)) {
                            _tmpReservation = null
                        } else {
                            val _tmpReservationId: String?
                            if (_cursor.isNull(_cursorIndexOfReservationId)) {
                                _tmpReservationId = null
                            } else {
                                _tmpReservationId = _cursor.getString(_cursorIndexOfReservationId)
                            }
                            val _tmpHasContent: Boolean
                            val _tmp: Int
                            // hasContent is stored as an integer: 0 maps to false, and any other
                            // value, such as 1, maps to true.
                            _tmp = _cursor.getInt(_cursorIndexOfHasContent)
                            _tmpHasContent = _tmp != 0
                            val _tmpContentId: String?
                            if (_cursor.isNull(_cursorIndexOfContentId)) {
                                _tmpContentId = null
                            } else {
                                _tmpContentId = _cursor.getString(_cursorIndexOfContentId)
                            }
                            val _tmpContentType: String?
                            if (_cursor.isNull(_cursorIndexOfContentType)) {
                                _tmpContentType = null
                            } else {
                                _tmpContentType = _cursor.getString(_cursorIndexOfContentType)
                            }
                            val _tmpScheduledAt: Long
                            // scheduledAt is read straight into a Long with no NULL branch, as
                            // part of a reservation known to have at least one non-NULL column.
                            _tmpScheduledAt = _cursor.getLong(_cursorIndexOfScheduledAt)
                            val _tmpFormattedScheduledTime: String?
                            if (_cursor.isNull(_cursorIndexOfFormattedScheduledTime)) {
                                _tmpFormattedScheduledTime = null
                            } else {
                                _tmpFormattedScheduledTime = _cursor.getString(_cursorIndexOfFormattedScheduledTime)
                            }
                            val _tmpFormattedScheduledDay: String?
                            if (_cursor.isNull(_cursorIndexOfFormattedScheduledDay)) {
                                _tmpFormattedScheduledDay = null
                            } else {
                                _tmpFormattedScheduledDay = _cursor.getString(_cursorIndexOfFormattedScheduledDay)
                            }
                            // contentId and contentType may stay null in the entity. The other
                            // three strings are required once a reservation exists.
                            _tmpReservation = ReservationEntryEntity(`_tmpReservationId`!!, `_tmpHasContent`, `_tmpContentId`, `_tmpContentType`, `_tmpScheduledAt`, `_tmpFormattedScheduledTime`!!, `_tmpFormattedScheduledDay`!!)
                        }
                        // Builds the shorts entity with the reservation resolved above, which is
                        // null only when every reservation column was NULL. shortsId, description,
                        // playbackUrl and coverUrl must be non-NULL, or the call fails with
                        // NullPointerException.
                        `_tmpShortsEntry` = ShortsEntryEntity(`_tmpShortsEntryEntryId`, `_tmpShortsId`!!, `_tmpDescription`!!, `_tmpPlaybackUrl`!!, `_tmpCoverUrl`!!, `_tmpCreatedAt`, `_tmpViewCount`, `_tmpReservation`)
                        val _tmpUserEntry: UserEntryEntity
                        val _tmpUserEntryEntryId: Long
                        // Unlike the reservation and the product, the user part has no all-NULL
                        // check, so a user entity is built for every row.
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
                        // isLive, isNewbie, isMonthlySeller and isFollowed all follow one rule:
                        // integer 0 is false and anything else is true.
                        val _tmpIsLive: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLive)
                        _tmpIsLive = _tmp_1 != 0
                        val _tmpIsNewbie: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsNewbie)
                        _tmpIsNewbie = _tmp_2 != 0
                        val _tmpFollowerCount: Int
                        _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount)
                        val _tmpIsMonthlySeller: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMonthlySeller)
                        _tmpIsMonthlySeller = _tmp_3 != 0
                        val _tmpCategoryName: String?
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName)
                        }
                        // sellerGrade stays Int? so that a NULL grade is kept distinct from a
                        // grade of 0.
                        val _tmpSellerGrade: Int?
                        if (_cursor.isNull(_cursorIndexOfSellerGrade)) {
                            _tmpSellerGrade = null
                        } else {
                            _tmpSellerGrade = _cursor.getInt(_cursorIndexOfSellerGrade)
                        }
                        val _tmpIntroduceText: String?
                        if (_cursor.isNull(_cursorIndexOfIntroduceText)) {
                            _tmpIntroduceText = null
                        } else {
                            _tmpIntroduceText = _cursor.getString(_cursorIndexOfIntroduceText)
                        }
                        val _tmpIsFollowed: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFollowed)
                        _tmpIsFollowed = _tmp_4 != 0
                        // userId, userName and introduceText are forced non-null and throw on
                        // NULL. userTag, profileUrl, categoryName and sellerGrade pass through as
                        // nullable.
                        `_tmpUserEntry` = UserEntryEntity(`_tmpUserEntryEntryId`, `_tmpUserId`!!, `_tmpUserTag`, `_tmpUserName`!!, `_tmpProfileUrl`, `_tmpIsLive`, `_tmpIsNewbie`, `_tmpFollowerCount`, `_tmpIsMonthlySeller`, `_tmpCategoryName`, `_tmpSellerGrade`, `_tmpIntroduceText`!!, `_tmpIsFollowed`)
                        // When any product column is non-NULL the product is built. productId,
                        // name, price and discountRate must then be present, and only imageUrl may
                        // be null.
                        val _tmpProductEntry: ProductEntryEntity?
                        // The embedded product is absent when all of its columns are null
                        if (_cursor.isNull(_cursorIndexOfProductEntryEntryId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfDiscountRate)) {
                            _tmpProductEntry = null
                        } else {
                            val _tmpProductEntryEntryId: Long
                            // productEntryEntryId is read with getLong and no NULL branch; only
                            // the string columns that follow are checked one by one.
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
                            val _tmpImageUrl: String?
                            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                                _tmpImageUrl = null
                            } else {
                                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
                            }
                            // price and discountRate are kept as the strings stored in the row,
                            // with no numeric parsing here.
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
                            _tmpProductEntry = ProductEntryEntity(`_tmpProductEntryEntryId`, `_tmpProductId`!!, `_tmpName`!!, `_tmpImageUrl`, `_tmpPrice`!!, `_tmpDiscountRate`!!)
                        }
                        // Combines the four parts in the constructor order entry, shorts, user,
                        // product. The product is null when none of its columns were set.
                        _item = ShortsEntryView(`_tmpEntry`, `_tmpShortsEntry`, `_tmpUserEntry`, `_tmpProductEntry`)
                        _result.add(_item)
                    }
                    // Returned only after every row is mapped. An exception in the loop discards
                    // the partial list and propagates to the suspending caller.
                    return _result
                } finally {
                    // Closes the cursor and returns the statement to the pool, whether mapping
                    // succeeded or threw.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Returns a Flow that emits the first ShortsEntryView with the given shortsId, or null when
     * none matches, and emits again each time Room invalidates the observed view. Further matching
     * rows are ignored.
     */
    override fun observeShortsEntries(shortsId: String): Flow<ShortsEntryView?> {
        // Unlike in loadShortsEntries, this statement is kept for the life of the flow, because
        // the same bound query runs again on each invalidation.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire("SELECT * FROM ShortsEntryView WHERE shortsId =?", 1)
        var _argIndex = 1
        if (shortsId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, shortsId)
        }
        // false means each run is not wrapped in a transaction. The array names the view whose
        // invalidation triggers a new query and a new emission.
        return CoroutinesRoom.createFlow(__RoomDatabase, false, arrayOf("ShortsEntryView"), object : Callable<ShortsEntryView?> {
            override fun call(): ShortsEntryView? {
                // Each emission opens a fresh cursor over the same bound statement.
                val _cursor = query(__RoomDatabase, _statement, false)
                try {
                    // Column lookups repeat on every run because each run gets a new cursor. A
                    // column renamed in the view fails here with IllegalArgumentException, and
                    // that exception reaches the collector.
                    val _cursorIndexOfEntryListId = getColumnIndexOrThrow(_cursor, "entryListId")
                    val _cursorIndexOfEntryFeedId = getColumnIndexOrThrow(_cursor, "entryFeedId")
                    val _cursorIndexOfEntryId = getColumnIndexOrThrow(_cursor, "entryId")
                    val _cursorIndexOfShortsEntryEntryId = getColumnIndexOrThrow(_cursor, "shortsEntryEntryId")
                    val _cursorIndexOfShortsId = getColumnIndexOrThrow(_cursor, "shortsId")
                    val _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfPlaybackUrl = getColumnIndexOrThrow(_cursor, "playbackUrl")
                    val _cursorIndexOfCoverUrl = getColumnIndexOrThrow(_cursor, "coverUrl")
                    val _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _cursorIndexOfViewCount = getColumnIndexOrThrow(_cursor, "viewCount")
                    val _cursorIndexOfReservationId = getColumnIndexOrThrow(_cursor, "reservationId")
                    val _cursorIndexOfHasContent = getColumnIndexOrThrow(_cursor, "hasContent")
                    val _cursorIndexOfContentId = getColumnIndexOrThrow(_cursor, "contentId")
                    val _cursorIndexOfContentType = getColumnIndexOrThrow(_cursor, "contentType")
                    val _cursorIndexOfScheduledAt = getColumnIndexOrThrow(_cursor, "scheduledAt")
                    val _cursorIndexOfFormattedScheduledTime = getColumnIndexOrThrow(_cursor, "formattedScheduledTime")
                    val _cursorIndexOfFormattedScheduledDay = getColumnIndexOrThrow(_cursor, "formattedScheduledDay")
                    val _cursorIndexOfUserEntryEntryId = getColumnIndexOrThrow(_cursor, "userEntryEntryId")
                    val _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "userId")
                    val _cursorIndexOfUserTag = getColumnIndexOrThrow(_cursor, "userTag")
                    val _cursorIndexOfUserName = getColumnIndexOrThrow(_cursor, "userName")
                    val _cursorIndexOfProfileUrl = getColumnIndexOrThrow(_cursor, "profileUrl")
                    val _cursorIndexOfIsLive = getColumnIndexOrThrow(_cursor, "isLive")
                    val _cursorIndexOfIsNewbie = getColumnIndexOrThrow(_cursor, "isNewbie")
                    val _cursorIndexOfFollowerCount = getColumnIndexOrThrow(_cursor, "followerCount")
                    val _cursorIndexOfIsMonthlySeller = getColumnIndexOrThrow(_cursor, "isMonthlySeller")
                    val _cursorIndexOfCategoryName = getColumnIndexOrThrow(_cursor, "categoryName")
                    val _cursorIndexOfSellerGrade = getColumnIndexOrThrow(_cursor, "sellerGrade")
                    val _cursorIndexOfIntroduceText = getColumnIndexOrThrow(_cursor, "introduceText")
                    val _cursorIndexOfIsFollowed = getColumnIndexOrThrow(_cursor, "isFollowed")
                    val _cursorIndexOfProductEntryEntryId = getColumnIndexOrThrow(_cursor, "productEntryEntryId")
                    val _cursorIndexOfProductId = getColumnIndexOrThrow(_cursor, "productId")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfImageUrl = getColumnIndexOrThrow(_cursor, "imageUrl")
                    val _cursorIndexOfPrice = getColumnIndexOrThrow(_cursor, "price")
                    val _cursorIndexOfDiscountRate = getColumnIndexOrThrow(_cursor, "discountRate")
                    // Only moveToFirst is used, so at most one row is mapped. If several rows
                    // share the shortsId, only the first one the cursor returns is emitted.
                    val _result: ShortsEntryView?
                    if (_cursor.moveToFirst()) {
                        val _tmpEntry: Entry
                        val _tmpEntryListId: Long
                        _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId)
                        val _tmpEntryFeedId: String?
                        if (_cursor.isNull(_cursorIndexOfEntryFeedId)) {
                            _tmpEntryFeedId = null
                        } else {
                            _tmpEntryFeedId = _cursor.getString(_cursorIndexOfEntryFeedId)
                        }
                        // As in loadShortsEntries, a NULL entryFeedId throws here, and the flow
                        // fails instead of emitting.
                        _tmpEntry = Entry(`_tmpEntryListId`, `_tmpEntryFeedId`!!)
                        `_tmpEntry`.entryId = _cursor.getLong(_cursorIndexOfEntryId)
                        val _tmpShortsEntry: ShortsEntryEntity
                        val _tmpShortsEntryEntryId: Long
                        _tmpShortsEntryEntryId = _cursor.getLong(_cursorIndexOfShortsEntryEntryId)
                        val _tmpShortsId: String?
                        if (_cursor.isNull(_cursorIndexOfShortsId)) {
                            _tmpShortsId = null
                        } else {
                            _tmpShortsId = _cursor.getString(_cursorIndexOfShortsId)
                        }
                        val _tmpDescription: String?
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        val _tmpPlaybackUrl: String?
                        if (_cursor.isNull(_cursorIndexOfPlaybackUrl)) {
                            _tmpPlaybackUrl = null
                        } else {
                            _tmpPlaybackUrl = _cursor.getString(_cursorIndexOfPlaybackUrl)
                        }
                        val _tmpCoverUrl: String?
                        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                            _tmpCoverUrl = null
                        } else {
                            _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
                        }
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
                        val _tmpViewCount: Long
                        _tmpViewCount = _cursor.getLong(_cursorIndexOfViewCount)
                        // The reservation is null only when all seven of its columns are NULL. Any
                        // single non-NULL column builds it, and building it then needs
                        // reservationId and both formatted strings.
                        val _tmpReservation: ReservationEntryEntity?
                        if (_cursor.isNull(_cursorIndexOfReservationId) && _cursor.isNull(_cursorIndexOfHasContent) && _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfScheduledAt) && _cursor.isNull(_cursorIndexOfFormattedScheduledTime) && _cursor.isNull(_cursorIndexOfFormattedScheduledDay)) {
                            _tmpReservation = null
                        } else {
                            val _tmpReservationId: String?
                            if (_cursor.isNull(_cursorIndexOfReservationId)) {
                                _tmpReservationId = null
                            } else {
                                _tmpReservationId = _cursor.getString(_cursorIndexOfReservationId)
                            }
                            val _tmpHasContent: Boolean
                            val _tmp: Int
                            // Nonzero integers map to true and 0 maps to false.
                            _tmp = _cursor.getInt(_cursorIndexOfHasContent)
                            _tmpHasContent = _tmp != 0
                            val _tmpContentId: String?
                            if (_cursor.isNull(_cursorIndexOfContentId)) {
                                _tmpContentId = null
                            } else {
                                _tmpContentId = _cursor.getString(_cursorIndexOfContentId)
                            }
                            val _tmpContentType: String?
                            if (_cursor.isNull(_cursorIndexOfContentType)) {
                                _tmpContentType = null
                            } else {
                                _tmpContentType = _cursor.getString(_cursorIndexOfContentType)
                            }
                            val _tmpScheduledAt: Long
                            _tmpScheduledAt = _cursor.getLong(_cursorIndexOfScheduledAt)
                            val _tmpFormattedScheduledTime: String?
                            if (_cursor.isNull(_cursorIndexOfFormattedScheduledTime)) {
                                _tmpFormattedScheduledTime = null
                            } else {
                                _tmpFormattedScheduledTime = _cursor.getString(_cursorIndexOfFormattedScheduledTime)
                            }
                            val _tmpFormattedScheduledDay: String?
                            if (_cursor.isNull(_cursorIndexOfFormattedScheduledDay)) {
                                _tmpFormattedScheduledDay = null
                            } else {
                                _tmpFormattedScheduledDay = _cursor.getString(_cursorIndexOfFormattedScheduledDay)
                            }
                            _tmpReservation = ReservationEntryEntity(`_tmpReservationId`!!, `_tmpHasContent`, `_tmpContentId`, `_tmpContentType`, `_tmpScheduledAt`, `_tmpFormattedScheduledTime`!!, `_tmpFormattedScheduledDay`!!)
                        }
                        // Requires shortsId, description, playbackUrl and coverUrl. A NULL in any
                        // of them ends this run with a NullPointerException.
                        _tmpShortsEntry = ShortsEntryEntity(`_tmpShortsEntryEntryId`, `_tmpShortsId`!!, `_tmpDescription`!!, `_tmpPlaybackUrl`!!, `_tmpCoverUrl`!!, `_tmpCreatedAt`, `_tmpViewCount`, `_tmpReservation`)
                        val _tmpUserEntry: UserEntryEntity
                        val _tmpUserEntryEntryId: Long
                        // The user part is always built, with the same required fields as in
                        // loadShortsEntries.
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
                        val _tmpIsLive: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLive)
                        _tmpIsLive = _tmp_1 != 0
                        val _tmpIsNewbie: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsNewbie)
                        _tmpIsNewbie = _tmp_2 != 0
                        val _tmpFollowerCount: Int
                        _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount)
                        val _tmpIsMonthlySeller: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMonthlySeller)
                        _tmpIsMonthlySeller = _tmp_3 != 0
                        val _tmpCategoryName: String?
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName)
                        }
                        // Kept nullable so that a missing grade does not read as 0.
                        val _tmpSellerGrade: Int?
                        if (_cursor.isNull(_cursorIndexOfSellerGrade)) {
                            _tmpSellerGrade = null
                        } else {
                            _tmpSellerGrade = _cursor.getInt(_cursorIndexOfSellerGrade)
                        }
                        val _tmpIntroduceText: String?
                        if (_cursor.isNull(_cursorIndexOfIntroduceText)) {
                            _tmpIntroduceText = null
                        } else {
                            _tmpIntroduceText = _cursor.getString(_cursorIndexOfIntroduceText)
                        }
                        val _tmpIsFollowed: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFollowed)
                        _tmpIsFollowed = _tmp_4 != 0
                        // userId, userName and introduceText must be non-NULL. The other user
                        // strings and sellerGrade may be null.
                        _tmpUserEntry = UserEntryEntity(`_tmpUserEntryEntryId`, `_tmpUserId`!!, `_tmpUserTag`, `_tmpUserName`!!, `_tmpProfileUrl`, `_tmpIsLive`, `_tmpIsNewbie`, `_tmpFollowerCount`, `_tmpIsMonthlySeller`, `_tmpCategoryName`, `_tmpSellerGrade`, `_tmpIntroduceText`!!, `_tmpIsFollowed`)
                        // Same all-NULL rule as in loadShortsEntries: the product is null only
                        // when all six of its columns are NULL.
                        val _tmpProductEntry: ProductEntryEntity?
                        if (_cursor.isNull(_cursorIndexOfProductEntryEntryId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfDiscountRate)) {
                            _tmpProductEntry = null
                        } else {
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
                            val _tmpImageUrl: String?
                            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                                _tmpImageUrl = null
                            } else {
                                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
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
                            // Once built, the product needs productId, name, price and
                            // discountRate; imageUrl alone may be null.
                            _tmpProductEntry = ProductEntryEntity(`_tmpProductEntryEntryId`, `_tmpProductId`!!, `_tmpName`!!, `_tmpImageUrl`, `_tmpPrice`!!, `_tmpDiscountRate`!!)
                        }
                        // The mapping of the first row becomes the emitted value.
                        _result = ShortsEntryView(`_tmpEntry`, `_tmpShortsEntry`, `_tmpUserEntry`, `_tmpProductEntry`)
                    } else {
                        // When nothing matches, the flow emits null rather than skipping the
                        // emission, so collectors see the removal of the row as null.
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // The statement stays bound for the flow's next run; finalize releases it.
                }
            }

            // Runs when the callable object is garbage collected. It returns the statement, used
            // by every run of the flow until then, to Room's pool.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Blocking upsert of one shorts entity inside its own transaction. The transaction commits
     * only when upsert returns without throwing.
     */
    override fun insertShortsEntry(entity: ShortsEntryEntity) {
        // Throws if this thread carries a suspending Room transaction's context without being part
        // of that transaction.
        __RoomDatabase.assertNotSuspendingTransaction()
        __RoomDatabase.beginTransaction()
        try {
            // The insert is tried first. On a unique-constraint conflict, the update adapter
            // rewrites the existing row instead.
            __insertionAdapterOfShortsEntryEntity.upsert(entity)
            __RoomDatabase.setTransactionSuccessful()
        } finally {
            // endTransaction rolls back when setTransactionSuccessful was not reached, leaving the
            // table unchanged on failure.
            __RoomDatabase.endTransaction()
        }
    }
}
