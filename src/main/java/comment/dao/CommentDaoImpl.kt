/*
 * Room-style DAO over comments, replies and the entries that own them, read through the
 * CommentEntityView and ReplyEntityView views. Blocking reads map cursor rows column by column
 * into EntryEntity, CommentEntity and CommentUserAttribute objects. getCommentView also gathers
 * each row's entryId as a key and calls loadReplies to attach matching ReplyEntityView rows.
 * Writes either run a shared statement inside a transaction, acquiring it before and releasing it
 * after, or hand this instance to a Callable that CoroutinesRoom runs on the write path. The
 * database and all statement holders are fixed in init and shared by every method.
 */
package comment.dao

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.dao.DisplayedFeedCommentInsertAdapter
import app.data.dao.DisplayedFeedCommentUpdateAdapter
import app.data.dao.KeywordDeleteUpdateStatement
import app.shorts.db.DeleteMyShortsStatement
import app.shorts.db.DeleteStackStatement
import app.story.dao.UpdateStatement
import co.dalleno.story.data.source.local.database.StoryDatabase
import co.dalleno.story.data.source.local.database.model.EntryEntity
import co.dalleno.story.data.source.local.database.model.comment.CommentEntity
import co.dalleno.story.data.source.local.database.model.comment.CommentEntityView
import co.dalleno.story.data.source.local.database.model.comment.CommentEntryViewWithRelation
import co.dalleno.story.data.source.local.database.model.comment.CommentReplyEntity
import co.dalleno.story.data.source.local.database.model.comment.CommentUserAttribute
import co.dalleno.story.data.source.local.database.model.comment.ReplyEntityView
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

class CommentDaoImpl(database: StoryDatabase) : CommentDao {
    /**
     * Used by every method and reachable by the callables that receive this instance.
     */
    @JvmField val database: RoomDatabase

    @JvmField val commentDeleteAdapter: DeleteMyShortsStatement

    /**
     * Pairs the insert and update adapters built in init into one upsert.
     */
    @JvmField val commentInsertionAdapter: EntityUpsertionAdapter<CommentEntity>

    @JvmField val commentUpdateAdapter: UpdateStatement

    /**
     * Bound with a single entryListId by deleteEntries.
     */
    @JvmField val deleteCommentStatement: EntryDeleteByListStatement

    /**
     * Bound with entryListId, then commentSeq, by updateFollowState.
     */
    @JvmField val deleteReplyStatement: CommentEntryMultiStatement

    @JvmField val commentUpsertAdapter: DeleteStackStatement

