package app.data.dao

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import app.cache.convert.AttributeConverters
import co.dalleno.common.type.UserType
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import show.grip.data.database.entities.BlockingEntity
import show.grip.data.database.entities.CommentEntryEntity
import show.grip.data.database.entities.ContentEntryEntity
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.FollowingEntity
import show.grip.data.database.entities.LabelAttribute
import show.grip.data.database.entities.ShortsCurationEntryEntity
import show.grip.data.database.entities.TopicEntryEntity
import show.grip.data.database.entities.UserEntryEntity
import show.grip.data.database.entities.WelriViaEntryEntity
import show.grip.data.database.model.CommentEntryWithReplies
import show.grip.data.database.model.TopicEntryRelation
import show.grip.data.database.views.BannerEntryView
import show.grip.data.database.views.ContentEntryView
import show.grip.data.database.views.ProductEntryView
import show.grip.data.database.views.ReplyEntryView
import show.grip.data.database.views.ShortsCurationEntryView
import show.grip.data.database.views.TopicEntryView
import show.grip.data.database.views.UserEntryView
import show.grip.data.database.views.WelriViaEntryView
import show.grip.domain.model.ContentType
import show.grip.domain.model.EventType
import show.grip.domain.model.ResourceState
import show.grip.domain.model.SellerGradeType
import show.grip.domain.model.TopicBackgroundType
import show.grip.domain.model.TopicItemType

// Batch loaders fill the given maps with entry view rows read from the database,
// binding at most MAX_BIND_PARAMETER_CNT keys per query.
class EntryListDaoImpl(val __db: RoomDatabase) : EntryListDao() {
    val converters: AttributeConverters = AttributeConverters()

