package app.data.dao

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import co.dalleno.common.type.UserType
import app.cache.convert.AttributeConverters
import dbutil.CursorColumns
import dbutil.DbQueries
import dbutil.SqlPlaceholders
import app.model7.CommentType
import show.grip.data.database.entities.BlockingEntity
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.FollowingEntity
import show.grip.data.database.entities.RankingEntryEntity
import show.grip.data.database.entities.RankingTabEntryEntity
import show.grip.data.database.entities.RecommendUserEntryEntity
import show.grip.data.database.entities.ReplyEntryEntity
import show.grip.data.database.entities.ShortsCurationEntryEntity
import show.grip.data.database.entities.UserEntryEntity
import show.grip.data.database.model.RankingEntryRelation
import show.grip.data.database.model.RankingTabEntryRelation
import show.grip.data.database.views.ContentAndUserEntryView
import show.grip.data.database.views.GripperEntryView
import show.grip.data.database.views.ProductEntryView
import show.grip.data.database.views.RankingEntryView
import show.grip.data.database.views.RankingTabEntryView
import show.grip.data.database.views.RecommendUserEntryView
import show.grip.data.database.views.ReplyEntryView
import show.grip.data.database.views.ShortsCurationEntryView
import show.grip.domain.model.DiscoverRankingType
import show.grip.domain.model.RecommendUserDisplayType
import show.grip.domain.model.SellerGradeType

// Entry list DAO: loaders that fill ranking, ranking tab, recommend user, reply and
// shorts curation entries keyed by entry list id, plus the write operations on entries.
@Suppress("unused", "LocalVariableName", "RedundantSuppression", "SpellCheckingInspection", "UNCHECKED_CAST")
public class EntryListDaoImpl : EntryListDao() {
  val __db: RoomDatabase

  val __entryInsertionAdapterOfEntry: EntryInsertionAdapter

  val __preparedStmtOfDeleteEntryById: DeleteEntryByIdStatement

  val __preparedStmtOfDeleteContentById: DeleteContentByIdStatement

  val converters: AttributeConverters = AttributeConverters()

