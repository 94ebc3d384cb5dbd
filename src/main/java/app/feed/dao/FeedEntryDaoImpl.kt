/*
 * Implements EntryDao over a Room database. Writes of Entry rows and two bound delete statements
 * run in explicit transactions on Room's coroutine executor, and reads come back as a Flow of
 * FeedEntryRelation that re-runs its loader when any listed view changes. The public
 * load*Relations helpers each fill a caller-supplied LongSparseArray from one view, in one of two
 * shapes. List maps are keyed by entryListId and get rows appended to them. Single-value maps are
 * keyed by a per-kind entry id and get one object stored per key. Every helper splits key sets
 * larger than RoomDatabase.MAX_BIND_PARAMETER_CNT into recursive batches, and reads fixed cursor
 * positions that must stay in step with its SELECT column list.
 */
package app.feed.dao

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.dao.MultiStatementQuery
import app.shorts.db.ShortsEntityInsertAdapter
import app.shorts.db.ShortsEntityUpdateAdapter2
import co.dalleno.feed.data.source.local.database.FeedDatabase
import co.dalleno.feed.data.source.local.model.entity.CategoryEntryEntity
import co.dalleno.feed.data.source.local.model.entity.ContentEntryEntity
import co.dalleno.feed.data.source.local.model.entity.Entry
import co.dalleno.feed.data.source.local.model.entity.FollowingViewModeEntryEntity
import co.dalleno.feed.data.source.local.model.entity.LabelEntryEntity
import co.dalleno.feed.data.source.local.model.entity.ProductEntryEntity
import co.dalleno.feed.data.source.local.model.entity.ValnoLioEntryEntity
import co.dalleno.feed.data.source.local.model.entity.ReservationEntryEntity
import co.dalleno.feed.data.source.local.model.entity.ShortsEntryEntity
import co.dalleno.feed.data.source.local.model.entity.StoryEntryEntity
import co.dalleno.feed.data.source.local.model.entity.UserEntryEntity
import co.dalleno.feed.data.source.local.model.relation.FeedEntryRelation
import co.dalleno.feed.data.source.local.model.view.CategoryEntryView
import co.dalleno.feed.data.source.local.model.view.ContentEntryView
import co.dalleno.feed.data.source.local.model.view.FeedEntryView
import co.dalleno.feed.data.source.local.model.view.FollowingViewModeEntryView
import co.dalleno.feed.data.source.local.model.view.ValnoLioEntryView
import co.dalleno.feed.data.source.local.model.view.ShortsEntryView
import co.dalleno.feed.data.source.local.model.view.StoryEntryView
import co.dalleno.feed.data.source.local.model.view.UserEntryView
import converter.ListConverter
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import splash.data.local.SplashDeleteStatements

/**
 * Takes the concrete FeedDatabase but keeps it only as a RoomDatabase, so every call below goes
 * through the generic Room API. All adapters and statement holders are built once in init and
 * shared by every call on this instance.
 */