    fun loadShortsCurationEntries(map: LongSparseArray<ShortsCurationEntryView?>) {
        if (map.isEmpty()) {
            return
        }
        // Above MAX_BIND_PARAMETER_CNT keys the map is split into smaller batches and this method
        // runs again on each one, so no single query binds more than 999 arguments. With 2,500
        // keys, for example, that means three queries of 999, 999 and 502.
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            // Passing false means each batch is written back into this map with put, which fits a
            // one-to-one relation where each key ends with a single view or stays null.
            recursiveFetchLongSparseArray(map, false) { map2 ->
                loadShortsCurationEntries(map2)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        // The select list order must match the fixed column indexes 0..14 assigned below. Adding,
        // removing or reordering a column here without renumbering them makes every field read
        // from the wrong column.
        _stringBuilder.append("SELECT `entryListId`,`entryId`,`shortsCurationEntryEntityId`,`shortId`,`title`,`userName`,`profileUrl`,`coverUrl`,`playbackUrl`,`productId`,`productName`,`productImageUrl`,`productPrice`,`productDiscountRate`,`userId` FROM `ShortsCurationEntryView` WHERE `shortsCurationEntryEntityId` IN (")
        val _inputSize: Int = map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // One bound argument per map key and no other parameters, so the count equals the number
        // of keys, for example 3 keys give "IN (?,?,?)" with 3 arguments.
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
        // SQLite bind indexes start at 1, not 0.
        var _argIndex = 1
        for (_item in 0 until map.size()) {
            val _key: Long = map.keyAt(_item)
            _stmt.bindLong(_argIndex, _key)
            _argIndex++
        }
        query(__db, _stmt, false, null).use { _cursor ->
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "shortsCurationEntryEntityId")
            // If the key column is absent from the result, nothing is filled and the map keeps its
            // incoming values.
            if (_itemKeyIndex == -1) {
                return
            }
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
                // Rows whose key is not in the map are skipped, so the map never gains keys it was
                // not asked for.
                if (map.containsKey(_tmpKey)) {
                    val _tmpEntry: Entry
                    // The first two selected columns build the shared Entry, and column 2 is the
                    // entity's own id. Entry takes entryListId in its constructor while entryId is
                    // set afterwards.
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
                    val _tmpEntryEntity: ShortsCurationEntryEntity =
                        ShortsCurationEntryEntity(
                            _tmpEntryId,
                            _tmpShortId,
                            _tmpTitle,
                            _tmpUserName,
                            _tmpProfileUrl,
                            _tmpCoverUrl,
                            _tmpPlaybackUrl,
                            _tmpProductId,
                            _tmpProductName,
                            _tmpProductImageUrl,
                            _tmpProductPrice,
                            _tmpProductDiscountRate,
                            _tmpUserId
                        )
                    // A later row with the same key replaces an earlier one, so only the last
                    // matching row per key is kept.
                    map.put(_tmpKey, ShortsCurationEntryView(_tmpEntry, _tmpEntryEntity))
                }
            }
        }
    }

    fun loadTopicEntries(map: LongSparseArray<ArrayList<TopicEntryRelation>>) {
        val converters: AttributeConverters = this@EntryListDaoImpl.converters
        if (map.isEmpty()) {
            return
        }
        // Same batching rule as the other loaders, capped at MAX_BIND_PARAMETER_CNT keys per
        // query.
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            // Passing true means each batch only appends to the list objects this map already
            // holds, which fits a one-to-many relation. The lists must exist before the call,
            // since rows whose key maps to no list are dropped.
            recursiveFetchLongSparseArray(map, true) { map2 ->
                loadTopicEntries(map2)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        // Here the lookup key is entryListId, so each map key collects every topic row of that
        // entry list. The select order must match the indexes 0..9 below.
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
        // This query runs inside a transaction (true), so the topic rows and the product and
        // banner rows loaded from them come from one consistent read.
        query(__db, _stmt, true, null).use { _cursor ->
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "entryListId")
            if (_itemKeyIndex == -1) {
                return
            }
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
            // Products and banners are keyed by the row's entryId, not by entryListId. This map is
            // different from the one the caller passed in.
            val _collectionProducts: LongSparseArray<ArrayList<ProductEntryView>> =
                LongSparseArray()
            val _collectionBanners: LongSparseArray<ArrayList<BannerEntryView>> = LongSparseArray()
            // The first pass only collects the distinct entryIds so that products and banners can
            // each be fetched in one batched query rather than once per row.
            while (_cursor.moveToNext()) {
                val _key: Long = _cursor.getLong(_columnIndexOfEntryId)
                // A key that is already present is left alone, so duplicate entryIds share one
                // list.
                if (_collectionProducts[_key] == null) {
                    _collectionProducts.put(_key, ArrayList())
                }
                val _key_1: Long = _cursor.getLong(_columnIndexOfEntryId)
                if (_collectionBanners[_key_1] == null) {
                    _collectionBanners.put(_key_1, ArrayList())
                }
            }
            // Moving the cursor back to before the first row lets the second pass walk every row
            // again.
            _cursor.moveToPosition(-1)
            // Both child loads must finish before the second pass, because it reads the filled
            // lists out of these maps.
            loadProductEntries(_collectionProducts)
            loadBannerEntries(_collectionBanners)
            // The second pass builds one TopicEntryRelation per matching row and appends it, so a
            // key with several rows gets several relations, in cursor order.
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
                    // The item type and background type are read as non-null ints, so a NULL
                    // column reaches fromCode as 0.
                    val _tmpItemType: TopicItemType =
                        TopicItemType.fromCode(
                            _cursor.getInt(_columnIndexOfItemType)
                        )
                    val _tmpTabName: String? = if (_cursor.isNull(_columnIndexOfTabName)) null else _cursor.getString(_columnIndexOfTabName)
                    val _tmpTabDesc: String? = if (_cursor.isNull(_columnIndexOfTabDesc)) null else _cursor.getString(_columnIndexOfTabDesc)
                    val _tmpBackgroundType: TopicBackgroundType =
                        TopicBackgroundType.fromCode(
                            _cursor.getInt(
                                _columnIndexOfBackgroundType
                            )
                        )
                    val _tmpImageUrl: String? = if (_cursor.isNull(_columnIndexOfImageUrl)) null else _cursor.getString(_columnIndexOfImageUrl)
                    val _tmpVideoUrl: String? = if (_cursor.isNull(_columnIndexOfVideoUrl)) null else _cursor.getString(_columnIndexOfVideoUrl)
                    _tmpEntryEntity =
                        TopicEntryEntity(
                            _tmpEntryId,
                            _tmpTabSeq,
                            _tmpItemType,
                            _tmpTabName,
                            _tmpTabDesc,
                            _tmpBackgroundType,
                            _tmpImageUrl,
                            _tmpVideoUrl
                        )
                    val _item_1: TopicEntryView = TopicEntryView(_tmpEntry, _tmpEntryEntity)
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
                    _relationCollection.add(_item)
                }
            }
        }
    }

    override fun observeEntry(entryListId: Long): Flow<List<CommentEntryWithReplies>> {
        val _sql: String = "SELECT * FROM CommentEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex = 1
        _statement.bindLong(_argIndex, entryListId)
        // The flow re-runs the query whenever ReplyEntryView or CommentEntryView is reported
        // changed. The reply view has to be listed because replies are loaded from it inside
        // call().
        return CoroutinesRoom.createFlow(
            __db,
            true,
            arrayOf("ReplyEntryView", "CommentEntryView"),
            object : Callable<List<CommentEntryWithReplies>> {
                override fun call(): List<CommentEntryWithReplies> {
                    // The same prepared statement is reused every time the flow re-queries, so it
                    // is bound once outside call().
                    return query(__db, _statement, false, null).use { _cursor ->
                        val _columnIndexOfEntryListId: Int = getColumnIndexOrThrow(_cursor, "entryListId")
                        val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_cursor, "entryId")
                        val _columnIndexOfProfileUrl: Int = getColumnIndexOrThrow(_cursor, "profileUrl")
                        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
                        val _columnIndexOfUserTag: Int = getColumnIndexOrThrow(_cursor, "userTag")
                        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "userName")
                        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
                        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                        val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
                        val _columnIndexOfMonthlySeller: Int =
                            getColumnIndexOrThrow(_cursor, "monthlySeller")
                        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_cursor, "categoryName")
                        val _columnIndexOfSellerGradeType: Int =
                            getColumnIndexOrThrow(_cursor, "sellerGradeType")
                        val _columnIndexOfReplyCount: Int = getColumnIndexOrThrow(_cursor, "replyCount")
                        val _collectionReplies:
                            LongSparseArray<MutableList<ReplyEntryView>> =
                            LongSparseArray()
                        // The first pass gathers comment ids, so every comment has a list, even an
                        // empty one, before the replies are loaded in one batched call.
                        while (_cursor.moveToNext()) {
                            val _key: Long = _cursor.getLong(_columnIndexOfId)
                            if (_collectionReplies[_key] == null) {
                                _collectionReplies.put(_key, ArrayList())
                            }
                        }
                        // Moving the cursor back to before the first row lets the second pass walk
                        // every row again.
                        _cursor.moveToPosition(-1)
                        loadReplyEntries(_collectionReplies)
                        val _result_1: MutableList<CommentEntryWithReplies> = ArrayList()
                        while (_cursor.moveToNext()) {
                            val _item_1: CommentEntryWithReplies
                            val _tmpEntry: Entry
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_columnIndexOfEntryListId)
                            _tmpEntry = Entry(_tmpId)
                            _tmpEntry.entryId = _cursor.getLong(_columnIndexOfEntryId)
                            val _tmpEntryEntity: CommentEntryEntity
                            val _tmpId_1: Long
                            _tmpId_1 = _cursor.getLong(_columnIndexOfId)
                            val _tmpEntryId: Long
                            _tmpEntryId = _cursor.getLong(_columnIndexOfEntryId)
                            val _tmpProfileUrl: String
                            // profileUrl, userTag and comment are read with no null check. These
                            // columns are expected to hold values, and a NULL one does not arrive
                            // as null here.
                            _tmpProfileUrl = _cursor.getString(_columnIndexOfProfileUrl)
                            val _tmpUserId: Long
                            _tmpUserId = _cursor.getLong(_columnIndexOfUserId)
                            val _tmpUserTag: String
                            _tmpUserTag = _cursor.getString(_columnIndexOfUserTag)
                            val _tmpUserName: String?
                            if (_cursor.isNull(_columnIndexOfUserName)) {
                                _tmpUserName = null
                            } else {
                                _tmpUserName = _cursor.getString(_columnIndexOfUserName)
                            }
                            val _tmpComment: String
                            _tmpComment = _cursor.getString(_columnIndexOfComment)
                            val _tmpCreatedAt: Long
                            _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt)
                            val _tmpUserType: UserType?
                            val _tmp: Int?
                            if (_cursor.isNull(_columnIndexOfUserType)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getInt(_columnIndexOfUserType)
                            }
                            // A NULL or unmapped userType fails the whole emission through
                            // checkNotNull, while sellerGradeType below is allowed to stay null.
                            _tmpUserType = converters.toUserType(_tmp)
                            checkNotNull(_tmpUserType) { "Expected non-null co.dalleno.common.type.UserType, but it was null." }
                            val _tmpMonthlySeller: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _cursor.getInt(_columnIndexOfMonthlySeller)
                            // Booleans are stored as integers, and any nonzero value counts as
                            // true.
                            _tmpMonthlySeller = _tmp_1 != 0
                            val _tmpCategoryName: String?
                            if (_cursor.isNull(_columnIndexOfCategoryName)) {
                                _tmpCategoryName = null
                            } else {
                                _tmpCategoryName = _cursor.getString(_columnIndexOfCategoryName)
                            }
                            val _tmpSellerGradeType: SellerGradeType?
                            val _tmp_2: Int?
                            if (_cursor.isNull(_columnIndexOfSellerGradeType)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _cursor.getInt(_columnIndexOfSellerGradeType)
                            }
                            _tmpSellerGradeType =
                                converters.toSellerGradeType(_tmp_2)
                            val _tmpReplyCount: Long
                            _tmpReplyCount = _cursor.getLong(_columnIndexOfReplyCount)
                            _tmpEntryEntity =
                                CommentEntryEntity(
                                    _tmpId_1,
                                    _tmpEntryId,
                                    _tmpProfileUrl,
                                    _tmpUserId,
                                    _tmpUserTag,
                                    _tmpUserName,
                                    _tmpComment,
                                    _tmpCreatedAt,
                                    _tmpUserType,
                                    _tmpMonthlySeller,
                                    _tmpCategoryName,
                                    _tmpSellerGradeType,
                                    _tmpReplyCount
                                )
                            _item_1 =
                                CommentEntryWithReplies(
                                    _tmpEntry,
                                    _tmpEntryEntity,
                                    _collectionReplies[_cursor.getLong(_columnIndexOfId)]
                                        ?: ArrayList()
                                )
                            _result_1.add(_item_1)
                        }
                        _result_1
                    }
                }
            }
        )
    }

    fun loadUserEntries(map: LongSparseArray<ArrayList<UserEntryView>>) {
        val converters: AttributeConverters = this@EntryListDaoImpl.converters
        if (map.isEmpty()) {
            return
        }
        // Same batching rule as the other loaders, capped at MAX_BIND_PARAMETER_CNT keys per
        // query.
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            // Passing true means the batches append to the lists already in this map, so the
            // caller must create a list for each key beforehand.
            recursiveFetchLongSparseArray(map, true) { map2 ->
                loadUserEntries(map2)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        // The select order must match the fixed indexes 0..15 below. The last three columns are
        // optional following and blocking data that share the user row.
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
        query(__db, _stmt, false, null).use { _cursor ->
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "entryListId")
            if (_itemKeyIndex == -1) {
                return
            }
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
                    // A NULL or unmapped userType throws, which aborts the whole load, including
                    // rows already added for other keys.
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
                    _tmpEntryEntity =
                        UserEntryEntity(
                            _tmpEntryId,
                            _tmpUserId,
                            _tmpUserTag,
                            _tmpUserName,
                            _tmpProfileUrl,
                            _tmpLive,
                            _tmpNewMark,
                            _tmpUserType,
                            _tmpMonthlySeller,
                            _tmpCategoryName,
                            _tmpSellerGradeType
                        )
                    // Following is built whenever either of its columns is non-null. Only when
                    // followingUserId and livePush are both NULL is it treated as absent.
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
                        // If followingUserId is set but livePush is NULL, getInt gives 0, so
                        // livePush reads as false.
                        _tmp_5 = _cursor.getInt(_columnIndexOfLivePush)
                        _tmpLivePush = _tmp_5 != 0
                        _tmpFollowingEntity = FollowingEntity(_tmpUserId_1, _tmpLivePush)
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
                        _tmp_6 = BlockingEntity(_tmpUserId_2)
                    }
                    val _item: UserEntryView =
                        UserEntryView(
                            _tmpEntry,
                            _tmpEntryEntity,
                            _tmpFollowingEntity,
                            _tmp_6
                        )
                    _relationCollection.add(_item)
                }
            }
        }
    }

    override fun findChildEntries(entryListId: Long): ArrayList<ContentEntryView> {
        val converters: AttributeConverters = this.converters
        val _sql: String = "SELECT * FROM ContentEntryView WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex = 1
        _statement.bindLong(_argIndex, entryListId)
        // This is a blocking call, so it must not run inside a suspending transaction.
        __db.assertNotSuspendingTransaction()
        // Unlike the flow query, this one reads outside a transaction.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfEntryListId: Int = getColumnIndexOrThrow(_cursor, "entryListId")
            val _cursorIndexOfEntryId: Int = getColumnIndexOrThrow(_cursor, "entryId")
            // The view names these columns with prefixes (contentEntryEntryId, contentEntryTitle,
            // contentEntryCoverUrl), and they map to the entity's id, title and coverUrl.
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
            // The list is sized in advance to the row count, so one item is added per row and none
            // are filtered.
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
                // contentType, resourceState and eventType must all convert to non-null values. If
                // any row fails, the call throws and no list is returned.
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
                val _tmpLabel: LabelAttribute
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfLabel)
                }
                // The label goes through parseLabel, which receives null for a NULL column. What
                // it returns in that case is decided by the converter.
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
                _tmpContentEntryEntity =
                    ContentEntryEntity(
                        _tmpId_1,
                        _tmpContentId,
                        _tmpContentType,
                        _tmpTitle,
                        _tmpCoverUrl,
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
            return _result
        } finally {
            // The cursor is closed and the statement released even if a checkNotNull throws
            // partway through the rows.
            _cursor.close()
            _statement.release()
        }
    }

    fun loadWelriViaEntries(map: LongSparseArray<ArrayList<WelriViaEntryView>>) {
        if (map.isEmpty()) {
            return
        }
        // Same batching rule as the other loaders, capped at MAX_BIND_PARAMETER_CNT keys per
        // query.
        if (map.size() > MAX_BIND_PARAMETER_CNT) {
            recursiveFetchLongSparseArray(map, true) { map2 ->
                loadWelriViaEntries(map2)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        // The select order must match the fixed indexes 0..11 below, since the code reads columns
        // by position rather than by name.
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
        query(__db, _stmt, false, null).use { _cursor ->
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "entryListId")
            if (_itemKeyIndex == -1) {
                return
            }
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
                // Rows are grouped by entryListId, and rows for keys with no prepared list are
                // ignored.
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
                    _tmpWelriViaEntryEntity =
                        WelriViaEntryEntity(
                            _tmpId_1,
                            _tmpBannerId,
                            _tmpImageUrl,
                            _tmpVideoUrl,
                            _tmpTitleImageUrl,
                            _tmpScheme,
                            _tmpButtonText,
                            _tmpButtonLive,
                            _tmpUserName,
                            _tmpProfileUrl
                        )
                    val _item: WelriViaEntryView =
                        WelriViaEntryView(_tmpEntry, _tmpWelriViaEntryEntity)
                    _relationCollection.add(_item)
                }
            }
        }
    }


    private companion object {
        /**
         * 999 is SQLite's default upper limit on host parameters in one statement, and the batch
         * loaders split larger key sets to stay within it.
         */
        private const val MAX_BIND_PARAMETER_CNT = 999
    }
}
