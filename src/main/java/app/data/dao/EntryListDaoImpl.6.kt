package app.data.dao

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.cache.convert.AttributeConverters
import app.model7.CommentType
import co.dalleno.common.type.UserType
import dbutil.Cursors.getColumnIndexOrThrow
import dbutil.Queries.select
import kotlinx.coroutines.flow.Flow
import show.grip.data.database.entities.BlockingEntity
import show.grip.data.database.entities.CommentEntryEntity
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.FollowingEntity
import show.grip.data.database.entities.UserEntryEntity
import show.grip.data.database.model.CommentEntryViewWithRelation
import show.grip.data.database.views.BannerEntryView
import show.grip.data.database.views.CardEntryView
import show.grip.data.database.views.CommentEntryView
import show.grip.data.database.views.ContentAndUserEntryView
import show.grip.data.database.views.ContentCategoryEntryView
import show.grip.data.database.views.ReplyEntryView
import show.grip.domain.model.SellerGradeType
import java.util.ArrayList

/**
 * Unchecked casts and underscore-prefixed local names are used throughout, so both warnings are
 * suppressed for the whole class.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class EntryListDaoImpl : EntryListDao {
  /**
   * A converter instance is held here, while the mapping methods in this file are called on
   * AttributeConverters itself.
   */
  val converters: AttributeConverters = AttributeConverters()

  val __db: RoomDatabase

  val entryAdapter: EntryInsertAdapter

  /**
   * The single argument is bound at index 1, matching the only placeholder.
   */
  override fun observeChildEntries(entryListId: Long): Flow<List<BannerEntryView>> {
    val _sql: String = "SELECT * FROM BannerEntryView WHERE entryListId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.a_2.a(1, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, entryListId)
    // The query runs outside a transaction. The flow emits again whenever BannerEntryView is
    // invalidated.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("BannerEntryView"),
        BannerEntryViewCallable(this, _statement, 0))
  }

  /**
   * The result is an ArrayList, not a read-only List, so callers receive a mutable list.
   */
  public override fun findEntriesByParent(entryListId: Long): ArrayList<Entry> {
    val _sql: String = "SELECT * FROM Entry WHERE entryListId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.a_2.a(1, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, entryListId)
    // This is a blocking read. It must not be called from inside a suspending transaction, where
    // the assertion fails.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = select(__db, _statement, false)
    try {
      val _columnIndexOfEntryListId: Int = getColumnIndexOrThrow(_cursor, "entryListId")
      val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_cursor, "entryId")
      // The list is sized to the row count up front. An empty result gives an empty list, never
      // null.
      val _result: ArrayList<Entry> = ArrayList<Entry>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: Entry
        val _tmpEntryListId: Long
        _tmpEntryListId = _cursor.getLong(_columnIndexOfEntryListId)
        // entryListId goes through the constructor, while entryId is set afterwards through its
        // setter.
        _item = Entry(_tmpEntryListId)
        _item.setEntryId(_cursor.getLong(_columnIndexOfEntryId))
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed and the statement released on both the return and the exception
      // paths.
      _cursor.close()
      _statement.i()
    }
  }

  public override fun observeEntryTags(entryListId: Long): Flow<List<Entry>> {
    val _sql: String = "SELECT * FROM Entry WHERE entryListId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.a_2.a(1, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, entryListId)
    // This reads the same rows as findEntriesByParent, but as a flow that re-emits when Entry
    // changes.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Entry"),
        EntryCallable(this, _statement, 0))
  }

  public override fun observeEntryMedia(entryListId: Long): Flow<List<CardEntryView>> {
    val _sql: String = "SELECT * FROM CardEntryView WHERE entryListId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.a_2.a(1, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, entryListId)
    // The flag true runs each query in a transaction. The table list names every view this query
    // can depend on, so a change in any of the four re-runs the query and emits a new list.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("UserEntryView", "BannerEntryView",
        "FollowingStoryEntryView", "CardEntryView"), CardEntryViewCallable(this, _statement, 0))
  }

  /**
   * Despite the method's name, this filters on a single commentSeq value, not a range.
   */
  public override fun findCommentsByRange(entryListId: Long, commentSeq: Long):
      ArrayList<CommentEntryView> {
    // Rows must match both entryListId and commentSeq exactly. The two arguments are bound in
    // placeholder order, starting at index 1.
    val _sql: String =
        "\n        SELECT * \n        FROM CommentEntryView \n        WHERE entryListId = ? AND commentSeq = ?\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.a_2.a(2, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, entryListId)
    _argIndex = 2
    _statement.bindLong(_argIndex, commentSeq)
    // This is a blocking read with the same threading rule as findEntriesByParent.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = select(__db, _statement, false)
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
      // Each row becomes one CommentEntryView made of an entry, a comment, a user, and optional
      // following and blocking parts.
      val _result: ArrayList<CommentEntryView> = ArrayList<CommentEntryView>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: CommentEntryView
        val _tmpEntry: Entry
        val _tmpEntryListId: Long
        _tmpEntryListId = _cursor.getLong(_columnIndexOfEntryListId)
        _tmpEntry = Entry(_tmpEntryListId)
        _tmpEntry.setEntryId(_cursor.getLong(_columnIndexOfEntryId))
        val _tmpCommentEntry: CommentEntryEntity
        val _tmpCommentEntryEntryId: Long
        _tmpCommentEntryEntryId = _cursor.getLong(_columnIndexOfCommentEntryEntryId)
        val _tmpCommentSeq: Long
        _tmpCommentSeq = _cursor.getLong(_columnIndexOfCommentSeq)
        val _tmpCommentType: CommentType
        val _tmp: Int
        _tmp = _cursor.getInt(_columnIndexOfCommentType)
        // commentType is stored as an int and mapped back through the shared converter. This
        // column is read without a null check.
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
        // Booleans are stored as integers, and any non-zero value reads as true. For example, 1
        // gives true and 0 gives false.
        _tmpDeleted = _tmp_1 != 0
        val _tmpPunished: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_columnIndexOfPunished)
        _tmpPunished = _tmp_2 != 0
        // The comment part is built only after every comment column has been read from the current
        // row.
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
        // A NULL userType column reaches the converter as null instead of as 0.
        _tmpUserType = AttributeConverters.toUserType(_tmp_5)
        // UserType must not be null. A null here, whether from a NULL column or from a value the
        // converter maps to null, throws IllegalStateException and aborts the whole query.
        if (_tmpUserType == null) {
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
        val _tmpSellerGradeType: SellerGradeType
        val _tmp_7: Int?
        if (_cursor.isNull(_columnIndexOfSellerGradeType)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getInt(_columnIndexOfSellerGradeType)
        }
        // sellerGradeType may be NULL in the row. The converter gets the nullable int, and the
        // result is stored as a non-null SellerGradeType.
        _tmpSellerGradeType = AttributeConverters.toSellerGradeType(_tmp_7)
        // The user part combines its string columns, which are nullable and read with a null
        // check, with its non-null flag and type columns.
        _tmpUser = UserEntryEntity(_tmpUserEntryEntryId, _tmpUserId, _tmpUserTag, _tmpUserName,
            _tmpProfileUrl, _tmpLive, _tmpNewMark, _tmpUserType, _tmpMonthlySeller, _tmpCategoryName,
            _tmpSellerGradeType)
        // A following relation counts as absent only when both of its columns are null. If just
        // one column is null, a FollowingEntity is still built, with a null user id in that case.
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
          _tmpFollowing = FollowingEntity(_tmpFollowingUserId, _tmpLivePush)
        }
        // A blocking relation is present exactly when blockingUserId is not null.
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
          _tmpBlocking = BlockingEntity(_tmpBlockingUserId)
        }
        // Following and blocking may each be null, while entry, comment and user are always
        // present.
        _item = CommentEntryView(_tmpEntry, _tmpCommentEntry, _tmpUser, _tmpFollowing, _tmpBlocking)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.i()
    }
  }

  public override fun findCommentView(entryListId: Long, commentSeq: Long):
      CommentEntryViewWithRelation? {
    // This is the same filter as findCommentsByRange, differing only in whitespace, but here it is
    // wrapped in a transaction and joined with replies.
    val _sql: String =
        "\n        SELECT * \n        FROM CommentEntryView \n        WHERE entryListId = ? AND commentSeq = ?    \n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.a_2.a(2, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, entryListId)
    _argIndex = 2
    _statement.bindLong(_argIndex, commentSeq)
    // The check runs before beginTransaction, so a call from inside a suspending transaction fails
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction()
    // The comment row and its replies are read inside one transaction, so both reads see the same
    // database state. The cursor is opened with the flag set to true to match that.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = select(__db, _statement, true)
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
        // The first pass only gathers entryIds. If several rows share an entryId, the first row
        // creates the list and later rows reuse it.
        while (_cursor.moveToNext()) {
          val _tmpKey_1: Long
          _tmpKey_1 = _cursor.getLong(_columnIndexOfEntryId)
          if (_collectionReplies.get(_tmpKey_1) == null) {
            _collectionReplies.put(_tmpKey_1, ArrayList())
          }
        }
        // The first pass left the cursor after the last row. Moving it back before the first row
        // lets the second pass read rows again from the start.
        _cursor.moveToPosition(-1)
        // Every key in the map already holds an empty list, so an entry with no replies still ends
        // up with an empty list rather than a missing key.
        loadReplyEntries(_collectionReplies)
        val _result: CommentEntryViewWithRelation?
        if (_cursor.moveToFirst()) {
          val _relation: CommentEntryView
          val _tmpEntry: Entry
          val _tmpEntryListId: Long
          _tmpEntryListId = _cursor.getLong(_columnIndexOfEntryListId)
          _tmpEntry = Entry(_tmpEntryListId)
          _tmpEntry.setEntryId(_cursor.getLong(_columnIndexOfEntryId))
          val _tmpCommentEntry: CommentEntryEntity
          val _tmpCommentEntryEntryId: Long
          _tmpCommentEntryEntryId = _cursor.getLong(_columnIndexOfCommentEntryEntryId)
          val _tmpCommentSeq: Long
          _tmpCommentSeq = _cursor.getLong(_columnIndexOfCommentSeq)
          val _tmpCommentType: CommentType
          val _tmp: Int
          _tmp = _cursor.getInt(_columnIndexOfCommentType)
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
          // As in findCommentsByRange, a null UserType throws, and the open transaction then ends
          // without being marked successful.
          if (_tmpUserType == null) {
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
          val _tmpSellerGradeType: SellerGradeType
          val _tmp_7: Int?
          if (_cursor.isNull(_columnIndexOfSellerGradeType)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getInt(_columnIndexOfSellerGradeType)
          }
          _tmpSellerGradeType = AttributeConverters.toSellerGradeType(_tmp_7)
          _tmpUser = UserEntryEntity(_tmpUserEntryEntryId, _tmpUserId, _tmpUserTag, _tmpUserName,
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
            _tmpFollowing = FollowingEntity(_tmpFollowingUserId, _tmpLivePush)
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
            _tmpBlocking = BlockingEntity(_tmpBlockingUserId)
          }
          _relation = CommentEntryView(_tmpEntry, _tmpCommentEntry, _tmpUser, _tmpFollowing,
              _tmpBlocking)
          // The entryId is read again from the first row so the matching reply list can be found.
          val _tmpKey: Long
          _tmpKey = _cursor.getLong(_columnIndexOfEntryId)
          // Replies are looked up by the same entryId column that keyed the map in the first pass.
          val _tmpReplies: ArrayList<ReplyEntryView>? = _collectionReplies.get(_tmpKey)
          // If the entryId was never collected, the relation still gets an empty, non-null list.
          val _tmpRepliesCollection: ArrayList<ReplyEntryView> =
              _tmpReplies ?: ArrayList<ReplyEntryView>()
          _result =
              CommentEntryViewWithRelation(_relation, _tmpRepliesCollection)
        } else {
          _result = null
        }
        // The transaction is marked successful only after the result is fully built. If anything
        // above throws, endTransaction runs without this mark.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor and statement are released before the transaction ends in the outer finally.
        _cursor.close()
        _statement.i()
      }
    } finally {
      __db.endTransaction()
    }
  }

  public override fun observeEntryScore(entryListId: Long): Flow<ContentAndUserEntryView> {
    val _sql: String = "SELECT * FROM ContentAndUserEntryView WHERE entryListId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.a_2.a(1, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, entryListId)
    // The flow emits a single view row rather than a list, and it re-queries whenever
    // ContentAndUserEntryView changes.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ContentAndUserEntryView"),
        ContentAndUserEntryViewCallable(this, _statement))
  }

  public override fun observeEntryAuthor(entryListId: Long): Flow<ContentCategoryEntryView> {
    val _sql: String = "SELECT * FROM ContentCategoryEntryView WHERE entryListId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.a_2.a(1, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, entryListId)
    // The flow emits a single view row and is invalidated only by ContentCategoryEntryView.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ContentCategoryEntryView"),
        ContentCategoryEntryViewCallable(this, _statement, 1))
  }

}
