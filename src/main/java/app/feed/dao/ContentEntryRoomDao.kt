/*
 * Stores ContentEntryEntity rows and reads ContentEntryView rows back as composite objects, each
 * made of an Entry, a content entry, a user entry and an optional product and label entry. Writes
 * go through one upsertion adapter built in init from a shared insert adapter and
 * ContentEntryUpdateAdapter, inside a blocking transaction. Reads come in two forms over the same
 * column mapping: a one-shot suspending query by userId, and a Flow by contentId that re-runs
 * whenever Room reports a change to the view. Both readers resolve the column indices once per
 * query and then build one ContentEntryView per cursor row, in cursor order.
 */
package app.feed.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.data.dao.MediaTabOrContentEntryInsertAdapter
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList
import co.dalleno.feed.data.source.local.database.FeedDatabase
import co.dalleno.feed.data.source.local.model.entity.ContentEntryEntity
import co.dalleno.feed.data.source.local.model.entity.Entry
import co.dalleno.feed.data.source.local.model.entity.LabelEntryEntity
import co.dalleno.feed.data.source.local.model.entity.ProductEntryEntity
import co.dalleno.feed.data.source.local.model.entity.UserEntryEntity
import co.dalleno.feed.data.source.local.model.view.ContentEntryView

/**
 * All state is fixed at construction: both fields are read-only and the adapter pair is never
 * replaced afterwards.
 */
class ContentEntryRoomDao(database: FeedDatabase) : ContentEntryDao {
    /**
     * The FeedDatabase passed in is kept only as its RoomDatabase supertype, which is all that the
     * transaction, query and adapter calls below need.
     */
    @JvmField
    val database: RoomDatabase = database

    /**
     * Despite its name, this field holds the upsertion adapter, which pairs an insert path with an
     * update path; insertContentEntry is its only user in this class.
     */
    @JvmField
    val insertionAdapter: EntityUpsertionAdapter<ContentEntryEntity>

    init {
        // The insert adapter's declared type is not EntityInsertionAdapter<ContentEntryEntity>, so
        // it is cast; generic erasure makes the cast unchecked, and any type mismatch would
        // surface only when upsert passes an entity to it.
        @Suppress("UNCHECKED_CAST")
        val insertionAdapter = MediaTabOrContentEntryInsertAdapter(database, 1) as EntityInsertionAdapter<ContentEntryEntity>
        // Serves only as the fallback path, used when an insert hits a unique-key conflict.
        val updateAdapter = ContentEntryUpdateAdapter(database)
        // EntityUpsertionAdapter tries the insert first and, if SQLite reports a unique constraint
        // conflict, updates the existing row through the update adapter instead; other constraint
        // errors propagate to the caller.
        this.insertionAdapter = EntityUpsertionAdapter(insertionAdapter, updateAdapter)
    }

