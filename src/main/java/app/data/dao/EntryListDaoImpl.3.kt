package app.data.dao

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.cache.convert.AttributeConverters
import app.common.ViewHelper
import app.data.util.ArgumentBinder
import app.data.util.CursorQuery
import app.data.util.CursorUtil
import app.data.util.StatementBinder
import app.model7.PromotionType
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.ProductCategoryEntryEntity
import show.grip.data.database.entities.ProductEntryEntity
import show.grip.data.database.entities.ProductTagEntryEntity
import show.grip.data.database.entities.PromotionEntryEntity
import show.grip.data.database.entities.PromotionImageAttribute
import show.grip.data.database.model.MediaEntryRelation
import show.grip.data.database.model.PromotionEntryRelation
import show.grip.data.database.views.ProductCategoryEntryView
import show.grip.data.database.views.ProductEntryView
import show.grip.data.database.views.ProductTagEntryView
import show.grip.data.database.views.PromotionEntryView

// Relation loaders that fill product category, product, product tag and promotion entries
// from the entry views. Maps larger than the bind parameter limit are loaded in chunks.
class EntryListDaoImpl(
    val database: RoomDatabase
) : EntryRelationLoaderBase() {
    /**
     * Used to turn the promotion image column from JSON into a PromotionImageAttribute.
     */
    val converters = AttributeConverters()

    fun loadProductCategoryEntries(map: LongSparseArray<ArrayList<ProductCategoryEntryView>>) {
        // An empty map returns without building or running any query.
        if (map.isEmpty()) return
        // Larger maps are split into chunks of MAX_BIND_PARAMETER_CNT keys, one bound parameter
        // per key, and each chunk recurses into this method. With Room's limit of 999, 2,100 keys
        // run as chunks of 999, 999 and 102. Order follows map index order.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            var tmpMap =
                LongSparseArray<ArrayList<ProductCategoryEntryView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
            var count = 0
            var index = 0
            val limit = map.size()
            while (index < limit) {
                // The chunk holds the same list objects as the caller's map, so rows added during
                // the recursive call land in the caller's lists without copying back.
                tmpMap.put(map.keyAt(index), map.valueAt(index))
                // The pre-increment counts the key just added. The chunk is flushed exactly when
                // it holds the limit.
                if (++count == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadProductCategoryEntries(tmpMap)
                    tmpMap = LongSparseArray(RoomDatabase.MAX_BIND_PARAMETER_CNT)
                    count = 0
                }
                index++
            }
            // The remainder smaller than a full chunk is flushed here. When the size is an exact
            // multiple, count is 0 and nothing more runs.
            if (count > 0) loadProductCategoryEntries(tmpMap)
            // Returns so the oversized map itself is never bound into one statement.
            return
        }
        val _stringBuilder = StatementBinder.newSqlBuilder("SELECT `entryListId`,`entryId`,`productCategoryEntryEntryId`,`categorySeq`,`categoryName` FROM `ProductCategoryEntryView` WHERE `entryListId` IN (")
        val _inputSize = ViewHelper.appendSize(map, _stringBuilder, ")")
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.a_2.a(_inputSize, _stringBuilder.toString())
        // Bind positions start at 1, following SQLite's convention.
        var _argIndex = 1
        for (i in 0 until map.size()) {
            _argIndex = ArgumentBinder.bindArgument(map, i, _stmt, _argIndex, _argIndex, 1)
        }
        val _cursor: Cursor = CursorQuery.query(database, _stmt, false)
        try {
            val _cursorIndexOfEntryListId: Int = CursorUtil.getColumnIndex(_cursor, "entryListId")
            // If the key column is absent, nothing is added. The finally block still closes the
            // cursor.
            if (_cursorIndexOfEntryListId == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_cursorIndexOfEntryListId)
                val _tmpRelation: ArrayList<ProductCategoryEntryView>? = map.get(_tmpKey)
                // Rows whose key is not in the map are skipped.
                if (_tmpRelation != null) {
                    // Columns are read by fixed position, so this order must stay in step with the
                    // SELECT list above.
                    val _tmpEntry: Entry =
                        Entry(_cursor.getLong(0))
                    _tmpEntry.setEntryId(_cursor.getLong(1))
                    val _tmpProductCategoryEntry: ProductCategoryEntryEntity =
                        ProductCategoryEntryEntity(
                            _cursor.getLong(2),
                            _cursor.getLong(3),
                            if (_cursor.isNull(4)) null else _cursor.getString(4)
                        )

                    val item: ProductCategoryEntryView =
                        ProductCategoryEntryView(_tmpEntry, _tmpProductCategoryEntry)
                    _tmpRelation.add(item)
                }
            }
        } finally {
            // Closing in finally also covers the early return and any exception thrown while
            // building items.
            _cursor.close()
        }
    }

    fun loadProductEntries(map: LongSparseArray<ArrayList<ProductEntryView>>) {
        if (map.isEmpty()) return
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            var tmpMap =
                LongSparseArray<ArrayList<ProductEntryView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
            var count = 0
            var index = 0
            val limit = map.size()
            while (index < limit) {
                tmpMap.put(map.keyAt(index), map.valueAt(index))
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
        val _stringBuilder = StatementBinder.newSqlBuilder("SELECT `entryListId`,`entryId`,`productEntryEntryId`,`productId`,`name`,`productImageUrl`,`price`,`discountRate`,`livePrice`,`productLive`,`costPrice`,`freeDelivery`,`soldout`,`reviewScore`,`reviewCount`,`introduction`,`startAt`,`endAt`,`couponPrice`,`productReviewSeq`,`productReview`,`productUserName`,`liveSellingEndAt`,`isFlash`,`salesCountText`,`couponInfo`,`productProfileUrl`,`productUserId` FROM `ProductEntryView` WHERE `entryListId` IN (")
        val _inputSize = ViewHelper.appendSize(map, _stringBuilder, ")")
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.a_2.a(_inputSize, _stringBuilder.toString())
        var _argIndex = 1
        for (i in 0 until map.size()) {
            _argIndex = ArgumentBinder.bindArgument(map, i, _stmt, _argIndex, _argIndex, 1)
        }
        val _cursor: Cursor = CursorQuery.query(database, _stmt, false)
        try {
            val _cursorIndexOfEntryListId: Int = CursorUtil.getColumnIndex(_cursor, "entryListId")
            // Same early exit as the category loader when entryListId is missing from the result.
            if (_cursorIndexOfEntryListId == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_cursorIndexOfEntryListId)
                val _tmpRelation: ArrayList<ProductEntryView>? = map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _tmpEntry: Entry =
                        Entry(_cursor.getLong(0))
                    _tmpEntry.setEntryId(_cursor.getLong(1))
                    val _tmpProductEntry: ProductEntryEntity =
                        ProductEntryEntity(
                            _cursor.getLong(2),
                            if (_cursor.isNull(3)) null else _cursor.getString(3),
                            if (_cursor.isNull(4)) null else _cursor.getString(4),
                            if (_cursor.isNull(5)) null else _cursor.getString(5),
                            if (_cursor.isNull(6)) null else _cursor.getString(6),
                            if (_cursor.isNull(7)) null else _cursor.getString(7),
                            _cursor.getInt(8) != 0,
                            _cursor.getInt(9) != 0,
                            if (_cursor.isNull(10)) null else _cursor.getString(10),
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

                    // Each row becomes a new item appended to its entryListId's list, so duplicate
                    // rows produce duplicate items.
                    val item: ProductEntryView = ProductEntryView(_tmpEntry, _tmpProductEntry)
                    _tmpRelation.add(item)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    fun loadProductEntriesByProductEntryId(map: LongSparseArray<ProductEntryView?>) {
        if (map.isEmpty()) return
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            var tmpMap: LongSparseArray<ProductEntryView?> =
                LongSparseArray<ProductEntryView?>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
            var count = 0
            var index = 0
            val limit: Int = map.size()
            while (index < limit) {
                // Chunk values start as null, so keys with no matching row stay null after the
                // merge.
                tmpMap.put(map.keyAt(index), null)
                if (++count == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadProductEntriesByProductEntryId(tmpMap)
                    // The results are copied back into the caller's map, because this variant
                    // replaces values instead of filling shared lists.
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
        val _stringBuilder = StatementBinder.newSqlBuilder("SELECT `entryListId`,`entryId`,`productEntryEntryId`,`productId`,`name`,`productImageUrl`,`price`,`discountRate`,`livePrice`,`productLive`,`costPrice`,`freeDelivery`,`soldout`,`reviewScore`,`reviewCount`,`introduction`,`startAt`,`endAt`,`couponPrice`,`productReviewSeq`,`productReview`,`productUserName`,`liveSellingEndAt`,`isFlash`,`salesCountText`,`couponInfo`,`productProfileUrl`,`productUserId` FROM `ProductEntryView` WHERE `productEntryEntryId` IN (")
        val _inputSize = ViewHelper.appendSize(map, _stringBuilder, ")")
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.a_2.a(_inputSize, _stringBuilder.toString())
        var _argIndex = 1
        for (i in 0 until map.size()) {
            _argIndex = ArgumentBinder.bindArgument(map, i, _stmt, _argIndex, _argIndex, 1)
        }
        val _cursor = CursorQuery.query(database, _stmt, false)
        try {
            // This variant matches on productEntryEntryId instead of entryListId, so the map keys
            // must be product entry ids.
            val _cursorIndexOfProductEntryEntryId: Int =
                CursorUtil.getColumnIndex(_cursor, "productEntryEntryId")
            if (_cursorIndexOfProductEntryEntryId == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_cursorIndexOfProductEntryEntryId)
                // containsKey is used because every value may still be null, so a null get cannot
                // tell a missing key from an unfilled one.
                if (map.containsKey(_tmpKey)) {
                    val _tmpProductEntry: ProductEntryEntity =
                        ProductEntryEntity(
                            _cursor.getLong(2),
                            if (_cursor.isNull(3)) null else _cursor.getString(3),
                            if (_cursor.isNull(4)) null else _cursor.getString(4),
                            if (_cursor.isNull(5)) null else _cursor.getString(5),
                            if (_cursor.isNull(6)) null else _cursor.getString(6),
                            if (_cursor.isNull(7)) null else _cursor.getString(7),
                            _cursor.getInt(8) != 0,
                            _cursor.getInt(9) != 0,
                            if (_cursor.isNull(10)) null else _cursor.getString(10),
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
                    _tmpEntry.setEntryId(_cursor.getLong(1))
                    val item =
                        ProductEntryView(_tmpEntry, _tmpProductEntry)
                    // Replaces the value for this key. If several rows share a
                    // productEntryEntryId, the last row read wins.
                    map.put(_tmpKey, item)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    fun loadProductTagEntries(map: LongSparseArray<ArrayList<ProductTagEntryView>>) {
        if (map.isEmpty()) return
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
        val _stringBuilder = StatementBinder.newSqlBuilder("SELECT `entryListId`,`entryId`,`productTagEntryEntryId`,`productTagEntryTagSeq`,`productTagEntryTagName`,`iconUrl`,`iconWidth`,`iconHeight`,`live` FROM `ProductTagEntryView` WHERE `entryListId` IN (")
        val _inputSize = ViewHelper.appendSize(map, _stringBuilder, ")")
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.a_2.a(_inputSize, _stringBuilder.toString())
        var _argIndex = 1
        for (i in 0 until map.size()) {
            _argIndex = ArgumentBinder.bindArgument(map, i, _stmt, _argIndex, _argIndex, 1)
        }
        val _cursor: Cursor = CursorQuery.query(database, _stmt, false)
        try {
            val _cursorIndexOfEntryListId: Int = CursorUtil.getColumnIndex(_cursor, "entryListId")
            if (_cursorIndexOfEntryListId == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_cursorIndexOfEntryListId)
                val _tmpRelation: ArrayList<ProductTagEntryView>? = map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _tmpEntry: Entry =
                        Entry(_cursor.getLong(0))
                    _tmpEntry.setEntryId(_cursor.getLong(1))
                    val _tmpProductTagEntry: ProductTagEntryEntity =
                        ProductTagEntryEntity(
                            _cursor.getLong(2),
                            _cursor.getLong(3),
                            if (_cursor.isNull(4)) null else _cursor.getString(4),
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

    fun loadPromotionEntryRelations(map: LongSparseArray<ArrayList<PromotionEntryRelation>>) {
        // An empty map returns before the promotion query and before any child loads.
        if (map.isEmpty()) return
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
            // The last partial chunk of promotion keys also loads its own media and product
            // children.
            if (count > 0) loadPromotionEntryRelations(tmpMap)
            return
        }
        val _stringBuilder = StatementBinder.newSqlBuilder("SELECT `entryListId`,`entryId`,`promotionEntryEntryId`,`bgColor`,`cursor`,`image`,`more`,`promotionComponentSeq`,`promotionType`,`scheme`,`title` FROM `PromotionEntryView` WHERE `entryListId` IN (")
        val _inputSize = ViewHelper.appendSize(map, _stringBuilder, ")")
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.a_2.a(_inputSize, _stringBuilder.toString())
        var _argIndex = 1
        for (i in 0 until map.size()) {
            _argIndex = ArgumentBinder.bindArgument(map, i, _stmt, _argIndex, _argIndex, 1)
        }
        // This query passes true as the last argument, while the other loaders pass false.
        val _cursor: Cursor = CursorQuery.query(database, _stmt, true)
        try {
            val _cursorIndexOfEntryListId: Int = CursorUtil.getColumnIndex(_cursor, "entryListId")
            if (_cursorIndexOfEntryListId == -1) {
                return
            }
            val _collectionMediaRelation: LongSparseArray<ArrayList<MediaEntryRelation>> =
                LongSparseArray()
            val _collectionProductRelations: LongSparseArray<ArrayList<ProductEntryView>> =
                LongSparseArray()
            while (_cursor.moveToNext()) {
                // Media and product children are keyed by column 1 (entryId), not by entryListId.
                // This key must match the lookups at the `get(_cursor.getLong(1))` calls below.
                val _tmpKey: Long = _cursor.getLong(1)
                var _tmpMediaRelationsCollection: ArrayList<MediaEntryRelation>? = null
                _tmpMediaRelationsCollection = _collectionMediaRelation.get(_tmpKey)
                // One list per distinct entryId. Repeated rows for the same entryId reuse it, so
                // duplicates never create a second list.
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
            // Rewind to before the first row so the second pass sees every row again. The first
            // pass only gathered keys and built no items.
            _cursor.moveToPosition(-1)
            // Children are loaded into these lists before the second pass. Moving these calls
            // after the loop would attach empty lists to every relation.
            loadMediaEntryRelations(_collectionMediaRelation)
            loadProductEntries(_collectionProductRelations)
            while (_cursor.moveToNext()) {
                val _tmpKey_2: Long = _cursor.getLong(_cursorIndexOfEntryListId)
                val _tmpRelation: ArrayList<PromotionEntryRelation>? = map.get(_tmpKey_2)
                if (_tmpRelation != null) {
                    val _tmpImage: PromotionImageAttribute =
                        converters.imageAttributeFromJson(if (_cursor.isNull(5)) null else _cursor.getString(5))
                            ?: throw IllegalStateException("Expected non-null show.grip.data.database.entities.PromotionImageAttribute, but it was null.")
                    val _tmpPromotionTypeValue: String? = _cursor.getString(8)
                    // The stored text must match a PromotionType name exactly. A null column gives
                    // a null type, and any other string throws IllegalArgumentException, failing
                    // the load.
                    val _tmpPromotionType: PromotionType? = when (_tmpPromotionTypeValue) {
                        null -> null
                        "UNKNOWN" -> PromotionType.UNKNOWN
                        "PRODUCT_PROMOTION" -> PromotionType.PRODUCT_PROMOTION
                        "MEDIA_PROMOTION" -> PromotionType.MEDIA_PROMOTION
                        else -> throw IllegalArgumentException(
                            "Can't convert value to enum, unknown value: " + _tmpPromotionTypeValue
                        )
                    }
                    val _tmpPromotionEntry: PromotionEntryEntity =
                        PromotionEntryEntity(
                            _cursor.getLong(2),
                            if (_cursor.isNull(3)) null else _cursor.getString(3),
                            _cursor.getLong(4),
                            _tmpImage,
                            _cursor.getInt(6) != 0,
                            _cursor.getLong(7),
                            _tmpPromotionType,
                            if (_cursor.isNull(9)) null else _cursor.getString(9),
                            if (_cursor.isNull(10)) null else _cursor.getString(10)
                        )
                    val _tmpEntry: Entry =
                        Entry(_cursor.getLong(0))
                    _tmpEntry.setEntryId(_cursor.getLong(1))
                    val _item: PromotionEntryView =
                        PromotionEntryView(_tmpEntry, _tmpPromotionEntry)

                    // An entryId with no media or product rows still gets an empty list, never
                    // null.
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
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

}