  fun loadRankingEntries(map: LongSparseArray<RankingEntryRelation?>) {
    if (map.isEmpty()) {
      return
    }
    // Large key sets are loaded in chunks of 999 and the results copied back into the map.
    if (map.size() > 999) {
      var _tmpInnerMap: LongSparseArray<RankingEntryRelation?> = LongSparseArray<RankingEntryRelation?>(999)
      val _mapSize: Int = map.size()
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      while (_mapIndex < _mapSize) {
        _tmpInnerMap.put(map.keyAt(_mapIndex), null)
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          loadRankingEntries(_tmpInnerMap)
          // Unlike the list-valued loaders, this one writes new relation objects into the chunk
          // instead of appending to shared lists, so the results must be copied back into the
          // caller's map.
          map.putAll(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<RankingEntryRelation?>(999)
          _tmpIndex = 0
        }
      }
      // Flushes the last partial chunk. When the key count is an exact multiple of 999 the counter
      // is 0 here and no empty query is run.
      if (_tmpIndex > 0) {
        loadRankingEntries(_tmpInnerMap)
        map.putAll(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `entryListId`,`entryId`,`rankingEntryEntryId`,`more`,`contentType` FROM `RankingEntryView` WHERE `entryListId` IN (")
    val _inputSize: Int = map.size()
    SqlPlaceholders.appendPlaceholders(_inputSize, _stringBuilder)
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
    // The boolean passed here is true because the first pass reads the cursor and the nested loads
    // query before the rows are built, so the query and both passes need one consistent view of
    // the data.
    val _cursor: Cursor = DbQueries.query(__db, _statement, true)
    try {
      val _columnIndexOfEntryLinkEntryListId: Int = CursorColumns.getColumnIndex(_cursor, "entryListId")
      // A view with no entryListId column leaves the map untouched and returns, so the caller gets
      // its original null or empty values.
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
        // Column 1 is entryId, so the related product, content-and-user and gripper views are
        // keyed by entry id rather than by entry list id.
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
      // Rewinds to before the first row so the second pass sees every row again; without it the
      // second while loop would see no rows and the map would stay unfilled.
      _cursor.moveToPosition(-1)
      // The nested loads fill the lists in place, so they must run after the keys are collected
      // and before the relations are built from them.
      loadProductEntries(_map)
      loadContentAndUserEntries2(_map_1)
      loadGripperEntryViews(_map_2)
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_columnIndexOfEntryLinkEntryListId)
        // Rows whose entryListId is not a requested key are skipped. A key with no row keeps its
        // null value.
        if (map.containsKey(_tmpKey)) {
          val _tmpRankingEntryView: RankingEntryView
          val _tmpContentEntry: Entry
          val _tmp: Long
          _tmp = _cursor.getLong(0)
          _tmpContentEntry = Entry(_tmp)
          val _tmpEntryId: Long
          _tmpEntryId = _cursor.getLong(1)
          _tmpContentEntry.setEntryId(_tmpEntryId)
          val _tmpRankingEntryEntity: RankingEntryEntity
          val _tmpEntryId_1: Long
          _tmpEntryId_1 = _cursor.getLong(2)
          val _tmpMore: Boolean
          _tmpMore = _cursor.getInt(3) != 0
          val _tmpContentType: DiscoverRankingType?
          _tmpContentType = converters.toDiscoverRankingType(_cursor.getInt(4))
          _tmpRankingEntryEntity = RankingEntryEntity(_tmpEntryId_1, _tmpMore, _tmpContentType)
          _tmpRankingEntryView =
              RankingEntryView(
                  _tmpContentEntry,
                  _tmpRankingEntryEntity,
              )
          val _item_1: ArrayList<ProductEntryView>?
          val _tmpKey_1: Long = _cursor.getLong(1)
          _item_1 = _map.get(_tmpKey_1)
          // An entry id that got no related rows falls back to an empty list, so the relation is
          // never built with a null collection.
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
          // Only one relation is kept per entry list id; if the view returns several rows for the
          // same id, the last row read wins.
          map.put(_tmpKey, _tmpItem)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  fun loadRankingTabEntries(map: LongSparseArray<ArrayList<RankingTabEntryRelation?>?>) {
    if (map.isEmpty()) {
      return
    }
    if (map.size() > 999) {
      var _tmpInnerMap: LongSparseArray<ArrayList<RankingTabEntryRelation?>?> =
          LongSparseArray<ArrayList<RankingTabEntryRelation?>?>(999)
      val _mapSize: Int = map.size()
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      while (_mapIndex < _mapSize) {
        // The chunk shares the caller's list objects, so rows added by the recursive call land in
        // the caller's lists and no copy back is needed.
        _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          loadRankingTabEntries(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<ArrayList<RankingTabEntryRelation?>?>(999)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        loadRankingTabEntries(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `entryListId`,`entryId`,`rankingTabEntryEntryId`,`tagSeq`,`tagName`,`tagDesc`,`contentType`,`isSelected`,`scheme` FROM `RankingTabEntryView` WHERE `entryListId` IN (")
    val _inputSize: Int = map.size()
    SqlPlaceholders.appendPlaceholders(_inputSize, _stringBuilder)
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
    val _cursor: Cursor = DbQueries.query(__db, _statement, true)
    try {
      val _columnIndexOfEntryLinkEntryListId: Int = CursorColumns.getColumnIndex(_cursor, "entryListId")
      if (_columnIndexOfEntryLinkEntryListId == -1) {
        return
      }
      val _collectionRanking: LongSparseArray<RankingEntryRelation?> =
          LongSparseArray<RankingEntryRelation?>()
      // First pass: each entryId becomes a key with a null value, so loadRankingEntries can
      // replace it with a built relation.
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(1)
        _collectionRanking.put(_tmpKey, null)
      }
      // Rewinds so the second pass can build tab rows after the ranking relations have been
      // loaded.
      _cursor.moveToPosition(-1)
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
          _tmpContentEntry.setEntryId(_tmpEntryId)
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
          _tmpRankingTabEntryEntity = RankingTabEntryEntity(_tmpEntryId_1, _tmpTagSeq, _tmpTagName,
              _tmpTagDesc, _tmpContentType, _tmpIsSelected, _tmpScheme)
          _tmpRankingTabEntryView = RankingTabEntryView(_tmpContentEntry, _tmpRankingTabEntryEntity)
          val _tmpRanking: RankingEntryRelation?
          val _tmpKey_2: Long = _cursor.getLong(1)
          // Null when no ranking row matched this entryId; the tab relation is then built with a
          // null ranking.
          _tmpRanking = _collectionRanking.get(_tmpKey_2)
          val _tmpItem: RankingTabEntryRelation
          _tmpItem = RankingTabEntryRelation(_tmpRankingTabEntryView, _tmpRanking)
          // Appends to the caller's list, so calling this twice with the same lists duplicates
          // rows.
          _item.add(_tmpItem)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  fun loadRecommendUserEntries(map: LongSparseArray<ArrayList<RecommendUserEntryView?>?>) {
    if (map.isEmpty()) {
      return
    }
    if (map.size() > 999) {
      var _tmpInnerMap: LongSparseArray<ArrayList<RecommendUserEntryView?>?> =
          LongSparseArray<ArrayList<RecommendUserEntryView?>?>(999)
      val _mapSize: Int = map.size()
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      while (_mapIndex < _mapSize) {
        _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          loadRecommendUserEntries(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<ArrayList<RecommendUserEntryView?>?>(999)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        loadRecommendUserEntries(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `entryListId`,`entryId`,`recommendUserEntryEntryId`,`recommendUserEntryUserId`,`recommendUserEntryTag`,`userName`,`profileUrl`,`displayType`,`scheme` FROM `RecommendUserEntryView` WHERE `entryListId` IN (")
    val _inputSize: Int = map.size()
    SqlPlaceholders.appendPlaceholders(_inputSize, _stringBuilder)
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
    // Here the boolean is false, since a single pass with no nested loads is enough.
    val _cursor: Cursor = DbQueries.query(__db, _statement, false)
    try {
      val _columnIndexOfEntryLinkEntryListId: Int = CursorColumns.getColumnIndex(_cursor, "entryListId")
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
          _tmpContentEntry.setEntryId(_tmpEntryId)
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
          _tmpRecommendUserEntryEntity = RecommendUserEntryEntity(_tmpRecommendUserEntryEntryId,
              _tmpRecommendUserEntryUserId, _tmpRecommendUserEntryTag, _tmpUserName, _tmpProfileUrl,
              _tmpDisplayType, _tmpScheme)
          _tmpRecommendUserEntryView =
              RecommendUserEntryView(_tmpContentEntry, _tmpRecommendUserEntryEntity)
          // Rows for keys whose value is null in the map are dropped, so the caller must put an
          // empty list for every key it wants filled.
          _item_1.add(_tmpRecommendUserEntryView)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  public override fun deleteEntryById(id: Long) {
    val __db: RoomDatabase = __db
    // Blocking writes are not allowed inside a suspending transaction, so this is asserted before
    // the statement is used.
    __db.assertNotSuspendingTransaction()
    val _preparedStmt: SharedSQLiteStatement = __preparedStmtOfDeleteEntryById
    val _stmt = _preparedStmt.acquire()
    val _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id)
    // The delete runs in its own transaction. When called inside an outer transaction it joins
    // that one and commits with it.
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      // The shared statement is released only after the transaction ends, so it is returned to the
      // pool even when the delete throws.
      _preparedStmt.release(_stmt)
    }
  }

  public fun loadReplyEntries(map: LongSparseArray<ArrayList<ReplyEntryView?>?>) {
    if (map.isEmpty()) {
      return
    }
    if (map.size() > 999) {
      var _tmpInnerMap: LongSparseArray<ArrayList<ReplyEntryView?>?> =
          LongSparseArray<ArrayList<ReplyEntryView?>?>(999)
      val _mapSize: Int = map.size()
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      while (_mapIndex < _mapSize) {
        _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          loadReplyEntries(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<ArrayList<ReplyEntryView?>?>(999)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        loadReplyEntries(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `entryListId`,`entryId`,`replyEntryEntryId`,`commentSeq`,`commentType`,`content`,`createdAt`,`modifiedAt`,`deleted`,`punished`,`userEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`live`,`newMark`,`userType`,`monthlySeller`,`categoryName`,`sellerGradeType`,`followingUserId`,`livePush`,`blockingUserId` FROM `ReplyEntryView` WHERE `entryListId` IN (")
    val _inputSize: Int = map.size()
    SqlPlaceholders.appendPlaceholders(_inputSize, _stringBuilder)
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
    val _cursor: Cursor = DbQueries.query(__db, _statement, false)
    try {
      val _columnIndexOfEntryLinkEntryListId: Int = CursorColumns.getColumnIndex(_cursor, "entryListId")
      if (_columnIndexOfEntryLinkEntryListId == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_columnIndexOfEntryLinkEntryListId)
        val _item_1: ArrayList<ReplyEntryView?>? = map.get(_tmpKey)
        if (_item_1 != null) {
          val _tmpReplyEntryView: ReplyEntryView
          val _tmpContentEntry: Entry
          val _tmp: Long
          _tmp = _cursor.getLong(0)
          _tmpContentEntry = Entry(_tmp)
          val _tmpEntryId: Long
          _tmpEntryId = _cursor.getLong(1)
          _tmpContentEntry.setEntryId(_tmpEntryId)
          val _tmpReplyEntryEntity: ReplyEntryEntity
          val _tmpReplyEntryEntryId: Long
          _tmpReplyEntryEntryId = _cursor.getLong(2)
          val _tmpCommentSeq: Long
          _tmpCommentSeq = _cursor.getLong(3)
          val _tmpCommentType: CommentType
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
          _tmpUserType = converters.toUserType(_tmp_1)
          // userType is non-null in UserEntryEntity, so a row whose column is null or converts to
          // null aborts the whole load with this exception, and the finally block still closes the
          // cursor.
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
          _tmpUserEntryEntity = UserEntryEntity(_tmpUserEntryEntryId, _tmpUserId, _tmpUserTag,
              _tmpUserName, _tmpProfileUrl, _tmpIsLive, _tmpIsNewMark, _tmpUserType,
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
            // A null livePush with a non-null followingUserId reads as 0, so livePush becomes
            // false.
            _tmpLivePush = _cursor.getInt(22) != 0
            _tmpFollowingEntity = FollowingEntity(_tmpUserId_1, _tmpLivePush)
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
            _tmpBlockingEntity = BlockingEntity(_tmpUserId_2)
          }
          _tmpReplyEntryView = ReplyEntryView(_tmpContentEntry, _tmpReplyEntryEntity,
              _tmpUserEntryEntity, _tmpFollowingEntity, _tmpBlockingEntity)
          _item_1.add(_tmpReplyEntryView)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  public fun loadShortsCurationEntries(map: LongSparseArray<ArrayList<ShortsCurationEntryView?>?>) {
    if (map.isEmpty()) {
      return
    }
    if (map.size() > 999) {
      var _tmpInnerMap: LongSparseArray<ArrayList<ShortsCurationEntryView?>?> =
          LongSparseArray<ArrayList<ShortsCurationEntryView?>?>(999)
      val _mapSize: Int = map.size()
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      while (_mapIndex < _mapSize) {
        _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          loadShortsCurationEntries(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<ArrayList<ShortsCurationEntryView?>?>(999)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        loadShortsCurationEntries(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `entryListId`,`entryId`,`shortsCurationEntryEntityId`,`shortId`,`title`,`userName`,`profileUrl`,`coverUrl`,`playbackUrl`,`productId`,`productName`,`productImageUrl`,`productPrice`,`productDiscountRate`,`userId` FROM `ShortsCurationEntryView` WHERE `entryListId` IN (")
    val _inputSize: Int = map.size()
    SqlPlaceholders.appendPlaceholders(_inputSize, _stringBuilder)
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
    val _cursor: Cursor = DbQueries.query(__db, _statement, false)
    try {
      val _columnIndexOfEntryLinkEntryListId: Int = CursorColumns.getColumnIndex(_cursor, "entryListId")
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
          _tmpContentEntry.setEntryId(_tmpEntryId)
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
          _tmpShortsCurationEntryEntity = ShortsCurationEntryEntity(_tmpShortsCurationEntryEntityId,
              _tmpShortId, _tmpTitle, _tmpUserName, _tmpProfileUrl, _tmpCoverImageUrl,
              _tmpPlaybackUrl, _tmpProductId, _tmpProductName, _tmpProductImageUrl,
              _tmpProductPrice, _tmpProductDiscountRate, _tmpUserId)
          _tmpShortsCurationEntryView =
              ShortsCurationEntryView(_tmpContentEntry, _tmpShortsCurationEntryEntity)
          _item_1.add(_tmpShortsCurationEntryView)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  override fun updateEntryParent(entryId: Long, parentEntryId: Long) {
    __db.assertNotSuspendingTransaction()
    // This binds entryId as argument 1 and parentEntryId as argument 2, so the statement's
    // placeholders must keep that order.
    val _preparedStmt: SharedSQLiteStatement = __preparedStmtOfDeleteContentById
    val _stmt = _preparedStmt.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, entryId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, parentEntryId)
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      _preparedStmt.release(_stmt)
    }
  }

  override fun removeEntry(entryId: Long) {
    __db.beginTransaction()
    try {
      // The work runs inside this transaction, so if any step throws, endTransaction rolls back
      // every step together.
      removeEntryInTransaction(entryId)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun removeEntryAndLink(entryId: Long, entryListId: Long) {
    __db.beginTransaction()
    try {
      // Wrapping the base class implementation in a transaction makes removing the entry and its
      // link one atomic change.
      super.removeEntryAndLink(entryId, entryListId)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun deleteEntries(entryIds: List<Long>) {
    __db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = StringBuilder()
    // One placeholder is bound per id, so a list longer than SQLite's bound-argument limit fails,
    // since this method does not split it into chunks.
    _stringBuilder.append("DELETE FROM Entry WHERE entryId IN (")
    SqlPlaceholders.appendPlaceholders(entryIds.size, _stringBuilder)
    val _sql: String = _stringBuilder.append(")").toString()
    val _stmt = __db.compileStatement(_sql)
    entryIds.forEachIndexed { _index, _item ->
        val _argIndex = _index + 1
        _stmt.bindLong(_argIndex, _item)
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }
}