    /**
     * Run with no bound arguments by deleteAllComments.
     */
    @JvmField val replyInsertionAdapter: KeywordDeleteUpdateStatement
    init {
        this.database = database
        // Kind 1 blocks a user's comments (isBlocked by userId); variant 2 rewrites a comment's
        // content by commentSeq.
        this.commentDeleteAdapter = DeleteMyShortsStatement(database, 1)
        this.commentUpdateAdapter = UpdateStatement(database, 2)
        this.commentUpsertAdapter = DeleteStackStatement(database, 1)
        this.replyInsertionAdapter = KeywordDeleteUpdateStatement(database, 2)
        this.deleteReplyStatement = CommentEntryMultiStatement(database, 0)
        this.deleteCommentStatement = EntryDeleteByListStatement(database)
        // The upsert tries DisplayedFeedCommentInsertAdapter first and, on a unique-constraint
        // failure, updates through DisplayedFeedCommentUpdateAdapter; both are built with kind 1,
        // and the casts only change the declared entity type.
        this.commentInsertionAdapter = @Suppress("UNCHECKED_CAST") EntityUpsertionAdapter<CommentEntity>(DisplayedFeedCommentInsertAdapter(database, 1) as EntityInsertionAdapter<CommentEntity>, DisplayedFeedCommentUpdateAdapter(database, 1) as EntityDeletionOrUpdateAdapter<CommentEntity>)
    }
    /**
     * CoroutinesRoom runs the call on Room's write path, and the explicit transaction still
     * decides whether the change commits or rolls back.
     */
    public override suspend fun deleteAllComments(): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        public override fun call() {
            // The statement is acquired before the transaction and released in finally after it
            // ends, so the holder can reuse the same compiled statement even when the update
            // throws.
            val _stmt = replyInsertionAdapter.acquire()
            database.beginTransaction()
            try {
                // No arguments are bound, so the statement runs exactly as the holder prepared it;
                // its affected-row count is discarded.
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                replyInsertionAdapter.release(_stmt)
            }
        }
    })

    /**
     * Blocking read of every EntryEntity row for one list; assertNotSuspendingTransaction throws
     * when the calling thread is inside a suspending Room transaction.
     */
    public override fun getEntries(entryListId: Long): ArrayList<EntryEntity> {
        val _sql: String = "SELECT * FROM EntryEntity WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, entryListId)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfEntryListId: Int = getColumnIndexOrThrow(_cursor, "entryListId")
            val _cursorIndexOfEntryId: Int = getColumnIndexOrThrow(_cursor, "entryId")
            // The capacity matches the row count, and no matching rows give an empty list rather
            // than null.
            val _result: ArrayList<EntryEntity> = ArrayList<EntryEntity>(
                _cursor.count
            )
            while (_cursor.moveToNext()) {
                // entryListId goes through the constructor and entryId is assigned afterwards, so
                // entryId must stay a mutable property.
                val _item: EntryEntity = EntryEntity(_cursor.getLong(_cursorIndexOfEntryListId))
                _item.entryId = _cursor.getLong(_cursorIndexOfEntryId)
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed and the pooled query released even if a column lookup throws.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Delegates to UpdateFollowStateCallable on the write path, which marks the comment with this
     * seq deleted. The Any? result is whatever that callable returns.
     */
    public override suspend fun observeCommentList(entryListId: Long): Any? =
        CoroutinesRoom.execute(database, true, UpdateFollowStateCallable(this, entryListId))

    /**
     * The Flow re-runs CommentEntryListQueryCallable whenever Room invalidates the tables behind
     * either view, so a reply change refreshes the comment list as well.
     */
    public override fun observeCommentEntryList(entryListId: Long): Flow<List<CommentEntryViewWithRelation>> {
        val _sql: String = "SELECT * FROM CommentEntityView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, entryListId)
        return CoroutinesRoom.createFlow(database, false, arrayOf<String>("ReplyEntityView", "CommentEntityView"), CommentEntryListQueryCallable(this, _statement))
    }

    /**
     * Returns at most one comment with its replies. All matching rows are scanned once to collect
     * keys, but only the first row is mapped, and null comes back when nothing matches.
     */
    public override fun getCommentView(
        entryListId: Long,
        commentSeq: Long
    ): CommentEntryViewWithRelation? {
        // The surrounding newlines and spaces are part of the SQL text and do not change what the
        // query selects.
        val _sql: String = "\n" +
                "        SELECT * \n" +
                "        FROM CommentEntityView \n" +
                "        WHERE entryListId = ? AND commentSeq = ?    \n" +
                "        "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, entryListId)
        _argIndex = 2
        _statement.bindLong(_argIndex, commentSeq)
        database.assertNotSuspendingTransaction()
        // Passing true lets Room's query helper copy the result into memory when needed, because
        // the cursor is walked twice and loadReplies runs its own query in between.
        val _cursor: Cursor = query(database, _statement, true, null)
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the view lacks any of these
            // columns, so a renamed view column fails here instead of reading the wrong data.
            val _cursorIndexOfEntryListId: Int = getColumnIndexOrThrow(_cursor, "entryListId")
            val _cursorIndexOfEntryId: Int = getColumnIndexOrThrow(_cursor, "entryId")
            val _cursorIndexOfCommentEntityEntryId: Int = getColumnIndexOrThrow(_cursor, "commentEntityEntryId")
            val _cursorIndexOfCommentSeq: Int = getColumnIndexOrThrow(_cursor, "commentSeq")
            val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
            val _cursorIndexOfModifiedAt: Int = getColumnIndexOrThrow(_cursor, "modifiedAt")
            val _cursorIndexOfReplyCount: Int = getColumnIndexOrThrow(_cursor, "replyCount")
            val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "isDeleted")
            val _cursorIndexOfIsPunished: Int = getColumnIndexOrThrow(_cursor, "isPunished")
            val _cursorIndexOfIsBlocked: Int = getColumnIndexOrThrow(_cursor, "isBlocked")
            val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
            val _cursorIndexOfUserTag: Int = getColumnIndexOrThrow(_cursor, "userTag")
            val _cursorIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "userName")
            val _cursorIndexOfProfileUrl: Int = getColumnIndexOrThrow(_cursor, "profileUrl")
            val _cursorIndexOfMonthlySeller: Int = getColumnIndexOrThrow(_cursor, "monthlySeller")
            val _cursorIndexOfLive: Int = getColumnIndexOrThrow(_cursor, "live")
            val _cursorIndexOfFollowerCount: Int = getColumnIndexOrThrow(_cursor, "followerCount")
            val _cursorIndexOfCategoryName: Int = getColumnIndexOrThrow(_cursor, "categoryName")
            val _cursorIndexOfSellerGrade: Int = getColumnIndexOrThrow(_cursor, "sellerGrade")
            // Maps each key to the reply list that loadReplies fills in; LongSparseArray keeps the
            // long keys unboxed.
            val _collectionReply: LongSparseArray<ArrayList<ReplyEntityView>> =
                LongSparseArray<ArrayList<ReplyEntityView>>()
            while (_cursor.moveToNext()) {
                // The keys are entryId values, which loadReplies matches against
                // ReplyEntityView.entryListId. Rows sharing an entryId share one list: rows with
                // entryId 7, 7 and 9 give the keys 7 and 9, each with one empty list.
                val _tmpKey: Long = _cursor.getLong(_cursorIndexOfEntryId)
                if (_collectionReply.get(_tmpKey) == null) {
                    _collectionReply.put(_tmpKey, ArrayList<ReplyEntityView>())
                }
            }
            // Rewinds to before the first row so the cursor can be read again after the key pass.
            _cursor.moveToPosition(-1)
            // The lists are filled in place, and the same ArrayList objects stay in the map, so
            // the later lookup sees the loaded replies.
            loadReplies(_collectionReply)
            val _result: CommentEntryViewWithRelation?
            if (_cursor.moveToFirst()) {
                val _tmpEntity: EntryEntity = EntryEntity(_cursor.getLong(_cursorIndexOfEntryListId))
                _tmpEntity.entryId = _cursor.getLong(_cursorIndexOfEntryId)
                val _tmpCommentEntity: CommentEntity
                // The comment's own entryId comes from the commentEntityEntryId column, separate
                // from the entryId that keys the replies.
                val _tmpEntryId: Long = _cursor.getLong(_cursorIndexOfCommentEntityEntryId)
                val _tmpCommentSeq: Long = _cursor.getLong(_cursorIndexOfCommentSeq)
                val _tmpContent: String?
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent)
                }
                val _tmpCreatedAt: Long = _cursor.getLong(_cursorIndexOfCreatedAt)
                val _tmpModifiedAt: Long = _cursor.getLong(_cursorIndexOfModifiedAt)
                val _tmpReplyCount: Int = _cursor.getInt(_cursorIndexOfReplyCount)
                // Booleans are stored as integers, and any nonzero value reads as true.
                val _tmpIsDeleted: Boolean = _cursor.getInt(_cursorIndexOfIsDeleted) != 0
                val _tmpIsPunished: Boolean = _cursor.getInt(_cursorIndexOfIsPunished) != 0
                val _tmpIsBlocked: Boolean = _cursor.getInt(_cursorIndexOfIsBlocked) != 0
                val _tmpUserAttr: CommentUserAttribute?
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
                val _tmpIsSeller: Boolean
                _tmpIsSeller = _cursor.getInt(_cursorIndexOfMonthlySeller) != 0
                val _tmpIsLive: Boolean
                _tmpIsLive = _cursor.getInt(_cursorIndexOfLive) != 0
                val _tmpFollowerCount: Int
                _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount)
                val _tmpCategoryName: String?
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName)
                }
                val _tmpSellerGrade: Int?
                if (_cursor.isNull(_cursorIndexOfSellerGrade)) {
                    _tmpSellerGrade = null
                } else {
                    _tmpSellerGrade = _cursor.getInt(_cursorIndexOfSellerGrade)
                }
                // A null userId or userName becomes an empty string, while the other nullable user
                // fields keep their null.
                _tmpUserAttr = CommentUserAttribute(
                    _tmpUserId ?: "", _tmpUserTag, _tmpUserName ?: "", _tmpProfileUrl,
                    _tmpIsSeller, _tmpIsLive, _tmpFollowerCount, _tmpCategoryName,
                    _tmpSellerGrade
                )
                _tmpCommentEntity = CommentEntity(
                    _tmpEntryId, _tmpCommentSeq, _tmpContent, _tmpCreatedAt,
                    _tmpModifiedAt, _tmpReplyCount, _tmpIsDeleted, _tmpIsPunished,
                    _tmpIsBlocked, _tmpUserAttr
                )
                val _item: CommentEntityView = CommentEntityView(_tmpEntity, _tmpCommentEntity)
                // The lookup uses the same entryId that was stored as a key, and the empty-list
                // branch runs only if that key is absent, so the relation list is never null.
                val _tmpRelationCollectionReply: ArrayList<ReplyEntityView>? =
                    _collectionReply.get(_cursor.getLong(_cursorIndexOfEntryId))
                val _tmpReply: ArrayList<ReplyEntityView>
                if (_tmpRelationCollectionReply == null) {
                    _tmpReply = ArrayList<ReplyEntityView>()
                } else {
                    _tmpReply = _tmpRelationCollectionReply
                }
                _result = CommentEntryViewWithRelation(_item, _tmpReply)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Works like getCommentView but returns every matching row as a CommentEntityView without
     * replies, so one forward pass suffices and no cursor copy is requested.
     */
    public override fun getCommentViews(
        entryListId: Long,
        commentSeq: Long
    ): ArrayList<CommentEntityView> {
        val _sql: String = "\n" +
                "        SELECT * \n" +
                "        FROM CommentEntityView \n" +
                "        WHERE entryListId = ? AND commentSeq = ?\n" +
                "        "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, entryListId)
        _argIndex = 2
        _statement.bindLong(_argIndex, commentSeq)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfEntryListId: Int = getColumnIndexOrThrow(_cursor, "entryListId")
            val _cursorIndexOfEntryId: Int = getColumnIndexOrThrow(_cursor, "entryId")
            val _cursorIndexOfCommentEntityEntryId: Int = getColumnIndexOrThrow(_cursor, "commentEntityEntryId")
            val _cursorIndexOfCommentSeq: Int = getColumnIndexOrThrow(_cursor, "commentSeq")
            val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
            val _cursorIndexOfModifiedAt: Int = getColumnIndexOrThrow(_cursor, "modifiedAt")
            val _cursorIndexOfReplyCount: Int = getColumnIndexOrThrow(_cursor, "replyCount")
            val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "isDeleted")
            val _cursorIndexOfIsPunished: Int = getColumnIndexOrThrow(_cursor, "isPunished")
            val _cursorIndexOfIsBlocked: Int = getColumnIndexOrThrow(_cursor, "isBlocked")
            val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
            val _cursorIndexOfUserTag: Int = getColumnIndexOrThrow(_cursor, "userTag")
            val _cursorIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "userName")
            val _cursorIndexOfProfileUrl: Int = getColumnIndexOrThrow(_cursor, "profileUrl")
            val _cursorIndexOfMonthlySeller: Int = getColumnIndexOrThrow(_cursor, "monthlySeller")
            val _cursorIndexOfLive: Int = getColumnIndexOrThrow(_cursor, "live")
            val _cursorIndexOfFollowerCount: Int = getColumnIndexOrThrow(_cursor, "followerCount")
            val _cursorIndexOfCategoryName: Int = getColumnIndexOrThrow(_cursor, "categoryName")
            val _cursorIndexOfSellerGrade: Int = getColumnIndexOrThrow(_cursor, "sellerGrade")
            // The capacity matches the row count, and no matches give an empty list.
            val _result: ArrayList<CommentEntityView> = ArrayList<CommentEntityView>(
                _cursor.count
            )
            while (_cursor.moveToNext()) {
                val _item: CommentEntityView
                val _tmpEntity: EntryEntity = EntryEntity(_cursor.getLong(_cursorIndexOfEntryListId))
                _tmpEntity.entryId = _cursor.getLong(_cursorIndexOfEntryId)
                val _tmpCommentEntity: CommentEntity
                val _tmpEntryId: Long = _cursor.getLong(_cursorIndexOfCommentEntityEntryId)
                val _tmpCommentSeq: Long = _cursor.getLong(_cursorIndexOfCommentSeq)
                val _tmpContent: String?
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent)
                }
                val _tmpCreatedAt: Long = _cursor.getLong(_cursorIndexOfCreatedAt)
                val _tmpModifiedAt: Long = _cursor.getLong(_cursorIndexOfModifiedAt)
                val _tmpReplyCount: Int = _cursor.getInt(_cursorIndexOfReplyCount)
                val _tmpIsDeleted: Boolean = _cursor.getInt(_cursorIndexOfIsDeleted) != 0
                val _tmpIsPunished: Boolean = _cursor.getInt(_cursorIndexOfIsPunished) != 0
                val _tmpIsBlocked: Boolean = _cursor.getInt(_cursorIndexOfIsBlocked) != 0
                val _tmpUserAttr: CommentUserAttribute?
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
                val _tmpIsSeller: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfMonthlySeller)
                _tmpIsSeller = _tmp != 0
                val _tmpIsLive: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfLive)
                _tmpIsLive = _tmp_1 != 0
                val _tmpFollowerCount: Int
                _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount)
                val _tmpCategoryName: String?
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName)
                }
                val _tmpSellerGrade: Int?
                if (_cursor.isNull(_cursorIndexOfSellerGrade)) {
                    _tmpSellerGrade = null
                } else {
                    _tmpSellerGrade = _cursor.getInt(_cursorIndexOfSellerGrade)
                }
                _tmpUserAttr = CommentUserAttribute(
                    _tmpUserId ?: "", _tmpUserTag, _tmpUserName ?: "",
                    _tmpProfileUrl, _tmpIsSeller, _tmpIsLive, _tmpFollowerCount, _tmpCategoryName,
                    _tmpSellerGrade
                )
                _tmpCommentEntity = CommentEntity(
                    _tmpEntryId, _tmpCommentSeq, _tmpContent, _tmpCreatedAt,
                    _tmpModifiedAt, _tmpReplyCount, _tmpIsDeleted, _tmpIsPunished,
                    _tmpIsBlocked, _tmpUserAttr
                )
                _item = CommentEntityView(_tmpEntity, _tmpCommentEntity)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Hands the entity to InsertCommentCallable on the write path; the Any? result is whatever
     * that callable returns.
     */
    public override suspend fun insertComment(entity: CommentEntity): Any? =
        CoroutinesRoom.execute(database, true, InsertCommentCallable(this, entity))

    /**
     * Loads the ReplyEntityView rows whose entryListId equals a key of the map and appends each
     * row to that key's list. An empty map returns at once without a query.
     */
    fun loadReplies(repliesCollection: LongSparseArray<ArrayList<ReplyEntityView>>) {
        if (repliesCollection.isEmpty()) {
            return
        }
        // Keys are queried in chunks of at most 999.
        if (repliesCollection.size() > 999) {
            // Each chunk holds references to the caller's lists, so a recursive call fills the
            // original map's values. For 2500 keys the loop sends chunks of 999 and 999, and the
            // check after the loop sends the last 502.
            var _tmpInnerMap: LongSparseArray<ArrayList<ReplyEntityView>> =
                LongSparseArray<ArrayList<ReplyEntityView>>(999)
            var _tmpInnerMapItemCount: Int = 0
            var _mapIndex: Int = 0
            while (_mapIndex < repliesCollection.size()) {
                _tmpInnerMap.put(repliesCollection.keyAt(_mapIndex), repliesCollection.valueAt(_mapIndex))
                _mapIndex++
                _tmpInnerMapItemCount++
                if (_tmpInnerMapItemCount == 999) {
                    // The recursive call gets at most 999 keys, so it skips this branch and runs
                    // the query directly.
                    loadReplies(_tmpInnerMap)
                    _tmpInnerMap = LongSparseArray<ArrayList<ReplyEntityView>>(999)
                    _tmpInnerMapItemCount = 0
                }
            }
            // Flushes the last partial chunk; when the key count is an exact multiple of 999,
            // nothing is left and no extra call is made.
            if (_tmpInnerMapItemCount > 0) {
                loadReplies(_tmpInnerMap)
            }
            // Returning here keeps the query below from ever binding more than 999 arguments, a
            // common SQLite limit on bound parameters.
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append(
            "SELECT `entryListId`,`entryId`,`replyEntityEntryId`,`commentSeq`,`content`,`createdAt`,`modifiedAt`,`isDeleted`,`isPunished`,`isBlocked`,`userId`,`userTag`,`userName`,`profileUrl`,`monthlySeller`,`live`,`followerCount`,`categoryName`,`sellerGrade`"
        )
        _stringBuilder.append(" FROM `ReplyEntityView` WHERE `entryListId` IN (")
        // One placeholder per key, then the closing parenthesis.
        val _argCount: Int = repliesCollection.size()
        appendPlaceholders(_stringBuilder, _argCount)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The pooled query is sized for exactly _argCount arguments, one per placeholder.
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        var _mapIndex_1: Int = 0
        while (_mapIndex_1 < repliesCollection.size()) {
            // Each key is bound at the next argument index, in the placeholders' order.
            _stmt.bindLong(_argIndex, repliesCollection.keyAt(_mapIndex_1))
            _argIndex++
            _mapIndex_1++
        }
        // No copy is requested, since one forward pass over the rows is enough here.
        val _cursor: Cursor = query(database, _stmt, false, null)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "entryListId")
            // Without the key column no row can be matched, so the method returns and the lists
            // stay as they are.
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed positions follow the SELECT column order built above, so reordering or
            // adding a column there means updating these indexes too.
            val _cursorIndexOfEntryListId: Int = 0
            val _cursorIndexOfEntryId: Int = 1
            val _cursorIndexOfReplyEntityEntryId: Int = 2
            val _cursorIndexOfCommentSeq: Int = 3
            val _cursorIndexOfContent: Int = 4
            val _cursorIndexOfCreatedAt: Int = 5
            val _cursorIndexOfModifiedAt: Int = 6
            val _cursorIndexOfIsDeleted: Int = 7
            val _cursorIndexOfIsPunished: Int = 8
            val _cursorIndexOfIsBlocked: Int = 9
            val _cursorIndexOfUserId: Int = 10
            val _cursorIndexOfUserTag: Int = 11
            val _cursorIndexOfUserName: Int = 12
            val _cursorIndexOfProfileUrl: Int = 13
            val _cursorIndexOfMonthlySeller: Int = 14
            val _cursorIndexOfLive: Int = 15
            val _cursorIndexOfFollowerCount: Int = 16
            val _cursorIndexOfCategoryName: Int = 17
            val _cursorIndexOfSellerGrade: Int = 18
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
                // A row whose key is not in this map gets null and is skipped; rows sharing a key
                // each append a reply to that key's one list.
                val _tmpRelation: ArrayList<ReplyEntityView>? = repliesCollection.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_1: ReplyEntityView
                    val _tmpEntity: EntryEntity = EntryEntity(
                        _cursor.getLong(_cursorIndexOfEntryListId)
                    )
                    _tmpEntity.entryId = _cursor.getLong(_cursorIndexOfEntryId)
                    val _tmpReplyEntity: CommentReplyEntity
                    // The reply's own entryId is read from replyEntityEntryId, separate from the
                    // entryId already read into the EntryEntity just above.
                    val _tmpEntryId: Long = _cursor.getLong(_cursorIndexOfReplyEntityEntryId)
                    val _tmpCommentSeq: Long = _cursor.getLong(_cursorIndexOfCommentSeq)
                    val _tmpContent: String?
                    if (_cursor.isNull(_cursorIndexOfContent)) {
                        _tmpContent = null
                    } else {
                        _tmpContent = _cursor.getString(_cursorIndexOfContent)
                    }
                    val _tmpCreatedAt: Long = _cursor.getLong(_cursorIndexOfCreatedAt)
                    val _tmpModifiedAt: Long = _cursor.getLong(_cursorIndexOfModifiedAt)
                    val _tmpIsDeleted: Boolean = _cursor.getInt(_cursorIndexOfIsDeleted) != 0
                    val _tmpIsPunished: Boolean = _cursor.getInt(_cursorIndexOfIsPunished) != 0
                    val _tmpIsBlocked: Boolean = _cursor.getInt(_cursorIndexOfIsBlocked) != 0
                    val _tmpUserAttr: CommentUserAttribute?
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
                    val _tmpIsSeller: Boolean
                    _tmpIsSeller = _cursor.getInt(_cursorIndexOfMonthlySeller) != 0
                    val _tmpIsLive: Boolean
                    _tmpIsLive = _cursor.getInt(_cursorIndexOfLive) != 0
                    val _tmpFollowerCount: Int
                    _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount)
                    val _tmpCategoryName: String?
                    if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                        _tmpCategoryName = null
                    } else {
                        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName)
                    }
                    val _tmpSellerGrade: Int?
                    if (_cursor.isNull(_cursorIndexOfSellerGrade)) {
                        _tmpSellerGrade = null
                    } else {
                        _tmpSellerGrade = _cursor.getInt(_cursorIndexOfSellerGrade)
                    }
                    _tmpUserAttr = CommentUserAttribute(
                        _tmpUserId ?: "", _tmpUserTag, _tmpUserName ?: "",
                        _tmpProfileUrl, _tmpIsSeller, _tmpIsLive, _tmpFollowerCount,
                        _tmpCategoryName, _tmpSellerGrade
                    )
                    _tmpReplyEntity = CommentReplyEntity(
                        _tmpEntryId, _tmpCommentSeq, _tmpContent,
                        _tmpCreatedAt, _tmpModifiedAt, _tmpIsDeleted, _tmpIsPunished,
                        _tmpIsBlocked, _tmpUserAttr
                    )
                    // Replies are appended in the order the query returns them, since the query
                    // has no ORDER BY.
                    _item_1 = ReplyEntityView(_tmpEntity, _tmpReplyEntity)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Passes userId before commentSeq to DeleteEntryCallable, the reverse of this method's
     * parameter order, and runs it on the write path.
     */
    public override suspend fun updateProfile(commentSeq: Long, userId: String): Any? =
        CoroutinesRoom.execute(database, true, DeleteEntryCallable(this, userId, commentSeq))

    /**
     * Runs UpdateUserFollowCallable with the userId on the write path and returns its result as
     * Any?.
     */
    public override suspend fun deleteByUserId(userId: String): Any? =
        CoroutinesRoom.execute(database, true, UpdateUserFollowCallable(this, userId))

    /**
     * Blocking write that binds entryListId as the first argument and commentSeq as the second of
     * the statement from deleteReplyStatement, then runs it in its own transaction.
     */
    fun updateFollowState(entryListId: Long, commentSeq: Long) {
        // Throws when the calling thread is inside a suspending Room transaction, because this
        // method opens its own blocking transaction.
        database.assertNotSuspendingTransaction()
        val _stmt = deleteReplyStatement.acquire()
        var _argIndex = 1
        _stmt.bindLong(_argIndex, entryListId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, commentSeq)
        database.beginTransaction()
        try {
            // The affected-row count is discarded. If execution throws, setTransactionSuccessful
            // is skipped and endTransaction rolls the change back.
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            // Released after endTransaction so the compiled statement goes back to the holder for
            // reuse, even on failure.
            deleteReplyStatement.release(_stmt)
        }
    }

    /**
     * Follows the same acquire, bind, execute and release pattern with a single argument:
     * entityListId is bound first into the statement from deleteCommentStatement.
     */
    public override fun deleteEntries(entityListId: Long) {
        database.assertNotSuspendingTransaction()
        val _stmt = deleteCommentStatement.acquire()
        var _argIndex = 1
        _stmt.bindLong(_argIndex, entityListId)
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteCommentStatement.release(_stmt)
        }
    }

    /**
     * Wraps the inherited CommentDao implementation in one transaction, so its writes commit
     * together or all roll back if it throws.
     */
    public override fun updateCommentCount(commentSeq: Long, replyCount: Long) {
        database.beginTransaction()
        try {
            super.updateCommentCount(commentSeq, replyCount)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