    /**
     * Blocking upsert of one entry: a new key inserts a row, an existing key updates it, and
     * either way the change commits atomically.
     */
    override fun insertContentEntry(entry: ContentEntryEntity) {
        val __db = database
        // Room guard that throws when the calling context was inherited from a suspending
        // transaction but this thread is not inside that transaction.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            insertionAdapter.upsert(entry)
            // Reached only if upsert returned normally, so an exception skips this mark and
            // endTransaction then rolls the write back.
            __db.setTransactionSuccessful()
        } finally {
            // Sits in finally so the transaction is closed on every path; it commits only when it
            // was marked successful above.
            __db.endTransaction()
        }
    }

    /**
     * Suspends until every ContentEntryView row with the given userId has been read; it returns an
     * empty list when no row matches.
     */
    override suspend fun getContentEntries(userId: String): List<ContentEntryView> {
        // Takes a pooled statement sized for one bind argument; the single ? is bound below at the
        // 1-based index 1.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContentEntryView WHERE userId =?", 1)
        if (userId == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, userId)
        }
        // Handed to CoroutinesRoom.execute, which cancels it if the calling coroutine is cancelled
        // while the query is pending.
        val _cancellationSignal = CancellationSignal()
        // The false flag means no transaction is opened; Room runs the callable on its query
        // dispatcher, unless the caller is already in a transaction, and resumes with the
        // callable's result.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, java.util.concurrent.Callable<List<ContentEntryView>> {
            // The false argument asks Room not to copy the result into an in-memory cursor first,
            // so rows are read straight from the query cursor.
            val _cursor: Cursor = query(database, _statement, false)
            try {
                // Each index is looked up once by name before the loop, and getColumnIndexOrThrow
                // throws IllegalArgumentException if the view lacks the column, so renaming a view
                // column breaks this read at runtime rather than at build time.
                val _cursorIndexOfEntryListId = getColumnIndexOrThrow(_cursor, "entryListId")
                val _cursorIndexOfEntryFeedId = getColumnIndexOrThrow(_cursor, "entryFeedId")
                val _cursorIndexOfEntryId = getColumnIndexOrThrow(_cursor, "entryId")
                val _cursorIndexOfContentEntryEntryId = getColumnIndexOrThrow(_cursor, "contentEntryEntryId")
                val _cursorIndexOfContentId = getColumnIndexOrThrow(_cursor, "contentId")
                val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
                val _cursorIndexOfContentType = getColumnIndexOrThrow(_cursor, "contentType")
                val _cursorIndexOfCoverUrl = getColumnIndexOrThrow(_cursor, "coverUrl")
                val _cursorIndexOfDuration = getColumnIndexOrThrow(_cursor, "duration")
                val _cursorIndexOfHighlightDuration = getColumnIndexOrThrow(_cursor, "highlightDuration")
                val _cursorIndexOfIsHighlight = getColumnIndexOrThrow(_cursor, "isHighlight")
                val _cursorIndexOfIsNewMark = getColumnIndexOrThrow(_cursor, "isNewMark")
                val _cursorIndexOfDateStr = getColumnIndexOrThrow(_cursor, "dateStr")
                val _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt")
                val _cursorIndexOfEventType = getColumnIndexOrThrow(_cursor, "eventType")
                val _cursorIndexOfVideoUrl = getColumnIndexOrThrow(_cursor, "videoUrl")
                val _cursorIndexOfViewCount = getColumnIndexOrThrow(_cursor, "viewCount")
                val _cursorIndexOfLikeCount = getColumnIndexOrThrow(_cursor, "likeCount")
                val _cursorIndexOfProductCount = getColumnIndexOrThrow(_cursor, "productCount")
                // The user part's key comes from userEntryEntryId, which is distinct from the
                // Entry's entryId and the content part's contentEntryEntryId, so each entity
                // receives its own id value.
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
                val _cursorIndexOfLabelEntryEntryId = getColumnIndexOrThrow(_cursor, "labelEntryEntryId")
                val _cursorIndexOfLabelBgColor1 = getColumnIndexOrThrow(_cursor, "labelBgColor1")
                val _cursorIndexOfLabelBgColor2 = getColumnIndexOrThrow(_cursor, "labelBgColor2")
                val _cursorIndexOfLabelImage = getColumnIndexOrThrow(_cursor, "labelImage")
                val _cursorIndexOfLabelText = getColumnIndexOrThrow(_cursor, "labelText")
                val _cursorIndexOfLabelTextColor = getColumnIndexOrThrow(_cursor, "labelTextColor")
                // Pre-sized to the row count so that adding rows never regrows the list; a query
                // with no matches yields an empty list, never null.
                val _result = ArrayList<ContentEntryView>(_cursor.count)
                // The cursor starts before the first row, so each iteration maps exactly one row
                // and the loop stops after the last one.
                while (_cursor.moveToNext()) {
                    val _tmpEntry: Entry?
                    val _tmpEntryListId: Long = _cursor.getLong(_cursorIndexOfEntryListId)
                    val _tmpEntryFeedId: String?
                    if (_cursor.isNull(_cursorIndexOfEntryFeedId)) {
                        _tmpEntryFeedId = null
                    } else {
                        _tmpEntryFeedId = _cursor.getString(_cursorIndexOfEntryFeedId)
                    }
                    // Entry takes a non-null feed id, so a row whose entryFeedId is NULL stops the
                    // whole read with a NullPointerException, and no partial list is returned.
                    val _item_1: Entry = Entry(_tmpEntryListId, _tmpEntryFeedId!!)
                    // entryId is not among the two constructor arguments used here, so it is
                    // assigned afterwards from its own column; the resulting Entry is never null
                    // despite the nullable declaration.
                    _item_1.entryId = _cursor.getLong(_cursorIndexOfEntryId)
                    _tmpEntry = _item_1
                    // Flags such as isHighlight and isNewMark are stored as integers, and any
                    // non-zero value maps to true, e.g. 1 or 2 give true and 0 gives false.
                    // Arguments follow ContentEntryEntity's constructor order, so adding or
                    // reordering a column means editing this call.
                    val _tmpContentEntry: ContentEntryEntity = ContentEntryEntity(_cursor
                            .getLong(_cursorIndexOfContentEntryEntryId), _cursor.getString(_cursorIndexOfContentId), _cursor.getString(_cursorIndexOfTitle), _cursor
                            .getInt(_cursorIndexOfContentType), _cursor.getString(_cursorIndexOfCoverUrl), _cursor
                            .getLong(_cursorIndexOfDuration), _cursor
                            .getLong(_cursorIndexOfHighlightDuration), _cursor
                            .getInt(_cursorIndexOfIsHighlight) != 0, _cursor
                            .getInt(_cursorIndexOfIsNewMark) != 0, _cursor.getString(_cursorIndexOfDateStr), _cursor
                            .getLong(_cursorIndexOfCreatedAt), _cursor
                            .getInt(_cursorIndexOfEventType), _cursor.getString(_cursorIndexOfVideoUrl), _cursor
                            .getInt(_cursorIndexOfViewCount), _cursor
                            .getInt(_cursorIndexOfLikeCount), _cursor
                            .getInt(_cursorIndexOfProductCount))
                    // Only userTag, profileUrl, categoryName and sellerGrade are checked for NULL
                    // before reading; sellerGrade becomes a nullable Int, so a NULL grade stays
                    // null rather than turning into a number.
                    val _tmpUserEntry: UserEntryEntity = UserEntryEntity(_cursor
                            .getLong(_cursorIndexOfUserEntryEntryId), _cursor.getString(_cursorIndexOfUserId), if (_cursor
                            .isNull(_cursorIndexOfUserTag)) null else _cursor
                            .getString(_cursorIndexOfUserTag), _cursor.getString(_cursorIndexOfUserName), if (_cursor
                            .isNull(_cursorIndexOfProfileUrl)) null else _cursor
                            .getString(_cursorIndexOfProfileUrl), (_cursor
                            .getInt(_cursorIndexOfIsLive) != 0), (_cursor
                            .getInt(_cursorIndexOfIsNewbie) != 0), _cursor
                            .getInt(_cursorIndexOfFollowerCount), (_cursor
                            .getInt(_cursorIndexOfIsMonthlySeller) != 0), if (_cursor
                            .isNull(_cursorIndexOfCategoryName)) null else _cursor
                            .getString(_cursorIndexOfCategoryName), if (_cursor
                            .isNull(_cursorIndexOfSellerGrade)) null else _cursor
                            .getInt(_cursorIndexOfSellerGrade), _cursor.getString(_cursorIndexOfIntroduceText), _cursor.getInt(_cursorIndexOfIsFollowed) != 0)
                    // No product entry when all of its columns are null
                    val _tmpProductEntry: ProductEntryEntity?
                    if (_cursor.isNull(_cursorIndexOfProductEntryEntryId) && _cursor
                            .isNull(_cursorIndexOfProductId) && _cursor
                            .isNull(_cursorIndexOfName) && _cursor
                            .isNull(_cursorIndexOfImageUrl) && _cursor
                            .isNull(_cursorIndexOfPrice) && _cursor
                            .isNull(_cursorIndexOfDiscountRate)
                    ) {
                        // Example: a row whose six product columns are all NULL lands here, while
                        // a row with only productId set goes to the else branch and still builds a
                        // ProductEntryEntity.
                        _tmpProductEntry = null
                    } else {
                        // imageUrl is the only product column given its own NULL check, so it
                        // alone maps to null independently of the other values.
                        _tmpProductEntry = ProductEntryEntity(_cursor
                                .getLong(_cursorIndexOfProductEntryEntryId), _cursor.getString(_cursorIndexOfProductId), _cursor.getString(_cursorIndexOfName), if (_cursor
                                .isNull(_cursorIndexOfImageUrl)) null else _cursor
                                .getString(_cursorIndexOfImageUrl), _cursor.getString(_cursorIndexOfPrice), _cursor.getString(_cursorIndexOfDiscountRate))
                    }
                    // No label entry when all of its columns are null
                    val _tmpLabelEntry: LabelEntryEntity?
                    if (_cursor.isNull(_cursorIndexOfLabelEntryEntryId) && _cursor
                            .isNull(_cursorIndexOfLabelBgColor1) && _cursor
                            .isNull(_cursorIndexOfLabelBgColor2) && _cursor
                            .isNull(_cursorIndexOfLabelImage) && _cursor
                            .isNull(_cursorIndexOfLabelText) && _cursor
                            .isNull(_cursorIndexOfLabelTextColor)
                    ) {
                        // A single non-null label column, such as labelText alone, is enough to
                        // skip this branch and build a LabelEntryEntity.
                        _tmpLabelEntry = null
                    } else {
                        // Unlike the product branch, no label column gets its own NULL check; the
                        // key is read with getLong and the other five values with getString.
                        _tmpLabelEntry = LabelEntryEntity(_cursor
                                .getLong(_cursorIndexOfLabelEntryEntryId), _cursor.getString(_cursorIndexOfLabelBgColor1), _cursor.getString(_cursorIndexOfLabelBgColor2), _cursor.getString(_cursorIndexOfLabelImage), _cursor.getString(_cursorIndexOfLabelText), _cursor.getString(_cursorIndexOfLabelTextColor))
                    }
                    // The five parts are passed in ContentEntryView's constructor order: entry,
                    // content, user, optional product, optional label.
                    val _item: ContentEntryView = ContentEntryView(_tmpEntry, _tmpContentEntry,
                            _tmpUserEntry, _tmpProductEntry, _tmpLabelEntry)
                    _result.add(_item)
                }
                // This list is the callable's result, which CoroutinesRoom.execute hands back to
                // the suspended caller.
                _result
            } finally {
                // The cursor is closed even when mapping throws, for example in the NULL
                // entryFeedId case above.
                _cursor.close()
                // Release returns the statement to Room's shared pool; it has to follow the cursor
                // work, and it fits here because execute runs this callable only once.
                _statement.release()
            }
        })
    }

    /**
     * Returns a cold Flow of all ContentEntryView rows for the given contentId; the query runs
     * when the flow is collected, not when this method is called.
     */
    override fun observeContentEntries(contentId: String): Flow<List<ContentEntryView>> {
        // The statement is bound once here and reused by every re-run of the callable below.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContentEntryView WHERE contentId =?", 1)
        if (contentId == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, contentId)
        }
        // createFlow emits a first result on collection and re-runs the callable whenever Room's
        // invalidation tracker reports a change to ContentEntryView; the false flag means each run
        // happens outside a transaction.
        return CoroutinesRoom.createFlow(database, false, arrayOf("ContentEntryView"), java.util.concurrent.Callable<List<ContentEntryView>> {
            // Each emission opens a fresh cursor on the same bound statement.
            val _cursor: Cursor = query(database, _statement, false)
            try {
                // Indices are resolved again on every emission because each run gets a new cursor;
                // the mapping that follows mirrors getContentEntries, so a column change has to be
                // made in both methods.
                val _cursorIndexOfEntryListId = getColumnIndexOrThrow(_cursor, "entryListId")
                val _cursorIndexOfEntryFeedId = getColumnIndexOrThrow(_cursor, "entryFeedId")
                val _cursorIndexOfEntryId = getColumnIndexOrThrow(_cursor, "entryId")
                val _cursorIndexOfContentEntryEntryId = getColumnIndexOrThrow(_cursor, "contentEntryEntryId")
                val _cursorIndexOfContentId = getColumnIndexOrThrow(_cursor, "contentId")
                val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
                val _cursorIndexOfContentType = getColumnIndexOrThrow(_cursor, "contentType")
                val _cursorIndexOfCoverUrl = getColumnIndexOrThrow(_cursor, "coverUrl")
                val _cursorIndexOfDuration = getColumnIndexOrThrow(_cursor, "duration")
                val _cursorIndexOfHighlightDuration = getColumnIndexOrThrow(_cursor, "highlightDuration")
                val _cursorIndexOfIsHighlight = getColumnIndexOrThrow(_cursor, "isHighlight")
                val _cursorIndexOfIsNewMark = getColumnIndexOrThrow(_cursor, "isNewMark")
                val _cursorIndexOfDateStr = getColumnIndexOrThrow(_cursor, "dateStr")
                val _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt")
                val _cursorIndexOfEventType = getColumnIndexOrThrow(_cursor, "eventType")
                val _cursorIndexOfVideoUrl = getColumnIndexOrThrow(_cursor, "videoUrl")
                val _cursorIndexOfViewCount = getColumnIndexOrThrow(_cursor, "viewCount")
                val _cursorIndexOfLikeCount = getColumnIndexOrThrow(_cursor, "likeCount")
                val _cursorIndexOfProductCount = getColumnIndexOrThrow(_cursor, "productCount")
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
                val _cursorIndexOfLabelEntryEntryId = getColumnIndexOrThrow(_cursor, "labelEntryEntryId")
                val _cursorIndexOfLabelBgColor1 = getColumnIndexOrThrow(_cursor, "labelBgColor1")
                val _cursorIndexOfLabelBgColor2 = getColumnIndexOrThrow(_cursor, "labelBgColor2")
                val _cursorIndexOfLabelImage = getColumnIndexOrThrow(_cursor, "labelImage")
                val _cursorIndexOfLabelText = getColumnIndexOrThrow(_cursor, "labelText")
                val _cursorIndexOfLabelTextColor = getColumnIndexOrThrow(_cursor, "labelTextColor")
                // Each emission gets a new list, and a content id with no matching rows emits an
                // empty list.
                val _result = ArrayList<ContentEntryView>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _tmpEntry: Entry?
                    val _tmpEntryListId: Long = _cursor.getLong(_cursorIndexOfEntryListId)
                    val _tmpEntryFeedId: String?
                    if (_cursor.isNull(_cursorIndexOfEntryFeedId)) {
                        _tmpEntryFeedId = null
                    } else {
                        _tmpEntryFeedId = _cursor.getString(_cursorIndexOfEntryFeedId)
                    }
                    // As in getContentEntries, a NULL entryFeedId throws here; inside the flow
                    // that exception reaches the collector and ends the flow.
                    val _item_1: Entry = Entry(_tmpEntryListId, _tmpEntryFeedId!!)
                    _item_1.entryId = _cursor.getLong(_cursorIndexOfEntryId)
                    _tmpEntry = _item_1
                    // Same positional mapping as the one-shot reader, with integer flags mapped to
                    // true when they are non-zero.
                    val _tmpContentEntry: ContentEntryEntity = ContentEntryEntity(_cursor
                            .getLong(_cursorIndexOfContentEntryEntryId), _cursor.getString(_cursorIndexOfContentId), _cursor.getString(_cursorIndexOfTitle), _cursor
                            .getInt(_cursorIndexOfContentType), _cursor.getString(_cursorIndexOfCoverUrl), _cursor
                            .getLong(_cursorIndexOfDuration), _cursor
                            .getLong(_cursorIndexOfHighlightDuration), _cursor
                            .getInt(_cursorIndexOfIsHighlight) != 0, _cursor
                            .getInt(_cursorIndexOfIsNewMark) != 0, _cursor.getString(_cursorIndexOfDateStr), _cursor
                            .getLong(_cursorIndexOfCreatedAt), _cursor
                            .getInt(_cursorIndexOfEventType), _cursor.getString(_cursorIndexOfVideoUrl), _cursor
                            .getInt(_cursorIndexOfViewCount), _cursor
                            .getInt(_cursorIndexOfLikeCount), _cursor
                            .getInt(_cursorIndexOfProductCount))
                    // NULL checks cover only userTag, profileUrl, categoryName and sellerGrade,
                    // matching the one-shot reader.
                    val _tmpUserEntry: UserEntryEntity = UserEntryEntity(_cursor
                            .getLong(_cursorIndexOfUserEntryEntryId), _cursor.getString(_cursorIndexOfUserId), if (_cursor
                            .isNull(_cursorIndexOfUserTag)) null else _cursor
                            .getString(_cursorIndexOfUserTag), _cursor.getString(_cursorIndexOfUserName), if (_cursor
                            .isNull(_cursorIndexOfProfileUrl)) null else _cursor
                            .getString(_cursorIndexOfProfileUrl), (_cursor
                            .getInt(_cursorIndexOfIsLive) != 0), (_cursor
                            .getInt(_cursorIndexOfIsNewbie) != 0), _cursor
                            .getInt(_cursorIndexOfFollowerCount), (_cursor
                            .getInt(_cursorIndexOfIsMonthlySeller) != 0), if (_cursor
                            .isNull(_cursorIndexOfCategoryName)) null else _cursor
                            .getString(_cursorIndexOfCategoryName), if (_cursor
                            .isNull(_cursorIndexOfSellerGrade)) null else _cursor
                            .getInt(_cursorIndexOfSellerGrade), _cursor.getString(_cursorIndexOfIntroduceText), _cursor.getInt(_cursorIndexOfIsFollowed) != 0)
                    // Null only when all six product columns are NULL; for example, a row with
                    // just a price value still yields a ProductEntryEntity.
                    val _tmpProductEntry: ProductEntryEntity?
                    if (_cursor.isNull(_cursorIndexOfProductEntryEntryId) && _cursor
                            .isNull(_cursorIndexOfProductId) && _cursor
                            .isNull(_cursorIndexOfName) && _cursor
                            .isNull(_cursorIndexOfImageUrl) && _cursor
                            .isNull(_cursorIndexOfPrice) && _cursor
                            .isNull(_cursorIndexOfDiscountRate)
                    ) {
                        _tmpProductEntry = null
                    } else {
                        _tmpProductEntry = ProductEntryEntity(_cursor
                                .getLong(_cursorIndexOfProductEntryEntryId), _cursor.getString(_cursorIndexOfProductId), _cursor.getString(_cursorIndexOfName), if (_cursor
                                .isNull(_cursorIndexOfImageUrl)) null else _cursor
                                .getString(_cursorIndexOfImageUrl), _cursor.getString(_cursorIndexOfPrice), _cursor.getString(_cursorIndexOfDiscountRate))
                    }
                    // Likewise null only when all six label columns are NULL; any single label
                    // value, e.g. labelImage alone, builds a LabelEntryEntity.
                    val _tmpLabelEntry: LabelEntryEntity?
                    if (_cursor.isNull(_cursorIndexOfLabelEntryEntryId) && _cursor
                            .isNull(_cursorIndexOfLabelBgColor1) && _cursor
                            .isNull(_cursorIndexOfLabelBgColor2) && _cursor
                            .isNull(_cursorIndexOfLabelImage) && _cursor
                            .isNull(_cursorIndexOfLabelText) && _cursor
                            .isNull(_cursorIndexOfLabelTextColor)
                    ) {
                        _tmpLabelEntry = null
                    } else {
                        _tmpLabelEntry = LabelEntryEntity(_cursor
                                .getLong(_cursorIndexOfLabelEntryEntryId), _cursor.getString(_cursorIndexOfLabelBgColor1), _cursor.getString(_cursorIndexOfLabelBgColor2), _cursor.getString(_cursorIndexOfLabelImage), _cursor.getString(_cursorIndexOfLabelText), _cursor.getString(_cursorIndexOfLabelTextColor))
                    }
                    // The composite order matches the one-shot reader.
                    val _item: ContentEntryView = ContentEntryView(_tmpEntry, _tmpContentEntry,
                            _tmpUserEntry, _tmpProductEntry, _tmpLabelEntry)
                    _result.add(_item)
                }
                // The returned list becomes the next value the flow emits.
                _result
            } finally {
                // Only the cursor is closed here; the statement stays bound because later re-runs
                // of this callable reuse it.
                _cursor.close()
            }
        })
    }
}