public class FeedEntryDaoImpl(
  __db: FeedDatabase,
) : EntryDao {
  /**
   * Drives transactions, query execution and Flow invalidation for every method, and is the same
   * object handed to each adapter and statement holder in init.
   */
  public val __db: RoomDatabase

  /**
   * Upsert adapter that pairs an insert adapter with an update adapter; in this class only
   * insertEntry uses it.
   */
  public val __insertAdapterOfEntry: EntityUpsertionAdapter<Entry>

  /**
   * Plain insertion adapter used only by insertEntries. It is a separate instance from the insert
   * adapter wrapped inside __insertAdapterOfEntry.
   */
  public val __entryInsertionAdapterOfEntry: EntityInsertionAdapter<Entry>

  /**
   * Statement holder for clearEntry: acquire hands out a statement, and release must follow each
   * use, which clearEntry does in its finally block.
   */
  public val __preparedStmtOfDeleteEntryListBy: MultiStatementQuery

  /**
   * Statement holder for deleteEntry, with the same acquire/release pairing rule as the one above.
   */
  public val __preparedStmtOfDeleteEntryListBy_1: SplashDeleteStatements

  /**
   * Converts stored strings into List<String> for the images, productIdList and tags columns; only
   * the two Story loaders call it.
   */
  public val __listConverter: ListConverter = ListConverter()

  init {
    // Assigned before anything else because every adapter and statement holder below is built from
    // this same database.
    this.__db = __db
    // Combines an insert adapter and an update adapter into one upsert; both are given the same
    // database and the argument 1, and the casts narrow them to work on Entry.
    this.__insertAdapterOfEntry = EntityUpsertionAdapter<Entry>(ShortsEntityInsertAdapter(__db, 1) as EntityInsertionAdapter<Entry>,
        ShortsEntityUpdateAdapter2(__db, 1) as EntityDeletionOrUpdateAdapter<Entry>)
    // Entry's insertion adapter (BannerAndEntryUpdateAdapter(1) is Entry's delete statement).
    this.__entryInsertionAdapterOfEntry = ShortsEntityInsertAdapter(__db, 1) as EntityInsertionAdapter<Entry>
    // The statement this holder hands out gets one bound argument at index 1 in clearEntry.
    this.__preparedStmtOfDeleteEntryListBy = MultiStatementQuery(__db, 3)
    // Its statement likewise takes one bound argument at index 1, supplied by deleteEntry.
    this.__preparedStmtOfDeleteEntryListBy_1 = SplashDeleteStatements(__db, 3)
  }

  /**
   * Suspends and runs the callable on Room's transaction path (second argument true), returning
   * the row id from the upsert. Room's upsertion adapter tries the insert first and, on a
   * unique-constraint conflict, runs the update instead, in which case the returned id is -1.
   */
  public override suspend fun insertEntry(entity: Entry): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    override fun call(): Long {
      // The explicit transaction means a throwing upsert skips setTransactionSuccessful, so
      // endTransaction rolls the write back instead of committing part of it.
      __db.beginTransaction()
      try {
        val _result: Long = __insertAdapterOfEntry.upsertAndReturnId(entity)
        // Must run before the finally block ends the transaction; without it even a successful
        // upsert would be rolled back.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // Runs on success and on failure, so the transaction is never left open on this
        // connection.
        __db.endTransaction()
      }
    }
  })

  /**
   * Inserts every element of the array in one transaction. If any insert throws, none of the rows
   * remain. An empty array commits an empty transaction. Conflict handling is whatever the plain
   * insertion adapter's statement defines, not the upsert path that insertEntry uses.
   */
  public override suspend fun insertEntries(entity: Array<Entry>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        // The whole array goes through a single adapter call, so ordering and conflict behaviour
        // come from the insertion adapter.
        __entryInsertionAdapterOfEntry.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        // Rolls back unless setTransactionSuccessful was reached, which covers a failure partway
        // through the array.
        __db.endTransaction()
      }
    }
  })

  /**
   * Binds entryListId as the only argument of the statement from __preparedStmtOfDeleteEntryListBy
   * and runs it as an update/delete inside a transaction. The count of affected rows that
   * executeUpdateDelete returns is discarded, so callers cannot tell whether anything matched.
   */
  public override suspend fun clearEntry(entryListId: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      // Acquired and bound before the transaction begins; acquire and release have to stay paired
      // on every path, including exceptions.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteEntryListBy.acquire()
      var _argIndex: Int = 1
      // SQLite argument indexes are 1-based, so the single placeholder is index 1, not 0.
      _stmt.bindLong(_argIndex, entryListId)
      __db.beginTransaction()
      try {
        // The row count it returns is ignored; zero matching rows is not treated as an error.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // Released after endTransaction and inside finally, so the holder gets its statement back
        // even when executeUpdateDelete or the commit throws.
        __preparedStmtOfDeleteEntryListBy.release(_stmt)
      }
    }
  })

  /**
   * Same steps as clearEntry, but uses the second statement holder and binds feedId as the single
   * argument.
   */
  public override suspend fun deleteEntry(feedId: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteEntryListBy_1.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, feedId)
      __db.beginTransaction()
      try {
        // Runs inside the transaction opened just above; a failure here skips
        // setTransactionSuccessful and rolls back.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // Returns the statement to __preparedStmtOfDeleteEntryListBy_1 on every path, mirroring
        // clearEntry.
        __preparedStmtOfDeleteEntryListBy_1.release(_stmt)
      }
    }
  })

  /**
   * Builds a query for FeedEntryView rows with the given entryListId and returns a cold Flow that
   * runs FeedEntryRelationLoader with this DAO and that query. Nothing touches the database until
   * the Flow is collected. After that, Room runs the loader again whenever any of the listed views
   * is invalidated.
   */
  public override fun observeEntry(entryListId: Long): Flow<List<FeedEntryRelation>> {
    val _sql: String = "SELECT * FROM FeedEntryView WHERE entryListId = ?"
    // Acquired with room for exactly one argument, matching the single ? in _sql.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The entryListId is bound here once, so every re-run of the Flow reuses the same filter
    // value.
    _statement.bindLong(_argIndex, entryListId)
    // The second argument true runs each load inside a transaction, so all reads made during one
    // emission happen in a single transaction. The array names every view the result is built
    // from; a view left out of it would not cause a new emission when its rows change.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("ContentEntryView", "ShortsEntryView", "StoryEntryView",
        "CategoryEntryView", "UserEntryView", "ValnoLioEntryView",
        "FollowingViewModeEntryView", "FeedEntryView"), FeedEntryRelationLoader(this, _statement) as Callable<List<FeedEntryRelation>>)
  }

  /**
   * Appends CategoryEntryView rows to the list already stored under each entryListId key. The
   * caller must put a list under every key beforehand, since rows whose key maps to no list are
   * skipped. Lists are only added to, never cleared, so a second call with the same lists adds the
   * rows again.
   */
  public fun loadCategoryEntryRelations(_map: LongSparseArray<ArrayList<CategoryEntryView>>) {
    if (_map.isEmpty()) {
      // An empty map needs no query, so the method ends here with nothing appended.
      return
    }
    // Large key sets are loaded in batches of 999.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // With 2,100 keys and a limit of 999 this produces batches of 999, 999 and 102. Each inner
      // map holds the same ArrayList objects as _map, so rows appended during a recursive call
      // land in the caller's lists and nothing needs copying back.
      var _tmpInnerMap: LongSparseArray<ArrayList<CategoryEntryView>> = LongSparseArray<ArrayList<CategoryEntryView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
      var _tmpIndex: Int = 0
      var _mapIndex: Int = 0
      val _limit: Int = _map.size()
      // Walks keys in the map's sorted order; _mapIndex counts keys overall, while _tmpIndex
      // counts keys in the current batch and drives the flush.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // A full batch has exactly 999 keys, which is not greater than the limit, so the
          // recursive call takes the single-query path below and never splits again.
          loadCategoryEntryRelations(_tmpInnerMap)
          // A new map starts the next batch so its keys are kept apart from those already queried.
          _tmpInnerMap = LongSparseArray<ArrayList<CategoryEntryView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
          _tmpIndex = 0
        }
      }
      // Sends the last partial batch, for example the final 102 keys of 2,100; when the key count
      // is an exact multiple of 999, _tmpIndex is 0 here and no extra query runs.
      if (_tmpIndex > 0) {
        loadCategoryEntryRelations(_tmpInnerMap)
      }
      // Returns so the oversized map itself is never bound directly, which would exceed the
      // parameter limit.
      return
    }
    // The column order in this SELECT fixes the cursor positions used below, from entryListId at 0
    // to badgeType at 7.
    val _stringBuilder: StringBuilder = newStringBuilder().append("SELECT `entryListId`,`entryFeedId`,`entryId`,`categoryEntryEntryId`,`tagSeq`,`tagTitle`,`isLive`,`badgeType` FROM `CategoryEntryView` WHERE `entryListId` IN (")
    // _argCount equals the key count; appendPlaceholders writes that many comma-separated ? marks,
    // so three keys give IN (?,?,?) once the closing parenthesis is added.
    val _argCount: Int = _map.size().also { appendPlaceholders(_stringBuilder, it); _stringBuilder.append(")") }
    val _sql: String = _stringBuilder.toString()
    // Acquired with exactly _argCount slots so that every placeholder is bound by the loop that
    // follows.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      // Binds keys in map order, so keyAt(i) goes to argument index i + 1; three keys use indexes
      // 1, 2 and 3.
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    // The cursor is opened outside the try, but every path after this point closes it through the
    // finally block.
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      // Looks up the key column by name; -1 means the column is absent, and the method returns
      // with nothing loaded while finally still closes the cursor.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "entryListId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions follow the SELECT list; adding, removing or reordering a column in the SQL
      // requires renumbering all of them.
      val _cursorIndexOfEntryListId: Int = 0
      val _cursorIndexOfEntryFeedId: Int = 1
      val _cursorIndexOfEntryId: Int = 2
      val _cursorIndexOfCategoryEntryEntryId: Int = 3
      val _cursorIndexOfTagSeq: Int = 4
      val _cursorIndexOfTagTitle: Int = 5
      val _cursorIndexOfIsLive: Int = 6
      val _cursorIndexOfBadgeType: Int = 7
      while (_cursor.moveToNext()) {
        // Reads the grouping key from the looked-up index, which for this query is also position
        // 0.
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // Rows whose entryListId has no list in the map are skipped, and several rows with the
        // same key are all appended in cursor order.
        val _tmpRelation: ArrayList<CategoryEntryView>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: CategoryEntryView
          val _tmpEntry: Entry
          val _tmpEntry_1: Entry
          // Entry takes the list id and feed id in its constructor; entryId is assigned afterwards
          // as a property.
          _tmpEntry_1 = Entry(
              _cursor.getLong(_cursorIndexOfEntryListId),
              _cursor.getString(_cursorIndexOfEntryFeedId))
          _tmpEntry_1.entryId = _cursor.getLong(_cursorIndexOfEntryId)
          _tmpEntry = _tmpEntry_1
          val _tmpCategoryEntry: CategoryEntryEntity
          // isLive is stored as an integer and any nonzero value becomes true, so 1 or 2 map to
          // true and 0 to false; badgeType stays a raw Int.
          _tmpCategoryEntry = CategoryEntryEntity(_cursor.getLong(_cursorIndexOfCategoryEntryEntryId),
              _cursor.getLong(_cursorIndexOfTagSeq),
              _cursor.getString(_cursorIndexOfTagTitle),
              _cursor.getInt(_cursorIndexOfIsLive) != 0,
              _cursor.getInt(_cursorIndexOfBadgeType))
          // Each row yields a new view object pairing the Entry with its category entity.
          _item_1 = CategoryEntryView(_tmpEntry, _tmpCategoryEntry)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closing in finally also covers the early return on a missing key column and any exception
      // thrown while building objects.
      _cursor.close()
    }
  }

  /**
   * Fills single values: _map holds one slot per contentEntryEntryId, and each matching row is
   * stored with put. On the direct path, keys with no row keep whatever value the caller stored.
   * Unlike the list loaders, the key here is the content entry's own id, not entryListId.
   */
  public fun loadContentEntryRelations(_map: LongSparseArray<ContentEntryView?>) {
    if (_map.isEmpty()) {
      // An empty map needs no query and leaves the map unchanged.
      return
    }
    // Large key sets are loaded in batches of 999 and merged back into the map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Inner maps get keys with null values, and after each recursive load putAll writes the
      // batch back into _map. A key with no matching row is therefore written back as null in the
      // batched case, replacing any value the caller stored under it.
      var _tmpInnerMap: LongSparseArray<ContentEntryView?> = LongSparseArray<ContentEntryView?>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
      var _tmpIndex: Int = 0
      var _mapIndex: Int = 0
      val _limit: Int = _map.size()
      while (_mapIndex < _limit) {
        // Only the key is copied; the value starts as null because this loader writes results into
        // slots instead of appending to lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null)
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // Exactly 999 keys, so the recursive call runs one query rather than splitting again.
          loadContentEntryRelations(_tmpInnerMap)
          // Must follow the recursive call, since the inner map only holds the loaded views once
          // that call returns.
          _map.putAll(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<ContentEntryView?>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        loadContentEntryRelations(_tmpInnerMap)
        // Merges the final partial batch the same way, for example the last 102 of 2,100 keys.
        _map.putAll(_tmpInnerMap)
      }
      return
    }
    // Selects 44 columns filtered by contentEntryEntryId; the cursor positions 0 to 43 below
    // depend on this exact order.
    val _stringBuilder: StringBuilder = newStringBuilder().append("SELECT `entryListId`,`entryFeedId`,`entryId`,`contentEntryEntryId`,`contentId`,`title`,`contentType`,`coverUrl`,`duration`,`highlightDuration`,`isHighlight`,`isNewMark`,`dateStr`,`createdAt`,`eventType`,`videoUrl`,`viewCount`,`likeCount`,`productCount`,`userEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`isLive`,`isNewbie`,`followerCount`,`isMonthlySeller`,`categoryName`,`sellerGrade`,`introduceText`,`isFollowed`,`productEntryEntryId`,`productId`,`name`,`imageUrl`,`price`,`discountRate`,`labelEntryEntryId`,`labelBgColor1`,`labelBgColor2`,`labelImage`,`labelText`,`labelTextColor` FROM `ContentEntryView` WHERE `contentEntryEntryId` IN (")
    // One ? per key, followed by the closing parenthesis of the IN list.
    val _argCount: Int = _map.size().also { appendPlaceholders(_stringBuilder, it); _stringBuilder.append(")") }
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      // Keys are bound to indexes 1 through n in the map's sorted order.
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      // The key column is contentEntryEntryId, at position 3 in this query; -1 ends the method
      // with nothing loaded.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "contentEntryEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions 0 to 2 are the Entry columns, 3 to 18 the content entity, 19 to 31 the user, 32
      // to 37 the product and 38 to 43 the label.
      val _cursorIndexOfEntryListId: Int = 0
      val _cursorIndexOfEntryFeedId: Int = 1
      val _cursorIndexOfEntryId: Int = 2
      val _cursorIndexOfContentEntryEntryId: Int = 3
      val _cursorIndexOfContentId: Int = 4
      val _cursorIndexOfTitle: Int = 5
      val _cursorIndexOfContentType: Int = 6
      val _cursorIndexOfCoverUrl: Int = 7
      val _cursorIndexOfDuration: Int = 8
      val _cursorIndexOfHighlightDuration: Int = 9
      val _cursorIndexOfIsHighlight: Int = 10
      val _cursorIndexOfIsNewMark: Int = 11
      val _cursorIndexOfDateStr: Int = 12
      val _cursorIndexOfCreatedAt: Int = 13
      val _cursorIndexOfEventType: Int = 14
      val _cursorIndexOfVideoUrl: Int = 15
      val _cursorIndexOfViewCount: Int = 16
      val _cursorIndexOfLikeCount: Int = 17
      val _cursorIndexOfProductCount: Int = 18
      val _cursorIndexOfUserEntryEntryId: Int = 19
      val _cursorIndexOfUserId: Int = 20
      val _cursorIndexOfUserTag: Int = 21
      val _cursorIndexOfUserName: Int = 22
      val _cursorIndexOfProfileUrl: Int = 23
      val _cursorIndexOfIsLive: Int = 24
      val _cursorIndexOfIsNewbie: Int = 25
      val _cursorIndexOfFollowerCount: Int = 26
      val _cursorIndexOfIsMonthlySeller: Int = 27
      val _cursorIndexOfCategoryName: Int = 28
      val _cursorIndexOfSellerGrade: Int = 29
      val _cursorIndexOfIntroduceText: Int = 30
      val _cursorIndexOfIsFollowed: Int = 31
      val _cursorIndexOfProductEntryEntryId: Int = 32
      val _cursorIndexOfProductId: Int = 33
      val _cursorIndexOfName: Int = 34
      val _cursorIndexOfImageUrl: Int = 35
      val _cursorIndexOfPrice: Int = 36
      val _cursorIndexOfDiscountRate: Int = 37
      val _cursorIndexOfLabelEntryEntryId: Int = 38
      val _cursorIndexOfLabelBgColor1: Int = 39
      val _cursorIndexOfLabelBgColor2: Int = 40
      val _cursorIndexOfLabelImage: Int = 41
      val _cursorIndexOfLabelText: Int = 42
      val _cursorIndexOfLabelTextColor: Int = 43
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // Rows whose key is not in the map are skipped; if two rows share a key, the later one
        // overwrites the earlier in _map.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: ContentEntryView
          val _tmpEntry: Entry
          val _tmpEntry_1: Entry
          // Every view gets its own Entry, built from positions 0 to 2, with entryId set after
          // construction.
          _tmpEntry_1 = Entry(
              _cursor.getLong(_cursorIndexOfEntryListId),
              _cursor.getString(_cursorIndexOfEntryFeedId))
          _tmpEntry_1.entryId = _cursor.getLong(_cursorIndexOfEntryId)
          _tmpEntry = _tmpEntry_1
          val _tmpContentEntry: ContentEntryEntity
          // Builds the content entity from positions 3 to 18; isHighlight and isNewMark are
          // integers where any nonzero value means true.
          _tmpContentEntry = ContentEntryEntity(_cursor.getLong(_cursorIndexOfContentEntryEntryId),
              _cursor.getString(_cursorIndexOfContentId),
              _cursor.getString(_cursorIndexOfTitle),
              _cursor.getInt(_cursorIndexOfContentType),
              _cursor.getString(_cursorIndexOfCoverUrl),
              _cursor.getLong(_cursorIndexOfDuration), _cursor.getLong(_cursorIndexOfHighlightDuration),
              _cursor.getInt(_cursorIndexOfIsHighlight) != 0,
              _cursor.getInt(_cursorIndexOfIsNewMark) != 0,
              _cursor.getString(_cursorIndexOfDateStr),
              _cursor.getLong(_cursorIndexOfCreatedAt),
              _cursor.getInt(_cursorIndexOfEventType),
              _cursor.getString(_cursorIndexOfVideoUrl),
              _cursor.getInt(_cursorIndexOfViewCount),
              _cursor.getInt(_cursorIndexOfLikeCount),
              _cursor.getInt(_cursorIndexOfProductCount))
          val _tmpUserEntry: UserEntryEntity
          // userTag, profileUrl, categoryName and sellerGrade are checked with isNull so a SQL
          // NULL becomes Kotlin null; the other string columns are read without a check.
          _tmpUserEntry = UserEntryEntity(_cursor.getLong(_cursorIndexOfUserEntryEntryId),
              _cursor.getString(_cursorIndexOfUserId),
              if (_cursor.isNull(_cursorIndexOfUserTag)) null else _cursor.getString(_cursorIndexOfUserTag),
              _cursor.getString(_cursorIndexOfUserName),
              if (_cursor.isNull(_cursorIndexOfProfileUrl)) null else _cursor.getString(_cursorIndexOfProfileUrl),
              _cursor.getInt(_cursorIndexOfIsLive) != 0,
              _cursor.getInt(_cursorIndexOfIsNewbie) != 0,
              _cursor.getInt(_cursorIndexOfFollowerCount),
              _cursor.getInt(_cursorIndexOfIsMonthlySeller) != 0,
              if (_cursor.isNull(_cursorIndexOfCategoryName)) null else _cursor.getString(_cursorIndexOfCategoryName),
              if (_cursor.isNull(_cursorIndexOfSellerGrade)) null else _cursor.getInt(_cursorIndexOfSellerGrade),
              _cursor.getString(_cursorIndexOfIntroduceText),
              _cursor.getInt(_cursorIndexOfIsFollowed) != 0)
          // The product is null only when all six product columns are NULL. If any one of them
          // holds a value, a ProductEntryEntity is built, and imageUrl alone among its fields is
          // mapped to null when empty.
          val _tmpProductEntry: ProductEntryEntity?
          if (_cursor.isNull(_cursorIndexOfProductEntryEntryId) && _cursor.isNull(_cursorIndexOfProductId) &&
              _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImageUrl) &&
              _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfDiscountRate)) {
            // A product-less content row still produces a view, with this field left null.
            _tmpProductEntry = null
          } else {
            val _tmpProduct: ProductEntryEntity
            _tmpProduct = ProductEntryEntity(_cursor.getLong(_cursorIndexOfProductEntryEntryId),
                _cursor.getString(_cursorIndexOfProductId),
                _cursor.getString(_cursorIndexOfName),
                if (_cursor.isNull(_cursorIndexOfImageUrl)) null else _cursor.getString(_cursorIndexOfImageUrl),
                _cursor.getString(_cursorIndexOfPrice),
                _cursor.getString(_cursorIndexOfDiscountRate))
            _tmpProductEntry = _tmpProduct
          }
          // The label follows the same rule: it is null only when all six label columns, positions
          // 38 to 43, are NULL.
          val _tmpLabelEntry: LabelEntryEntity?
          if (_cursor.isNull(_cursorIndexOfLabelEntryEntryId) && _cursor.isNull(_cursorIndexOfLabelBgColor1) &&
              _cursor.isNull(_cursorIndexOfLabelBgColor2) && _cursor.isNull(_cursorIndexOfLabelImage) &&
              _cursor.isNull(_cursorIndexOfLabelText) && _cursor.isNull(_cursorIndexOfLabelTextColor)) {
            _tmpLabelEntry = null
          } else {
            val _tmpLabel: LabelEntryEntity
            // Once any label column is present, all six label fields are read without per-column
            // null checks.
            _tmpLabel = LabelEntryEntity(_cursor.getLong(_cursorIndexOfLabelEntryEntryId),
                _cursor.getString(_cursorIndexOfLabelBgColor1),
                _cursor.getString(_cursorIndexOfLabelBgColor2),
                _cursor.getString(_cursorIndexOfLabelImage),
                _cursor.getString(_cursorIndexOfLabelText),
                _cursor.getString(_cursorIndexOfLabelTextColor))
            _tmpLabelEntry = _tmpLabel
          }
          // The content and user entities are always present in the view, while product and label
          // may be null.
          _item_1 = ContentEntryView(_tmpEntry, _tmpContentEntry, _tmpUserEntry, _tmpProductEntry,
              _tmpLabelEntry)
          // Replaces the slot for this key; in the batched case this result reaches the caller's
          // map through putAll.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      // Closed in finally so that an exception while mapping a row does not leak the cursor.
      _cursor.close()
    }
  }

  /**
   * List loader over FollowingViewModeEntryView keyed by entryListId. It appends one view per
   * matching row to the list the caller stored for that key, and keys without a list get nothing.
   */
  public fun loadFollowingViewModeRelations(_map: LongSparseArray<ArrayList<FollowingViewModeEntryView>>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are loaded in batches of 999.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same batching as the category loader; 1,000 keys, for example, become one batch of 999 and
      // one of 1.
      var _tmpInnerMap: LongSparseArray<ArrayList<FollowingViewModeEntryView>> = LongSparseArray<ArrayList<FollowingViewModeEntryView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
      var _tmpIndex: Int = 0
      var _mapIndex: Int = 0
      val _limit: Int = _map.size()
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // Full batches recurse through the single-query path, and the shared lists make a merge
          // step unnecessary.
          loadFollowingViewModeRelations(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<ArrayList<FollowingViewModeEntryView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        // Flushes the remainder, which is skipped when the key count divides evenly by 999.
        loadFollowingViewModeRelations(_tmpInnerMap)
      }
      return
    }
    // Five columns, so positions run from entryListId at 0 to viewMode at 4.
    val _stringBuilder: StringBuilder = newStringBuilder().append("SELECT `entryListId`,`entryFeedId`,`entryId`,`viewModeEntryEntryId`,`viewMode` FROM `FollowingViewModeEntryView` WHERE `entryListId` IN (")
    val _argCount: Int = _map.size().also { appendPlaceholders(_stringBuilder, it); _stringBuilder.append(")") }
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      // Each key fills one placeholder, starting at index 1.
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      // Groups rows by entryListId; a missing column ends the load with the caller's lists
      // unchanged.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "entryListId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfEntryListId: Int = 0
      val _cursorIndexOfEntryFeedId: Int = 1
      val _cursorIndexOfEntryId: Int = 2
      val _cursorIndexOfViewModeEntryEntryId: Int = 3
      val _cursorIndexOfViewMode: Int = 4
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // A null list means the key was not requested, so the row is ignored.
        val _tmpRelation: ArrayList<FollowingViewModeEntryView>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: FollowingViewModeEntryView
          val _tmpEntry: Entry
          val _tmpEntry_1: Entry
          _tmpEntry_1 = Entry(
              _cursor.getLong(_cursorIndexOfEntryListId),
              _cursor.getString(_cursorIndexOfEntryFeedId))
          _tmpEntry_1.entryId = _cursor.getLong(_cursorIndexOfEntryId)
          _tmpEntry = _tmpEntry_1
          val _tmpFollowingViewModeEntry: FollowingViewModeEntryEntity
          // viewMode is read as a string with no null check.
          _tmpFollowingViewModeEntry = FollowingViewModeEntryEntity(_cursor.getLong(_cursorIndexOfViewModeEntryEntryId),
              _cursor.getString(_cursorIndexOfViewMode))
          _item_1 = FollowingViewModeEntryView(_tmpEntry, _tmpFollowingViewModeEntry)
          // Appends in cursor order; earlier contents of the list are kept.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closed on every path, including the early return above.
      _cursor.close()
    }
  }

  /**
   * Appends ValnoLioEntryView rows to the list stored under each entryListId key. An empty
   * map returns at once.
   */
  public fun loadValnoLioRelations(_map: LongSparseArray<ArrayList<ValnoLioEntryView>>) {
    // The check comes before any batching or SQL building, so an empty map costs nothing.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are loaded in batches of 999.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches share the caller's ArrayList objects, so no merge follows the recursive calls,
      // unlike the single-value loaders, which need putAll.
      var _tmpInnerMap: LongSparseArray<ArrayList<ValnoLioEntryView>> = LongSparseArray<ArrayList<ValnoLioEntryView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
      var _tmpIndex: Int = 0
      var _mapIndex: Int = 0
      val _limit: Int = _map.size()
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // Each full batch of 999 keys goes through one query in the recursive call.
          loadValnoLioRelations(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<ArrayList<ValnoLioEntryView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        // Handles the leftover keys, for example 3 keys after two full batches of 2,001.
        loadValnoLioRelations(_tmpInnerMap)
      }
      return
    }
    // Thirteen columns at positions 0 to 12, filtered by entryListId.
    val _stringBuilder: StringBuilder = newStringBuilder().append("SELECT `entryListId`,`entryFeedId`,`entryId`,`valnoLioEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`introduction`,`scheme`,`videoUrl`,`videoCoverUrl`,`sellerGrade` FROM `ValnoLioEntryView` WHERE `entryListId` IN (")
    val _argCount: Int = _map.size().also { appendPlaceholders(_stringBuilder, it); _stringBuilder.append(")") }
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      // A -1 key index ends the method with nothing appended.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "entryListId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions 0 to 2 are the Entry columns and 3 to 12 the entity columns, in SELECT order.
      val _cursorIndexOfEntryListId: Int = 0
      val _cursorIndexOfEntryFeedId: Int = 1
      val _cursorIndexOfEntryId: Int = 2
      val _cursorIndexOfValnoLioEntryEntryId: Int = 3
      val _cursorIndexOfUserId: Int = 4
      val _cursorIndexOfUserTag: Int = 5
      val _cursorIndexOfUserName: Int = 6
      val _cursorIndexOfProfileUrl: Int = 7
      val _cursorIndexOfIntroduction: Int = 8
      val _cursorIndexOfScheme: Int = 9
      val _cursorIndexOfVideoUrl: Int = 10
      val _cursorIndexOfVideoCoverUrl: Int = 11
      val _cursorIndexOfSellerGrade: Int = 12
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // Rows for keys the caller did not request are skipped.
        val _tmpRelation: ArrayList<ValnoLioEntryView>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ValnoLioEntryView
          val _tmpEntry: Entry
          val _tmpEntry_1: Entry
          _tmpEntry_1 = Entry(
              _cursor.getLong(_cursorIndexOfEntryListId),
              _cursor.getString(_cursorIndexOfEntryFeedId))
          _tmpEntry_1.entryId = _cursor.getLong(_cursorIndexOfEntryId)
          _tmpEntry = _tmpEntry_1
          val _tmpValnoLioEntry: ValnoLioEntryEntity
          // Only profileUrl and sellerGrade map a SQL NULL to Kotlin null; sellerGrade becomes an
          // Int? that is set only when the column has a value.
          _tmpValnoLioEntry = ValnoLioEntryEntity(_cursor.getLong(_cursorIndexOfValnoLioEntryEntryId),
              _cursor.getString(_cursorIndexOfUserId),
              _cursor.getString(_cursorIndexOfUserTag),
              _cursor.getString(_cursorIndexOfUserName),
              if (_cursor.isNull(_cursorIndexOfProfileUrl)) null else _cursor.getString(_cursorIndexOfProfileUrl),
              _cursor.getString(_cursorIndexOfIntroduction),
              _cursor.getString(_cursorIndexOfScheme),
              _cursor.getString(_cursorIndexOfVideoUrl),
              _cursor.getString(_cursorIndexOfVideoCoverUrl),
              if (_cursor.isNull(_cursorIndexOfSellerGrade)) null else _cursor.getInt(_cursorIndexOfSellerGrade))
          _item_1 = ValnoLioEntryView(_tmpEntry, _tmpValnoLioEntry)
          // Each row adds one item, so duplicate rows for a key produce duplicate items.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Single-value loader over ShortsEntryView keyed by shortsEntryEntryId. It fills the slot for
   * each key that has a row, and on the direct path it leaves other keys as the caller set them.
   */
  public fun loadShortsEntryRelations(_map: LongSparseArray<ShortsEntryView?>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are loaded in batches of 999 and merged back into the map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches are built with null values and merged back with putAll after each recursive call,
      // so unmatched keys in a batched call end up null in _map.
      var _tmpInnerMap: LongSparseArray<ShortsEntryView?> = LongSparseArray<ShortsEntryView?>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
      var _tmpIndex: Int = 0
      var _mapIndex: Int = 0
      val _limit: Int = _map.size()
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null)
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadShortsEntryRelations(_tmpInnerMap)
          // Runs only after the recursive call returns, when the inner map holds the loaded views.
          _map.putAll(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<ShortsEntryView?>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        loadShortsEntryRelations(_tmpInnerMap)
        // Merges the last partial batch so no requested key is left unprocessed.
        _map.putAll(_tmpInnerMap)
      }
      return
    }
    // 36 columns filtered by shortsEntryEntryId. The same column list appears in
    // loadShortsEntryListRelations, which filters by entryListId, so both must change together.
    val _stringBuilder: StringBuilder = newStringBuilder().append("SELECT `entryListId`,`entryFeedId`,`entryId`,`shortsEntryEntryId`,`shortsId`,`description`,`playbackUrl`,`coverUrl`,`createdAt`,`viewCount`,`reservationId`,`hasContent`,`contentId`,`contentType`,`scheduledAt`,`formattedScheduledTime`,`formattedScheduledDay`,`userEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`isLive`,`isNewbie`,`followerCount`,`isMonthlySeller`,`categoryName`,`sellerGrade`,`introduceText`,`isFollowed`,`productEntryEntryId`,`productId`,`name`,`imageUrl`,`price`,`discountRate` FROM `ShortsEntryView` WHERE `shortsEntryEntryId` IN (")
    val _argCount: Int = _map.size().also { appendPlaceholders(_stringBuilder, it); _stringBuilder.append(")") }
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      // The key column shortsEntryEntryId sits at position 3; -1 aborts the load.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "shortsEntryEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions 0 to 2 are Entry, 3 to 9 the shorts fields, 10 to 16 the reservation, 17 to 29
      // the user and 30 to 35 the product.
      val _cursorIndexOfEntryListId: Int = 0
      val _cursorIndexOfEntryFeedId: Int = 1
      val _cursorIndexOfEntryId: Int = 2
      val _cursorIndexOfShortsEntryEntryId: Int = 3
      val _cursorIndexOfShortsId: Int = 4
      val _cursorIndexOfDescription: Int = 5
      val _cursorIndexOfPlaybackUrl: Int = 6
      val _cursorIndexOfCoverUrl: Int = 7
      val _cursorIndexOfCreatedAt: Int = 8
      val _cursorIndexOfViewCount: Int = 9
      val _cursorIndexOfReservationId: Int = 10
      val _cursorIndexOfHasContent: Int = 11
      val _cursorIndexOfContentId: Int = 12
      val _cursorIndexOfContentType: Int = 13
      val _cursorIndexOfScheduledAt: Int = 14
      val _cursorIndexOfFormattedScheduledTime: Int = 15
      val _cursorIndexOfFormattedScheduledDay: Int = 16
      val _cursorIndexOfUserEntryEntryId: Int = 17
      val _cursorIndexOfUserId: Int = 18
      val _cursorIndexOfUserTag: Int = 19
      val _cursorIndexOfUserName: Int = 20
      val _cursorIndexOfProfileUrl: Int = 21
      val _cursorIndexOfIsLive: Int = 22
      val _cursorIndexOfIsNewbie: Int = 23
      val _cursorIndexOfFollowerCount: Int = 24
      val _cursorIndexOfIsMonthlySeller: Int = 25
      val _cursorIndexOfCategoryName: Int = 26
      val _cursorIndexOfSellerGrade: Int = 27
      val _cursorIndexOfIntroduceText: Int = 28
      val _cursorIndexOfIsFollowed: Int = 29
      val _cursorIndexOfProductEntryEntryId: Int = 30
      val _cursorIndexOfProductId: Int = 31
      val _cursorIndexOfName: Int = 32
      val _cursorIndexOfImageUrl: Int = 33
      val _cursorIndexOfPrice: Int = 34
      val _cursorIndexOfDiscountRate: Int = 35
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // Only keys the caller requested are stored.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: ShortsEntryView
          val _tmpEntry: Entry
          val _tmpEntry_1: Entry
          _tmpEntry_1 = Entry(
              _cursor.getLong(_cursorIndexOfEntryListId),
              _cursor.getString(_cursorIndexOfEntryFeedId))
          _tmpEntry_1.entryId = _cursor.getLong(_cursorIndexOfEntryId)
          _tmpEntry = _tmpEntry_1
          val _tmpShortsEntry: ShortsEntryEntity
          // The reservation is built first because it is passed into the ShortsEntryEntity
          // constructor.
          val _tmpReservationEntry: ReservationEntryEntity?
          if (_cursor.isNull(_cursorIndexOfReservationId) && _cursor.isNull(_cursorIndexOfHasContent) &&
              _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentType) &&
              _cursor.isNull(_cursorIndexOfScheduledAt) && _cursor.isNull(_cursorIndexOfFormattedScheduledTime) &&
              _cursor.isNull(_cursorIndexOfFormattedScheduledDay)) {
            // A shorts row whose seven reservation columns, 10 to 16, are all NULL gets a null
            // reservation.
            _tmpReservationEntry = null
          } else {
            val _tmpReservation: ReservationEntryEntity
            // Once any reservation column holds a value, reservationId and both formatted strings
            // are read without null checks, hasContent is true only for a nonzero value, and only
            // contentId and contentType map NULL to null.
            _tmpReservation = ReservationEntryEntity(
                _cursor.getString(_cursorIndexOfReservationId),
                _cursor.getInt(_cursorIndexOfHasContent) != 0,
                if (_cursor.isNull(_cursorIndexOfContentId)) null else _cursor.getString(_cursorIndexOfContentId),
                if (_cursor.isNull(_cursorIndexOfContentType)) null else _cursor.getString(_cursorIndexOfContentType),
                _cursor.getLong(_cursorIndexOfScheduledAt),
                _cursor.getString(_cursorIndexOfFormattedScheduledTime),
                _cursor.getString(_cursorIndexOfFormattedScheduledDay))
            _tmpReservationEntry = _tmpReservation
          }
          // createdAt and viewCount are both read as Long; the reservation built above is passed
          // in last.
          _tmpShortsEntry = ShortsEntryEntity(_cursor.getLong(_cursorIndexOfShortsEntryEntryId),
              _cursor.getString(_cursorIndexOfShortsId),
              _cursor.getString(_cursorIndexOfDescription),
              _cursor.getString(_cursorIndexOfPlaybackUrl),
              _cursor.getString(_cursorIndexOfCoverUrl),
              _cursor.getLong(_cursorIndexOfCreatedAt), _cursor.getLong(_cursorIndexOfViewCount),
              _tmpReservationEntry)
          val _tmpUserEntry: UserEntryEntity
          // User columns 17 to 29 use the same null rules as in the content loader.
          _tmpUserEntry = UserEntryEntity(_cursor.getLong(_cursorIndexOfUserEntryEntryId),
              _cursor.getString(_cursorIndexOfUserId),
              if (_cursor.isNull(_cursorIndexOfUserTag)) null else _cursor.getString(_cursorIndexOfUserTag),
              _cursor.getString(_cursorIndexOfUserName),
              if (_cursor.isNull(_cursorIndexOfProfileUrl)) null else _cursor.getString(_cursorIndexOfProfileUrl),
              _cursor.getInt(_cursorIndexOfIsLive) != 0,
              _cursor.getInt(_cursorIndexOfIsNewbie) != 0,
              _cursor.getInt(_cursorIndexOfFollowerCount),
              _cursor.getInt(_cursorIndexOfIsMonthlySeller) != 0,
              if (_cursor.isNull(_cursorIndexOfCategoryName)) null else _cursor.getString(_cursorIndexOfCategoryName),
              if (_cursor.isNull(_cursorIndexOfSellerGrade)) null else _cursor.getInt(_cursorIndexOfSellerGrade),
              _cursor.getString(_cursorIndexOfIntroduceText),
              _cursor.getInt(_cursorIndexOfIsFollowed) != 0)
          // The product is null only when all six product columns, 30 to 35, are NULL.
          val _tmpProductEntry: ProductEntryEntity?
          if (_cursor.isNull(_cursorIndexOfProductEntryEntryId) && _cursor.isNull(_cursorIndexOfProductId) &&
              _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImageUrl) &&
              _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfDiscountRate)) {
            _tmpProductEntry = null
          } else {
            val _tmpProduct: ProductEntryEntity
            _tmpProduct = ProductEntryEntity(_cursor.getLong(_cursorIndexOfProductEntryEntryId),
                _cursor.getString(_cursorIndexOfProductId),
                _cursor.getString(_cursorIndexOfName),
                if (_cursor.isNull(_cursorIndexOfImageUrl)) null else _cursor.getString(_cursorIndexOfImageUrl),
                _cursor.getString(_cursorIndexOfPrice),
                _cursor.getString(_cursorIndexOfDiscountRate))
            _tmpProductEntry = _tmpProduct
          }
          // Shorts views carry a user and an optional product, but no label.
          _item_1 = ShortsEntryView(_tmpEntry, _tmpShortsEntry, _tmpUserEntry, _tmpProductEntry)
          // A later row with the same key overwrites this one.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * List counterpart of loadShortsEntryRelations, with the same columns and row mapping. Rows are
   * grouped by entryListId and appended to the caller's lists, so one list can collect many shorts
   * items.
   */
  public fun loadShortsEntryListRelations(_map: LongSparseArray<ArrayList<ShortsEntryView>>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are loaded in batches of 999.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches reuse the caller's lists, so rows appended in recursive calls need no copying
      // back.
      var _tmpInnerMap: LongSparseArray<ArrayList<ShortsEntryView>> = LongSparseArray<ArrayList<ShortsEntryView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
      var _tmpIndex: Int = 0
      var _mapIndex: Int = 0
      val _limit: Int = _map.size()
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // A batch of exactly 999 keys takes the direct query path in the recursive call.
          loadShortsEntryListRelations(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<ArrayList<ShortsEntryView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        // Flushes the final partial batch, if one is left.
        loadShortsEntryListRelations(_tmpInnerMap)
      }
      return
    }
    // Same column list as the single-value shorts query; only the WHERE column differs.
    val _stringBuilder: StringBuilder = newStringBuilder().append("SELECT `entryListId`,`entryFeedId`,`entryId`,`shortsEntryEntryId`,`shortsId`,`description`,`playbackUrl`,`coverUrl`,`createdAt`,`viewCount`,`reservationId`,`hasContent`,`contentId`,`contentType`,`scheduledAt`,`formattedScheduledTime`,`formattedScheduledDay`,`userEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`isLive`,`isNewbie`,`followerCount`,`isMonthlySeller`,`categoryName`,`sellerGrade`,`introduceText`,`isFollowed`,`productEntryEntryId`,`productId`,`name`,`imageUrl`,`price`,`discountRate` FROM `ShortsEntryView` WHERE `entryListId` IN (")
    val _argCount: Int = _map.size().also { appendPlaceholders(_stringBuilder, it); _stringBuilder.append(")") }
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      // The grouping key is entryListId at position 0, while the shorts entry id stays at position
      // 3.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "entryListId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfEntryListId: Int = 0
      val _cursorIndexOfEntryFeedId: Int = 1
      val _cursorIndexOfEntryId: Int = 2
      val _cursorIndexOfShortsEntryEntryId: Int = 3
      val _cursorIndexOfShortsId: Int = 4
      val _cursorIndexOfDescription: Int = 5
      val _cursorIndexOfPlaybackUrl: Int = 6
      val _cursorIndexOfCoverUrl: Int = 7
      val _cursorIndexOfCreatedAt: Int = 8
      val _cursorIndexOfViewCount: Int = 9
      val _cursorIndexOfReservationId: Int = 10
      val _cursorIndexOfHasContent: Int = 11
      val _cursorIndexOfContentId: Int = 12
      val _cursorIndexOfContentType: Int = 13
      val _cursorIndexOfScheduledAt: Int = 14
      val _cursorIndexOfFormattedScheduledTime: Int = 15
      val _cursorIndexOfFormattedScheduledDay: Int = 16
      val _cursorIndexOfUserEntryEntryId: Int = 17
      val _cursorIndexOfUserId: Int = 18
      val _cursorIndexOfUserTag: Int = 19
      val _cursorIndexOfUserName: Int = 20
      val _cursorIndexOfProfileUrl: Int = 21
      val _cursorIndexOfIsLive: Int = 22
      val _cursorIndexOfIsNewbie: Int = 23
      val _cursorIndexOfFollowerCount: Int = 24
      val _cursorIndexOfIsMonthlySeller: Int = 25
      val _cursorIndexOfCategoryName: Int = 26
      val _cursorIndexOfSellerGrade: Int = 27
      val _cursorIndexOfIntroduceText: Int = 28
      val _cursorIndexOfIsFollowed: Int = 29
      val _cursorIndexOfProductEntryEntryId: Int = 30
      val _cursorIndexOfProductId: Int = 31
      val _cursorIndexOfName: Int = 32
      val _cursorIndexOfImageUrl: Int = 33
      val _cursorIndexOfPrice: Int = 34
      val _cursorIndexOfDiscountRate: Int = 35
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // Keys without a pre-created list are skipped.
        val _tmpRelation: ArrayList<ShortsEntryView>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ShortsEntryView
          val _tmpEntry: Entry
          val _tmpEntry_1: Entry
          _tmpEntry_1 = Entry(
              _cursor.getLong(_cursorIndexOfEntryListId),
              _cursor.getString(_cursorIndexOfEntryFeedId))
          _tmpEntry_1.entryId = _cursor.getLong(_cursorIndexOfEntryId)
          _tmpEntry = _tmpEntry_1
          val _tmpShortsEntry: ShortsEntryEntity
          // Built before the shorts entity, which takes it as its last constructor argument.
          val _tmpReservationEntry: ReservationEntryEntity?
          if (_cursor.isNull(_cursorIndexOfReservationId) && _cursor.isNull(_cursorIndexOfHasContent) &&
              _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentType) &&
              _cursor.isNull(_cursorIndexOfScheduledAt) && _cursor.isNull(_cursorIndexOfFormattedScheduledTime) &&
              _cursor.isNull(_cursorIndexOfFormattedScheduledDay)) {
            // A null reservation requires all seven reservation columns to be NULL.
            _tmpReservationEntry = null
          } else {
            val _tmpReservation: ReservationEntryEntity
            // Same field rules as the single-value shorts loader: only contentId and contentType
            // are null-checked.
            _tmpReservation = ReservationEntryEntity(
                _cursor.getString(_cursorIndexOfReservationId),
                _cursor.getInt(_cursorIndexOfHasContent) != 0,
                if (_cursor.isNull(_cursorIndexOfContentId)) null else _cursor.getString(_cursorIndexOfContentId),
                if (_cursor.isNull(_cursorIndexOfContentType)) null else _cursor.getString(_cursorIndexOfContentType),
                _cursor.getLong(_cursorIndexOfScheduledAt),
                _cursor.getString(_cursorIndexOfFormattedScheduledTime),
                _cursor.getString(_cursorIndexOfFormattedScheduledDay))
            _tmpReservationEntry = _tmpReservation
          }
          _tmpShortsEntry = ShortsEntryEntity(_cursor.getLong(_cursorIndexOfShortsEntryEntryId),
              _cursor.getString(_cursorIndexOfShortsId),
              _cursor.getString(_cursorIndexOfDescription),
              _cursor.getString(_cursorIndexOfPlaybackUrl),
              _cursor.getString(_cursorIndexOfCoverUrl),
              _cursor.getLong(_cursorIndexOfCreatedAt), _cursor.getLong(_cursorIndexOfViewCount),
              _tmpReservationEntry)
          val _tmpUserEntry: UserEntryEntity
          // User mapping identical to the other loaders that embed a user.
          _tmpUserEntry = UserEntryEntity(_cursor.getLong(_cursorIndexOfUserEntryEntryId),
              _cursor.getString(_cursorIndexOfUserId),
              if (_cursor.isNull(_cursorIndexOfUserTag)) null else _cursor.getString(_cursorIndexOfUserTag),
              _cursor.getString(_cursorIndexOfUserName),
              if (_cursor.isNull(_cursorIndexOfProfileUrl)) null else _cursor.getString(_cursorIndexOfProfileUrl),
              _cursor.getInt(_cursorIndexOfIsLive) != 0,
              _cursor.getInt(_cursorIndexOfIsNewbie) != 0,
              _cursor.getInt(_cursorIndexOfFollowerCount),
              _cursor.getInt(_cursorIndexOfIsMonthlySeller) != 0,
              if (_cursor.isNull(_cursorIndexOfCategoryName)) null else _cursor.getString(_cursorIndexOfCategoryName),
              if (_cursor.isNull(_cursorIndexOfSellerGrade)) null else _cursor.getInt(_cursorIndexOfSellerGrade),
              _cursor.getString(_cursorIndexOfIntroduceText),
              _cursor.getInt(_cursorIndexOfIsFollowed) != 0)
          val _tmpProductEntry: ProductEntryEntity?
          if (_cursor.isNull(_cursorIndexOfProductEntryEntryId) && _cursor.isNull(_cursorIndexOfProductId) &&
              _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImageUrl) &&
              _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfDiscountRate)) {
            _tmpProductEntry = null
          } else {
            val _tmpProduct: ProductEntryEntity
            _tmpProduct = ProductEntryEntity(_cursor.getLong(_cursorIndexOfProductEntryEntryId),
                _cursor.getString(_cursorIndexOfProductId),
                _cursor.getString(_cursorIndexOfName),
                if (_cursor.isNull(_cursorIndexOfImageUrl)) null else _cursor.getString(_cursorIndexOfImageUrl),
                _cursor.getString(_cursorIndexOfPrice),
                _cursor.getString(_cursorIndexOfDiscountRate))
            _tmpProductEntry = _tmpProduct
          }
          _item_1 = ShortsEntryView(_tmpEntry, _tmpShortsEntry, _tmpUserEntry, _tmpProductEntry)
          // Appended, so the list keeps the cursor's row order.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closed on the early-return and exception paths as well.
      _cursor.close()
    }
  }

  /**
   * Single-value loader over StoryEntryView keyed by storyEntryEntryId. Compared with the shorts
   * mapping, it adds three list columns decoded by __listConverter, and any of them can abort the
   * load.
   */
  public fun loadStoryEntryRelations(_map: LongSparseArray<StoryEntryView?>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are loaded in batches of 999 and merged back into the map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batched with null placeholders and merged back with putAll, as in the other single-value
      // loaders.
      var _tmpInnerMap: LongSparseArray<StoryEntryView?> = LongSparseArray<StoryEntryView?>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
      var _tmpIndex: Int = 0
      var _mapIndex: Int = 0
      val _limit: Int = _map.size()
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null)
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadStoryEntryRelations(_tmpInnerMap)
          // Copies this batch's results into the caller's map before the next batch starts.
          _map.putAll(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<StoryEntryView?>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        loadStoryEntryRelations(_tmpInnerMap)
        // Merges whatever keys remain after the last full batch.
        _map.putAll(_tmpInnerMap)
      }
      return
    }
    // 41 columns at positions 0 to 40, filtered by storyEntryEntryId; the same list is used by
    // loadStoryEntryListRelations.
    val _stringBuilder: StringBuilder = newStringBuilder().append("SELECT `entryListId`,`entryFeedId`,`entryId`,`storyEntryEntryId`,`storyId`,`images`,`productIdList`,`likeCount`,`commentCount`,`isLike`,`description`,`publishType`,`isAllowComment`,`createdAt`,`tags`,`reservationId`,`hasContent`,`contentId`,`contentType`,`scheduledAt`,`formattedScheduledTime`,`formattedScheduledDay`,`userEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`isLive`,`isNewbie`,`followerCount`,`isMonthlySeller`,`categoryName`,`sellerGrade`,`introduceText`,`isFollowed`,`productEntryEntryId`,`productId`,`name`,`imageUrl`,`price`,`discountRate` FROM `StoryEntryView` WHERE `storyEntryEntryId` IN (")
    val _argCount: Int = _map.size().also { appendPlaceholders(_stringBuilder, it); _stringBuilder.append(")") }
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      // The key column storyEntryEntryId is at position 3; -1 ends the method with nothing loaded.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "storyEntryEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions 0 to 2 are Entry, 3 to 14 the story, 15 to 21 the reservation, 22 to 34 the user
      // and 35 to 40 the product.
      val _cursorIndexOfEntryListId: Int = 0
      val _cursorIndexOfEntryFeedId: Int = 1
      val _cursorIndexOfEntryId: Int = 2
      val _cursorIndexOfStoryEntryEntryId: Int = 3
      val _cursorIndexOfStoryId: Int = 4
      val _cursorIndexOfImages: Int = 5
      val _cursorIndexOfProductIdList: Int = 6
      val _cursorIndexOfLikeCount: Int = 7
      val _cursorIndexOfCommentCount: Int = 8
      val _cursorIndexOfIsLike: Int = 9
      val _cursorIndexOfDescription: Int = 10
      val _cursorIndexOfPublishType: Int = 11
      val _cursorIndexOfIsAllowComment: Int = 12
      val _cursorIndexOfCreatedAt: Int = 13
      val _cursorIndexOfTags: Int = 14
      val _cursorIndexOfReservationId: Int = 15
      val _cursorIndexOfHasContent: Int = 16
      val _cursorIndexOfContentId: Int = 17
      val _cursorIndexOfContentType: Int = 18
      val _cursorIndexOfScheduledAt: Int = 19
      val _cursorIndexOfFormattedScheduledTime: Int = 20
      val _cursorIndexOfFormattedScheduledDay: Int = 21
      val _cursorIndexOfUserEntryEntryId: Int = 22
      val _cursorIndexOfUserId: Int = 23
      val _cursorIndexOfUserTag: Int = 24
      val _cursorIndexOfUserName: Int = 25
      val _cursorIndexOfProfileUrl: Int = 26
      val _cursorIndexOfIsLive: Int = 27
      val _cursorIndexOfIsNewbie: Int = 28
      val _cursorIndexOfFollowerCount: Int = 29
      val _cursorIndexOfIsMonthlySeller: Int = 30
      val _cursorIndexOfCategoryName: Int = 31
      val _cursorIndexOfSellerGrade: Int = 32
      val _cursorIndexOfIntroduceText: Int = 33
      val _cursorIndexOfIsFollowed: Int = 34
      val _cursorIndexOfProductEntryEntryId: Int = 35
      val _cursorIndexOfProductId: Int = 36
      val _cursorIndexOfName: Int = 37
      val _cursorIndexOfImageUrl: Int = 38
      val _cursorIndexOfPrice: Int = 39
      val _cursorIndexOfDiscountRate: Int = 40
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // Skips rows for keys the caller did not ask for.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: StoryEntryView
          val _tmpEntry: Entry
          val _tmpEntry_1: Entry
          _tmpEntry_1 = Entry(
              _cursor.getLong(_cursorIndexOfEntryListId),
              _cursor.getString(_cursorIndexOfEntryFeedId))
          _tmpEntry_1.entryId = _cursor.getLong(_cursorIndexOfEntryId)
          _tmpEntry = _tmpEntry_1
          val _tmpStoryEntry: StoryEntryEntity
          // A NULL images column is passed to the converter as null. If the converter returns
          // null, the load stops with IllegalStateException, views already put into _map stay
          // there, and finally closes the cursor.
          val _tmpImages: List<String>? = __listConverter.stringToList(
              if (_cursor.isNull(_cursorIndexOfImages)) null else _cursor.getString(_cursorIndexOfImages))
          if (_tmpImages == null) {
            throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
          }
          // productIdList follows the same rule: a null result from the converter aborts the whole
          // load.
          val _tmpProductIdList: List<String>? = __listConverter.stringToList(
              if (_cursor.isNull(_cursorIndexOfProductIdList)) null else _cursor.getString(_cursorIndexOfProductIdList))
          if (_tmpProductIdList == null) {
            throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
          }
          // tags is decoded the same way and has the same failure rule.
          val _tmpTags: List<String>? = __listConverter.stringToList(
              if (_cursor.isNull(_cursorIndexOfTags)) null else _cursor.getString(_cursorIndexOfTags))
          if (_tmpTags == null) {
            throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
          }
          // Built before the story entity, which takes it as its last constructor argument.
          val _tmpReservationEntry: ReservationEntryEntity?
          if (_cursor.isNull(_cursorIndexOfReservationId) && _cursor.isNull(_cursorIndexOfHasContent) &&
              _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentType) &&
              _cursor.isNull(_cursorIndexOfScheduledAt) && _cursor.isNull(_cursorIndexOfFormattedScheduledTime) &&
              _cursor.isNull(_cursorIndexOfFormattedScheduledDay)) {
            // Null only when all seven reservation columns, 15 to 21, are NULL.
            _tmpReservationEntry = null
          } else {
            val _tmpReservation: ReservationEntryEntity
            _tmpReservation = ReservationEntryEntity(
                _cursor.getString(_cursorIndexOfReservationId),
                _cursor.getInt(_cursorIndexOfHasContent) != 0,
                if (_cursor.isNull(_cursorIndexOfContentId)) null else _cursor.getString(_cursorIndexOfContentId),
                if (_cursor.isNull(_cursorIndexOfContentType)) null else _cursor.getString(_cursorIndexOfContentType),
                _cursor.getLong(_cursorIndexOfScheduledAt),
                _cursor.getString(_cursorIndexOfFormattedScheduledTime),
                _cursor.getString(_cursorIndexOfFormattedScheduledDay))
            _tmpReservationEntry = _tmpReservation
          }
          // likeCount and commentCount are Int and createdAt is Long; isLike and isAllowComment
          // are true for any nonzero value.
          _tmpStoryEntry = StoryEntryEntity(_cursor.getLong(_cursorIndexOfStoryEntryEntryId),
              _cursor.getString(_cursorIndexOfStoryId),
              _tmpImages,
              _tmpProductIdList,
              _cursor.getInt(_cursorIndexOfLikeCount), _cursor.getInt(_cursorIndexOfCommentCount),
              _cursor.getInt(_cursorIndexOfIsLike) != 0,
              _cursor.getString(_cursorIndexOfDescription),
              _cursor.getString(_cursorIndexOfPublishType),
              _cursor.getInt(_cursorIndexOfIsAllowComment) != 0,
              _cursor.getLong(_cursorIndexOfCreatedAt),
              _tmpTags,
              _tmpReservationEntry)
          val _tmpUserEntry: UserEntryEntity
          // User columns 22 to 34 follow the same null rules as elsewhere.
          _tmpUserEntry = UserEntryEntity(_cursor.getLong(_cursorIndexOfUserEntryEntryId),
              _cursor.getString(_cursorIndexOfUserId),
              if (_cursor.isNull(_cursorIndexOfUserTag)) null else _cursor.getString(_cursorIndexOfUserTag),
              _cursor.getString(_cursorIndexOfUserName),
              if (_cursor.isNull(_cursorIndexOfProfileUrl)) null else _cursor.getString(_cursorIndexOfProfileUrl),
              _cursor.getInt(_cursorIndexOfIsLive) != 0,
              _cursor.getInt(_cursorIndexOfIsNewbie) != 0,
              _cursor.getInt(_cursorIndexOfFollowerCount),
              _cursor.getInt(_cursorIndexOfIsMonthlySeller) != 0,
              if (_cursor.isNull(_cursorIndexOfCategoryName)) null else _cursor.getString(_cursorIndexOfCategoryName),
              if (_cursor.isNull(_cursorIndexOfSellerGrade)) null else _cursor.getInt(_cursorIndexOfSellerGrade),
              _cursor.getString(_cursorIndexOfIntroduceText),
              _cursor.getInt(_cursorIndexOfIsFollowed) != 0)
          val _tmpProductEntry: ProductEntryEntity?
          if (_cursor.isNull(_cursorIndexOfProductEntryEntryId) && _cursor.isNull(_cursorIndexOfProductId) &&
              _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImageUrl) &&
              _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfDiscountRate)) {
            _tmpProductEntry = null
          } else {
            val _tmpProduct: ProductEntryEntity
            _tmpProduct = ProductEntryEntity(_cursor.getLong(_cursorIndexOfProductEntryEntryId),
                _cursor.getString(_cursorIndexOfProductId),
                _cursor.getString(_cursorIndexOfName),
                if (_cursor.isNull(_cursorIndexOfImageUrl)) null else _cursor.getString(_cursorIndexOfImageUrl),
                _cursor.getString(_cursorIndexOfPrice),
                _cursor.getString(_cursorIndexOfDiscountRate))
            _tmpProductEntry = _tmpProduct
          }
          // A story view has no label; product may be null.
          _item_1 = StoryEntryView(_tmpEntry, _tmpStoryEntry, _tmpUserEntry, _tmpProductEntry)
          // Overwrites any earlier row for the same key.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * List counterpart of loadStoryEntryRelations. It groups story views by entryListId and appends
   * them to lists the caller created for each key.
   */
  public fun loadStoryEntryListRelations(_map: LongSparseArray<ArrayList<StoryEntryView>>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are loaded in batches of 999.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches share the caller's lists, so no merge step is needed.
      var _tmpInnerMap: LongSparseArray<ArrayList<StoryEntryView>> = LongSparseArray<ArrayList<StoryEntryView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
      var _tmpIndex: Int = 0
      var _mapIndex: Int = 0
      val _limit: Int = _map.size()
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // A batch of 999 keys runs as one query without further splitting.
          loadStoryEntryListRelations(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<ArrayList<StoryEntryView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        // Covers the remainder, for example 1 key out of 1,000.
        loadStoryEntryListRelations(_tmpInnerMap)
      }
      return
    }
    // Same 41-column list as the single-value story query, filtered by entryListId instead.
    val _stringBuilder: StringBuilder = newStringBuilder().append("SELECT `entryListId`,`entryFeedId`,`entryId`,`storyEntryEntryId`,`storyId`,`images`,`productIdList`,`likeCount`,`commentCount`,`isLike`,`description`,`publishType`,`isAllowComment`,`createdAt`,`tags`,`reservationId`,`hasContent`,`contentId`,`contentType`,`scheduledAt`,`formattedScheduledTime`,`formattedScheduledDay`,`userEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`isLive`,`isNewbie`,`followerCount`,`isMonthlySeller`,`categoryName`,`sellerGrade`,`introduceText`,`isFollowed`,`productEntryEntryId`,`productId`,`name`,`imageUrl`,`price`,`discountRate` FROM `StoryEntryView` WHERE `entryListId` IN (")
    val _argCount: Int = _map.size().also { appendPlaceholders(_stringBuilder, it); _stringBuilder.append(")") }
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      // Groups by entryListId at position 0; a missing column leaves all lists untouched.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "entryListId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfEntryListId: Int = 0
      val _cursorIndexOfEntryFeedId: Int = 1
      val _cursorIndexOfEntryId: Int = 2
      val _cursorIndexOfStoryEntryEntryId: Int = 3
      val _cursorIndexOfStoryId: Int = 4
      val _cursorIndexOfImages: Int = 5
      val _cursorIndexOfProductIdList: Int = 6
      val _cursorIndexOfLikeCount: Int = 7
      val _cursorIndexOfCommentCount: Int = 8
      val _cursorIndexOfIsLike: Int = 9
      val _cursorIndexOfDescription: Int = 10
      val _cursorIndexOfPublishType: Int = 11
      val _cursorIndexOfIsAllowComment: Int = 12
      val _cursorIndexOfCreatedAt: Int = 13
      val _cursorIndexOfTags: Int = 14
      val _cursorIndexOfReservationId: Int = 15
      val _cursorIndexOfHasContent: Int = 16
      val _cursorIndexOfContentId: Int = 17
      val _cursorIndexOfContentType: Int = 18
      val _cursorIndexOfScheduledAt: Int = 19
      val _cursorIndexOfFormattedScheduledTime: Int = 20
      val _cursorIndexOfFormattedScheduledDay: Int = 21
      val _cursorIndexOfUserEntryEntryId: Int = 22
      val _cursorIndexOfUserId: Int = 23
      val _cursorIndexOfUserTag: Int = 24
      val _cursorIndexOfUserName: Int = 25
      val _cursorIndexOfProfileUrl: Int = 26
      val _cursorIndexOfIsLive: Int = 27
      val _cursorIndexOfIsNewbie: Int = 28
      val _cursorIndexOfFollowerCount: Int = 29
      val _cursorIndexOfIsMonthlySeller: Int = 30
      val _cursorIndexOfCategoryName: Int = 31
      val _cursorIndexOfSellerGrade: Int = 32
      val _cursorIndexOfIntroduceText: Int = 33
      val _cursorIndexOfIsFollowed: Int = 34
      val _cursorIndexOfProductEntryEntryId: Int = 35
      val _cursorIndexOfProductId: Int = 36
      val _cursorIndexOfName: Int = 37
      val _cursorIndexOfImageUrl: Int = 38
      val _cursorIndexOfPrice: Int = 39
      val _cursorIndexOfDiscountRate: Int = 40
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // Rows for keys the caller did not request are ignored.
        val _tmpRelation: ArrayList<StoryEntryView>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: StoryEntryView
          val _tmpEntry: Entry
          val _tmpEntry_1: Entry
          _tmpEntry_1 = Entry(
              _cursor.getLong(_cursorIndexOfEntryListId),
              _cursor.getString(_cursorIndexOfEntryFeedId))
          _tmpEntry_1.entryId = _cursor.getLong(_cursorIndexOfEntryId)
          _tmpEntry = _tmpEntry_1
          val _tmpStoryEntry: StoryEntryEntity
          // A null result from the converter throws. Items appended for earlier rows stay in their
          // lists, so a failed call can leave lists partly filled.
          val _tmpImages: List<String>? = __listConverter.stringToList(
              if (_cursor.isNull(_cursorIndexOfImages)) null else _cursor.getString(_cursorIndexOfImages))
          if (_tmpImages == null) {
            throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
          }
          // Same null rule for productIdList.
          val _tmpProductIdList: List<String>? = __listConverter.stringToList(
              if (_cursor.isNull(_cursorIndexOfProductIdList)) null else _cursor.getString(_cursorIndexOfProductIdList))
          if (_tmpProductIdList == null) {
            throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
          }
          // Same null rule for tags.
          val _tmpTags: List<String>? = __listConverter.stringToList(
              if (_cursor.isNull(_cursorIndexOfTags)) null else _cursor.getString(_cursorIndexOfTags))
          if (_tmpTags == null) {
            throw IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.")
          }
          val _tmpReservationEntry: ReservationEntryEntity?
          if (_cursor.isNull(_cursorIndexOfReservationId) && _cursor.isNull(_cursorIndexOfHasContent) &&
              _cursor.isNull(_cursorIndexOfContentId) && _cursor.isNull(_cursorIndexOfContentType) &&
              _cursor.isNull(_cursorIndexOfScheduledAt) && _cursor.isNull(_cursorIndexOfFormattedScheduledTime) &&
              _cursor.isNull(_cursorIndexOfFormattedScheduledDay)) {
            // Null only if every reservation column is NULL.
            _tmpReservationEntry = null
          } else {
            val _tmpReservation: ReservationEntryEntity
            _tmpReservation = ReservationEntryEntity(
                _cursor.getString(_cursorIndexOfReservationId),
                _cursor.getInt(_cursorIndexOfHasContent) != 0,
                if (_cursor.isNull(_cursorIndexOfContentId)) null else _cursor.getString(_cursorIndexOfContentId),
                if (_cursor.isNull(_cursorIndexOfContentType)) null else _cursor.getString(_cursorIndexOfContentType),
                _cursor.getLong(_cursorIndexOfScheduledAt),
                _cursor.getString(_cursorIndexOfFormattedScheduledTime),
                _cursor.getString(_cursorIndexOfFormattedScheduledDay))
            _tmpReservationEntry = _tmpReservation
          }
          // Assembles the story from the decoded lists, the scalar columns and the optional
          // reservation.
          _tmpStoryEntry = StoryEntryEntity(_cursor.getLong(_cursorIndexOfStoryEntryEntryId),
              _cursor.getString(_cursorIndexOfStoryId),
              _tmpImages,
              _tmpProductIdList,
              _cursor.getInt(_cursorIndexOfLikeCount), _cursor.getInt(_cursorIndexOfCommentCount),
              _cursor.getInt(_cursorIndexOfIsLike) != 0,
              _cursor.getString(_cursorIndexOfDescription),
              _cursor.getString(_cursorIndexOfPublishType),
              _cursor.getInt(_cursorIndexOfIsAllowComment) != 0,
              _cursor.getLong(_cursorIndexOfCreatedAt),
              _tmpTags,
              _tmpReservationEntry)
          val _tmpUserEntry: UserEntryEntity
          _tmpUserEntry = UserEntryEntity(_cursor.getLong(_cursorIndexOfUserEntryEntryId),
              _cursor.getString(_cursorIndexOfUserId),
              if (_cursor.isNull(_cursorIndexOfUserTag)) null else _cursor.getString(_cursorIndexOfUserTag),
              _cursor.getString(_cursorIndexOfUserName),
              if (_cursor.isNull(_cursorIndexOfProfileUrl)) null else _cursor.getString(_cursorIndexOfProfileUrl),
              _cursor.getInt(_cursorIndexOfIsLive) != 0,
              _cursor.getInt(_cursorIndexOfIsNewbie) != 0,
              _cursor.getInt(_cursorIndexOfFollowerCount),
              _cursor.getInt(_cursorIndexOfIsMonthlySeller) != 0,
              if (_cursor.isNull(_cursorIndexOfCategoryName)) null else _cursor.getString(_cursorIndexOfCategoryName),
              if (_cursor.isNull(_cursorIndexOfSellerGrade)) null else _cursor.getInt(_cursorIndexOfSellerGrade),
              _cursor.getString(_cursorIndexOfIntroduceText),
              _cursor.getInt(_cursorIndexOfIsFollowed) != 0)
          val _tmpProductEntry: ProductEntryEntity?
          if (_cursor.isNull(_cursorIndexOfProductEntryEntryId) && _cursor.isNull(_cursorIndexOfProductId) &&
              _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImageUrl) &&
              _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfDiscountRate)) {
            _tmpProductEntry = null
          } else {
            val _tmpProduct: ProductEntryEntity
            _tmpProduct = ProductEntryEntity(_cursor.getLong(_cursorIndexOfProductEntryEntryId),
                _cursor.getString(_cursorIndexOfProductId),
                _cursor.getString(_cursorIndexOfName),
                if (_cursor.isNull(_cursorIndexOfImageUrl)) null else _cursor.getString(_cursorIndexOfImageUrl),
                _cursor.getString(_cursorIndexOfPrice),
                _cursor.getString(_cursorIndexOfDiscountRate))
            _tmpProductEntry = _tmpProduct
          }
          _item_1 = StoryEntryView(_tmpEntry, _tmpStoryEntry, _tmpUserEntry, _tmpProductEntry)
          // Appends, so earlier items in the list are kept and duplicate rows add duplicate items.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closes the cursor on every exit, including the converter exceptions above.
      _cursor.close()
    }
  }

  /**
   * List loader over UserEntryView keyed by entryListId, appending one user view per row to the
   * caller's list for that key.
   */
  public fun loadUserEntryRelations(_map: LongSparseArray<ArrayList<UserEntryView>>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are loaded in batches of 999.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Large maps are split into batches of at most 999 keys that share the caller's lists.
      var _tmpInnerMap: LongSparseArray<ArrayList<UserEntryView>> = LongSparseArray<ArrayList<UserEntryView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
      var _tmpIndex: Int = 0
      var _mapIndex: Int = 0
      val _limit: Int = _map.size()
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // The recursive call for a full batch goes straight to the single query below.
          loadUserEntryRelations(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<ArrayList<UserEntryView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        // Loads the leftover keys, if any.
        loadUserEntryRelations(_tmpInnerMap)
      }
      return
    }
    // 16 columns at positions 0 to 15, filtered by entryListId.
    val _stringBuilder: StringBuilder = newStringBuilder().append("SELECT `entryListId`,`entryFeedId`,`entryId`,`userEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`isLive`,`isNewbie`,`followerCount`,`isMonthlySeller`,`categoryName`,`sellerGrade`,`introduceText`,`isFollowed` FROM `UserEntryView` WHERE `entryListId` IN (")
    val _argCount: Int = _map.size().also { appendPlaceholders(_stringBuilder, it); _stringBuilder.append(")") }
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      // A -1 key index ends the method with nothing appended.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "entryListId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfEntryListId: Int = 0
      val _cursorIndexOfEntryFeedId: Int = 1
      val _cursorIndexOfEntryId: Int = 2
      val _cursorIndexOfUserEntryEntryId: Int = 3
      val _cursorIndexOfUserId: Int = 4
      val _cursorIndexOfUserTag: Int = 5
      val _cursorIndexOfUserName: Int = 6
      val _cursorIndexOfProfileUrl: Int = 7
      val _cursorIndexOfIsLive: Int = 8
      val _cursorIndexOfIsNewbie: Int = 9
      val _cursorIndexOfFollowerCount: Int = 10
      val _cursorIndexOfIsMonthlySeller: Int = 11
      val _cursorIndexOfCategoryName: Int = 12
      val _cursorIndexOfSellerGrade: Int = 13
      val _cursorIndexOfIntroduceText: Int = 14
      val _cursorIndexOfIsFollowed: Int = 15
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // Keys the caller did not request are skipped.
        val _tmpRelation: ArrayList<UserEntryView>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: UserEntryView
          val _tmpEntry: Entry
          val _tmpEntry_1: Entry
          _tmpEntry_1 = Entry(
              _cursor.getLong(_cursorIndexOfEntryListId),
              _cursor.getString(_cursorIndexOfEntryFeedId))
          _tmpEntry_1.entryId = _cursor.getLong(_cursorIndexOfEntryId)
          _tmpEntry = _tmpEntry_1
          val _tmpUserEntry: UserEntryEntity
          // The same 13-field user mapping used inside the content, shorts and story loaders, here
          // at positions 3 to 15.
          _tmpUserEntry = UserEntryEntity(_cursor.getLong(_cursorIndexOfUserEntryEntryId),
              _cursor.getString(_cursorIndexOfUserId),
              if (_cursor.isNull(_cursorIndexOfUserTag)) null else _cursor.getString(_cursorIndexOfUserTag),
              _cursor.getString(_cursorIndexOfUserName),
              if (_cursor.isNull(_cursorIndexOfProfileUrl)) null else _cursor.getString(_cursorIndexOfProfileUrl),
              _cursor.getInt(_cursorIndexOfIsLive) != 0,
              _cursor.getInt(_cursorIndexOfIsNewbie) != 0,
              _cursor.getInt(_cursorIndexOfFollowerCount),
              _cursor.getInt(_cursorIndexOfIsMonthlySeller) != 0,
              if (_cursor.isNull(_cursorIndexOfCategoryName)) null else _cursor.getString(_cursorIndexOfCategoryName),
              if (_cursor.isNull(_cursorIndexOfSellerGrade)) null else _cursor.getInt(_cursorIndexOfSellerGrade),
              _cursor.getString(_cursorIndexOfIntroduceText),
              _cursor.getInt(_cursorIndexOfIsFollowed) != 0)
          _item_1 = UserEntryView(_tmpEntry, _tmpUserEntry)
          // Appended to the caller's list in cursor order.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closed on every path, including the early return on a missing key column.
      _cursor.close()
    }
  }
}
