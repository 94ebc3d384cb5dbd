/*
 * Reads, writes and runs a bound update statement for user feed entries in Room. getUserEntries
 * maps every UserEntryView row for a user id into an Entry plus a UserEntryEntity. insertUserEntry
 * upserts one entity through the EntityUpsertionAdapter built in init. deleteUserEntries binds a
 * story id into the statement held by updateAdapter and runs it in a write transaction. The
 * adapters are created once per instance and shared by all calls.
 */
package app.feed.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.dao.StoryAndUserEntryModifyAdapter
import comment.dao.CommentEntryListInfoUpdateStatement
import androidx.room.util.query
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import co.dalleno.feed.data.source.local.database.FeedDatabase
import co.dalleno.feed.data.source.local.model.entity.Entry
import co.dalleno.feed.data.source.local.model.entity.UserEntryEntity
import co.dalleno.feed.data.source.local.model.view.UserEntryView
import java.util.ArrayList
import java.util.concurrent.Callable

class UserEntryDaoImpl(database: FeedDatabase) : UserEntryDao {
    val database: RoomDatabase = database
    /**
     * deleteUserEntries acquires a statement from this holder on each call and releases it in a
     * finally block, so every acquire is matched by a release.
     */
    val updateAdapter: CommentEntryListInfoUpdateStatement
    /**
     * Upserts by trying the insert adapter first and using the update adapter on a
     * unique-constraint conflict.
     */
    val insertionAdapter: EntityUpsertionAdapter<UserEntryEntity>

    init {
        updateAdapter = CommentEntryListInfoUpdateStatement(database, 1)
        val __insertAdapterOfUserEntryEntity = UserEntryInsertionAdapter(database)
        // Cast to the UserEntryEntity-typed update adapter so that it pairs with the insert
        // adapter. Only the raw class is checked at run time, not the type argument.
        @Suppress("UNCHECKED_CAST")
        val __updateAdapterOfUserEntryEntity = StoryAndUserEntryModifyAdapter(database, 1) as EntityDeletionOrUpdateAdapter<UserEntryEntity>
        insertionAdapter = EntityUpsertionAdapter(__insertAdapterOfUserEntryEntity, __updateAdapterOfUserEntryEntity)
    }

    /**
     * Returns every UserEntryView row whose userId matches, as Entry and UserEntryEntity pairs, or
     * an empty list when none match. It runs on Room's query executor and releases the statement
     * after the cursor closes.
     */
    override suspend fun getUserEntries(userId: String): List<UserEntryView> {
        // One argument slot, bound at index 1, since SQLite bind indices start at 1.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire("SELECT * FROM UserEntryView WHERE userId =?", 1)
        var _argIndex = 1
        if (userId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, userId)
        }
        val _cancellationSignal = CancellationSignal()
        // false: the read is not wrapped in a transaction. The cancellation signal is passed to
        // CoroutinesRoom.execute along with the callable.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, object : Callable<List<UserEntryView>> {
            override fun call(): List<UserEntryView> {
                val _cursor = query(database, _statement, false)
                try {
                    // Indices are found by name once per query. A column missing from
                    // UserEntryView makes getColumnIndexOrThrow throw before any row is read.
                    val _cursorIndexOfEntryListId = getColumnIndexOrThrow(_cursor, "entryListId")
                    val _cursorIndexOfEntryFeedId = getColumnIndexOrThrow(_cursor, "entryFeedId")
                    val _cursorIndexOfEntryId = getColumnIndexOrThrow(_cursor, "entryId")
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
                    // Presized to the row count, so when no row matches, the result is an empty
                    // list rather than null.
                    val _result: MutableList<UserEntryView> = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: UserEntryView
                        val _tmpEntry: Entry
                        val _tmpEntryListId: Long
                        _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId)
                        val _tmpEntryFeedId: String?
                        if (_cursor.isNull(_cursorIndexOfEntryFeedId)) {
                            _tmpEntryFeedId = null
                        } else {
                            _tmpEntryFeedId = _cursor.getString(_cursorIndexOfEntryFeedId)
                        }
                        // A NULL entryFeedId throws NullPointerException through the !!, failing
                        // the whole query. entryId is set on the next line as a property, not
                        // through the constructor.
                        _tmpEntry = Entry(`_tmpEntryListId`, `_tmpEntryFeedId`!!)
                        `_tmpEntry`.entryId = _cursor.getLong(_cursorIndexOfEntryId)
                        val _tmpUserEntry: UserEntryEntity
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
                        val _tmpIsLive: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfIsLive)
                        // The flags are stored as integers: 0 is false and any other value, such
                        // as 1, is true.
                        _tmpIsLive = _tmp != 0
                        val _tmpIsNewbie: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewbie)
                        _tmpIsNewbie = _tmp_1 != 0
                        val _tmpFollowerCount: Int
                        _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount)
                        val _tmpIsMonthlySeller: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMonthlySeller)
                        _tmpIsMonthlySeller = _tmp_2 != 0
                        val _tmpCategoryName: String?
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName)
                        }
                        // A NULL sellerGrade stays null instead of becoming 0.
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
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFollowed)
                        _tmpIsFollowed = _tmp_3 != 0
                        // userId, userName and introduceText must be non-NULL, or this throws.
                        // userTag, profileUrl, categoryName and sellerGrade may be null.
                        `_tmpUserEntry` = UserEntryEntity(`_tmpUserEntryEntryId`, `_tmpUserId`!!, `_tmpUserTag`, `_tmpUserName`!!, `_tmpProfileUrl`, `_tmpIsLive`, `_tmpIsNewbie`, `_tmpFollowerCount`, `_tmpIsMonthlySeller`, `_tmpCategoryName`, `_tmpSellerGrade`, `_tmpIntroduceText`!!, `_tmpIsFollowed`)
                        // Pairs the entry with its user entity, in the view's constructor order.
                        _item = UserEntryView(`_tmpEntry`, `_tmpUserEntry`)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The cursor and the statement are freed whether mapping finished or threw.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Blocking upsert inside its own transaction, committed only when upsert returns without
     * throwing. The assertion throws if this thread carries a suspending Room transaction's
     * context without being part of it.
     */
    override fun insertUserEntry(entity: UserEntryEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // Inserts first, and updates the existing row on a unique-constraint conflict.
            insertionAdapter.upsert(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Binds storyId into the statement from updateAdapter and runs it with executeUpdateDelete.
     * true asks CoroutinesRoom to run the callable inside a transaction, and the callable opens a
     * nested one around the statement. The result is Unit typed as Any; the affected-row count is
     * not passed back.
     */
    override suspend fun deleteUserEntries(storyId: String): Any {
        return CoroutinesRoom.execute(database, true, object : Callable<Any> {
            override fun call(): Any {
                // Acquired before binding. The outer finally releases it even when execution
                // throws, so that each acquire has a matching release.
                val _stmt: androidx.sqlite.db.SupportSQLiteStatement = updateAdapter.acquire()
                var _argIndex = 1
                if (storyId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindString(_argIndex, storyId)
                }
                _argIndex++
                try {
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                    // endTransaction rolls the change back.
                    database.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                        // Returns Unit because the callable's declared result is Any and nothing
                        // else is reported.
                        return Unit
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    // Runs after endTransaction, so the statement is released only once its
                    // transaction has closed.
                    updateAdapter.release(_stmt)
                }
            }
        })
    }
}
