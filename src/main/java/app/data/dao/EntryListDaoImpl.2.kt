package app.data.dao

import android.database.Cursor
import androidx.collection.LongSparseArray
import binding.KeyBinder
import app.cache.convert.AttributeConverters
import dbutil.CursorColumns
import dbutil.CursorQuery
import json.GsonProvider
import querybuilder.Placeholders
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.GripperEntryEntity
import show.grip.data.database.entities.MediaEntryEntity
import show.grip.data.database.entities.MediaTabEntryEntity
import show.grip.data.database.entities.MenuEntryEntity
import show.grip.data.database.entities.WelveNorEntryEntity
import show.grip.data.database.entities.PriceFilterEntryEntity
import show.grip.data.database.entities.RecommendChannelMenuAttribute
import show.grip.data.database.model.MediaEntryRelation
import show.grip.data.database.model.MediaTabEntryRelation
import show.grip.data.database.model.PriceFilterEntryRelation
import show.grip.data.database.views.ContentAndUserEntryView
import show.grip.data.database.views.GripperEntryView
import show.grip.data.database.views.MediaEntryView
import show.grip.data.database.views.MediaTabEntryView
import show.grip.data.database.views.MenuEntryView
import show.grip.data.database.views.WelveNorEntryView
import show.grip.data.database.views.PriceFilterEntryView
import show.grip.data.database.views.ProductEntryView
import show.grip.data.database.views.ShortsCurationEntryView
import show.grip.domain.model.MenuType
import show.grip.domain.model.SellerGradeType
import strings.StringBuilders

/**
 * Fills caller-supplied lists with view rows grouped by `entryListId`. Each loader takes a map
 * from list id to the list that receives that id's rows, so results land in the caller's own lists
 * and nothing is returned.
 */
class EntryListDaoImpl(val database: androidx.room.t_2) : EntryListDao() {

    val converters: AttributeConverters = AttributeConverters()

    fun loadGripperEntries(map: LongSparseArray<ArrayList<GripperEntryView>>) {
        if (map.isEmpty()) {
            return
        }
        // Keys are bound as query arguments, so large maps are loaded in batches of 999
        if (map.size() > 999) {
            // Each batch holds the caller's own list objects, so rows added by the recursive call
            // end up in the lists of the full map. For example, 2500 keys run as batches of 999,
            // 999 and 502.
            var batch = LongSparseArray<ArrayList<GripperEntryView>>(999)
            val size = map.size()
            var index = 0
            var count = 0
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index))
                index++
                count++
                if (count == 999) {
                    // A batch never holds more than 999 keys, so this call takes the direct query
                    // path below and does not split again.
                    loadGripperEntries(batch)
                    batch = LongSparseArray(999)
                    count = 0
                }
            }
            // This flushes the remaining keys when the key count is not a multiple of 999. An
            // exact multiple leaves `count` at 0, which skips this call.
            if (count > 0) {
                loadGripperEntries(batch)
            }
            return
        }
        val builder: StringBuilder = StringBuilders.create("SELECT `entryListId`,`entryId`,`gripperEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`monthlySeller`,`live`,`followerCount`,`categoryName`,`sellerGrade`,`benefit`,`rank`,`change` FROM `GripperEntryView` WHERE `entryListId` IN (")
        // The placeholder count returned here sizes the query, so it must match the number of keys
        // bound below.
        val argCount: Int = Placeholders.appendForKeys(map, builder, ")")
        val sql: String = builder.toString()
        val query: androidx.room.x_2 = androidx.room.x_2.a_2.a(argCount, sql)
        // SQLite bind indexes start at 1. The keys are bound in map order, the same order in which
        // their placeholders were appended.
        var argIndex = 1
        for (keyIndex in 0 until map.size()) {
            argIndex = KeyBinder.bindKey(map, keyIndex, query, argIndex, argIndex, 1)
        }
        val cursor: Cursor = CursorQuery.query(database, query, false)
        try {
            val keyColumn: Int = CursorColumns.indexOf(cursor, "entryListId")
            // If the result has no `entryListId` column, no row can be matched to a list, so every
            // list is left unchanged.
            if (keyColumn == -1) {
                return
            }
            while (cursor.moveToNext()) {
                // A row whose list id is not a key in this map is skipped.
                val list: ArrayList<GripperEntryView>? = map.get(cursor.getLong(keyColumn))
                if (list != null) {
                    val entryListId = cursor.getLong(0)
                    val entry = Entry(entryListId)
                    entry.entryId = cursor.getLong(1)
                    val gripperEntryId = cursor.getLong(2)
                    val userId = if (cursor.isNull(3)) null else cursor.getString(3)
                    val userTag = if (cursor.isNull(4)) null else cursor.getString(4)
                    val userName = if (cursor.isNull(5)) null else cursor.getString(5)
                    val profileUrl = if (cursor.isNull(6)) null else cursor.getString(6)
                    // Boolean columns are stored as integers, and any nonzero value reads as true.
                    // On Android a NULL read through `getInt` yields 0, so a NULL here becomes
                    // false.
                    val monthlySeller = cursor.getInt(7) != 0
                    val live = cursor.getInt(8) != 0
                    val followerCount = cursor.getInt(9)
                    val categoryName = if (cursor.isNull(10)) null else cursor.getString(10)
                    val sellerGradeValue: Int? = if (cursor.isNull(11)) null else cursor.getInt(11)
                    // The converter receives null when the column is NULL, so it decides the grade
                    // for a missing value.
                    val sellerGrade: SellerGradeType = converters.toSellerGradeType(sellerGradeValue)
                    val benefit = if (cursor.isNull(12)) null else cursor.getString(12)
                    val rank: Int? = if (cursor.isNull(13)) null else cursor.getInt(13)
                    val change: Int? = if (cursor.isNull(14)) null else cursor.getInt(14)
                    val entity = GripperEntryEntity(gripperEntryId, userId, userTag, userName, profileUrl,
                            monthlySeller, live, followerCount, categoryName, sellerGrade, benefit, rank, change)
                    list.add(GripperEntryView(entry, entity))
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return for a missing key
            // column and any exception thrown while reading rows.
            cursor.close()
        }
    }

    fun loadMediaEntries(map: LongSparseArray<ArrayList<MediaEntryRelation>>) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > 999) {
            var batch = LongSparseArray<ArrayList<MediaEntryRelation>>(999)
            val size = map.size()
            var index = 0
            var count = 0
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index))
                index++
                count++
                if (count == 999) {
                    loadMediaEntries(batch)
                    batch = LongSparseArray(999)
                    count = 0
                }
            }
            if (count > 0) {
                loadMediaEntries(batch)
            }
            return
        }
        val builder: StringBuilder = StringBuilders.create("SELECT `entryListId`,`entryId`,`mediaEntryEntityId`,`couponInfo`,`mediaType`,`mediaSubInfo` FROM `MediaEntryView` WHERE `entryListId` IN (")
        val argCount: Int = Placeholders.appendForKeys(map, builder, ")")
        val sql: String = builder.toString()
        val query: androidx.room.x_2 = androidx.room.x_2.a_2.a(argCount, sql)
        var argIndex = 1
        for (keyIndex in 0 until map.size()) {
            argIndex = KeyBinder.bindKey(map, keyIndex, query, argIndex, argIndex, 1)
        }
        val cursor: Cursor = CursorQuery.query(database, query, true)
        try {
            val keyColumn: Int = CursorColumns.indexOf(cursor, "entryListId")
            if (keyColumn == -1) {
                return
            }
            val contentAndUserEntries = LongSparseArray<ContentAndUserEntryView>()
            val shortsCurationEntries = LongSparseArray<ShortsCurationEntryView>()
            while (cursor.moveToNext()) {
                // The first pass only collects child keys, so the map values start as null. A
                // repeated `entryId` just replaces the same null entry.
                contentAndUserEntries.put(cursor.getLong(1), null)
                shortsCurationEntries.put(cursor.getLong(1), null)
            }
            // Rewinding to before the first row lets the second loop walk the whole result again
            // after the child loaders have run.
            cursor.moveToPosition(-1)
            // The child loaders must run before the second pass, because that pass reads their
            // results by `entryId`.
            loadContentAndUserEntries(contentAndUserEntries)
            loadShortsCurationEntries2(shortsCurationEntries)
            while (cursor.moveToNext()) {
                val list: ArrayList<MediaEntryRelation>? = map.get(cursor.getLong(keyColumn))
                if (list != null) {
                    val entryListId = cursor.getLong(0)
                    val entry = Entry(entryListId)
                    entry.entryId = cursor.getLong(1)
                    val mediaEntryId = cursor.getLong(2)
                    val couponInfo = if (cursor.isNull(3)) null else cursor.getString(3)
                    val mediaType = if (cursor.isNull(4)) null else cursor.getString(4)
                    val mediaSubInfo = if (cursor.isNull(5)) null else cursor.getString(5)
                    val entity = MediaEntryEntity(mediaEntryId, couponInfo, mediaType, mediaSubInfo)
                    val view = MediaEntryView(entry, entity)
                    // Either child may be absent for an `entryId`. The relation is then built with
                    // null in that slot.
                    val contentAndUserEntry: ContentAndUserEntryView? = contentAndUserEntries.get(cursor.getLong(1))
                    val shortsCurationEntry: ShortsCurationEntryView? = shortsCurationEntries.get(cursor.getLong(1))
                    list.add(MediaEntryRelation(view, contentAndUserEntry, shortsCurationEntry))
                }
            }
        } finally {
            cursor.close()
        }
    }

    fun loadMediaTabEntries(map: LongSparseArray<ArrayList<MediaTabEntryRelation>>) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > 999) {
            var batch = LongSparseArray<ArrayList<MediaTabEntryRelation>>(999)
            val size = map.size()
            var index = 0
            var count = 0
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index))
                index++
                count++
                if (count == 999) {
                    loadMediaTabEntries(batch)
                    batch = LongSparseArray(999)
                    count = 0
                }
            }
            if (count > 0) {
                loadMediaTabEntries(batch)
            }
            return
        }
        val builder: StringBuilder = StringBuilders.create("SELECT `entryListId`,`entryId`,`mediaTabEntryEntityId`,`tabSeq`,`tabName`,`cursor`,`more`,`scheme`,`isRanking` FROM `MediaTabEntryView` WHERE `entryListId` IN (")
        val argCount: Int = Placeholders.appendForKeys(map, builder, ")")
        val sql: String = builder.toString()
        val query: androidx.room.x_2 = androidx.room.x_2.a_2.a(argCount, sql)
        var argIndex = 1
        for (keyIndex in 0 until map.size()) {
            argIndex = KeyBinder.bindKey(map, keyIndex, query, argIndex, argIndex, 1)
        }
        val cursor: Cursor = CursorQuery.query(database, query, true)
        try {
            val keyColumn: Int = CursorColumns.indexOf(cursor, "entryListId")
            if (keyColumn == -1) {
                return
            }
            val mediaEntries = LongSparseArray<ArrayList<MediaEntryRelation>>()
            // Each distinct `entryId` gets one empty list. It is then passed to
            // `loadMediaEntries`, where it is used as an `entryListId` key, so the tab's media
            // rows are the rows whose list id equals this entry's id.
            while (cursor.moveToNext()) {
                val entryId = cursor.getLong(1)
                // The null check keeps the list already created when several rows share an
                // `entryId`, so those rows share one list.
                if (mediaEntries.get(entryId) == null) {
                    mediaEntries.put(entryId, ArrayList())
                }
            }
            // Rewinding lets the second loop read every row again now that the media lists are
            // filled.
            cursor.moveToPosition(-1)
            // This call runs in batches of 999 when there are many distinct entry ids, and it
            // fills the lists in `mediaEntries` in place.
            loadMediaEntries(mediaEntries)
            while (cursor.moveToNext()) {
                val list: ArrayList<MediaTabEntryRelation>? = map.get(cursor.getLong(keyColumn))
                if (list != null) {
                    val entryListId = cursor.getLong(0)
                    val entry = Entry(entryListId)
                    entry.entryId = cursor.getLong(1)
                    val mediaTabEntryId = cursor.getLong(2)
                    val tabSeq = cursor.getLong(3)
                    val tabName = if (cursor.isNull(4)) null else cursor.getString(4)
                    val pageCursor = cursor.getLong(5)
                    val more = cursor.getInt(6) != 0
                    val scheme = if (cursor.isNull(7)) null else cursor.getString(7)
                    val isRanking = cursor.getInt(8) != 0
                    val entity = MediaTabEntryEntity(mediaTabEntryId, tabSeq, tabName, pageCursor, more, scheme, isRanking)
                    val view = MediaTabEntryView(entry, entity)
                    // The fallback gives a tab whose `entryId` was never collected an empty list
                    // rather than null.
                    var tabMediaEntries: ArrayList<MediaEntryRelation>? = mediaEntries.get(cursor.getLong(1))
                    if (tabMediaEntries == null) {
                        tabMediaEntries = ArrayList()
                    }
                    list.add(MediaTabEntryRelation(view, tabMediaEntries))
                }
            }
        } finally {
            cursor.close()
        }
    }

    fun loadMenuEntries(map: LongSparseArray<ArrayList<MenuEntryView>>) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > 999) {
            var batch = LongSparseArray<ArrayList<MenuEntryView>>(999)
            val size = map.size()
            var index = 0
            var count = 0
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index))
                index++
                count++
                if (count == 999) {
                    loadMenuEntries(batch)
                    batch = LongSparseArray(999)
                    count = 0
                }
            }
            if (count > 0) {
                loadMenuEntries(batch)
            }
            return
        }
        val builder: StringBuilder = StringBuilders.create("SELECT `entryListId`,`entryId`,`menuEntryEntryId`,`menuSeq`,`title`,`iconImageUrl`,`badgeImageUrl`,`videoUrl`,`scheme`,`menuType`,`recommendChannelMenus`,`row` FROM `MenuEntryView` WHERE `entryListId` IN (")
        val argCount: Int = Placeholders.appendForKeys(map, builder, ")")
        val sql: String = builder.toString()
        val query: androidx.room.x_2 = androidx.room.x_2.a_2.a(argCount, sql)
        var argIndex = 1
        for (keyIndex in 0 until map.size()) {
            argIndex = KeyBinder.bindKey(map, keyIndex, query, argIndex, argIndex, 1)
        }
        val cursor: Cursor = CursorQuery.query(database, query, false)
        try {
            val keyColumn: Int = CursorColumns.indexOf(cursor, "entryListId")
            if (keyColumn == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val list: ArrayList<MenuEntryView>? = map.get(cursor.getLong(keyColumn))
                if (list != null) {
                    val entryListId = cursor.getLong(0)
                    val entry = Entry(entryListId)
                    entry.entryId = cursor.getLong(1)
                    val menuEntryId = cursor.getLong(2)
                    val menuSeq = cursor.getInt(3)
                    val title = if (cursor.isNull(4)) null else cursor.getString(4)
                    val iconImageUrl = if (cursor.isNull(5)) null else cursor.getString(5)
                    val badgeImageUrl = if (cursor.isNull(6)) null else cursor.getString(6)
                    val videoUrl = if (cursor.isNull(7)) null else cursor.getString(7)
                    val scheme = if (cursor.isNull(8)) null else cursor.getString(8)
                    val menuTypeValue = cursor.getInt(9)
                    // `MenuType.fromValue` receives the raw stored integer, so a NULL column
                    // reaches it as 0.
                    val menuType: MenuType = MenuType.fromValue(menuTypeValue)
                    val menusJson: String? = if (cursor.isNull(10)) null else cursor.getString(10)
                    // Recommended channel menus are stored as a JSON array
                    val recommendChannelMenus: List<RecommendChannelMenuAttribute> = if (menusJson == null) {
                        emptyList()
                    } else {
                        // Malformed JSON makes Gson throw. The exception leaves this method, and
                        // the `finally` block still closes the cursor. A NULL column gives an
                        // empty list instead of being parsed.
                        GsonProvider.gson.fromJson(menusJson, Array<RecommendChannelMenuAttribute>::class.java).toList()
                    }
                    val row = cursor.getInt(11)
                    val entity = MenuEntryEntity(menuEntryId, menuSeq, title, iconImageUrl, badgeImageUrl, videoUrl,
                            scheme, menuType, recommendChannelMenus, row)
                    list.add(MenuEntryView(entry, entity))
                }
            }
        } finally {
            cursor.close()
        }
    }

    fun loadWelveNorEntries(map: LongSparseArray<ArrayList<WelveNorEntryView>>) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > 999) {
            var batch = LongSparseArray<ArrayList<WelveNorEntryView>>(999)
            val size = map.size()
            var index = 0
            var count = 0
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index))
                index++
                count++
                if (count == 999) {
                    loadWelveNorEntries(batch)
                    batch = LongSparseArray(999)
                    count = 0
                }
            }
            if (count > 0) {
                loadWelveNorEntries(batch)
            }
            return
        }
        val builder: StringBuilder = StringBuilders.create("SELECT `entryListId`,`entryId`,`welveNorEntryEntryId`,`storyId`,`userId`,`userName`,`profileUrl`,`sellerGrade`,`live`,`description`,`imageUrl`,`likeCount`,`commentCount`,`like`,`createdAt` FROM `WelveNorEntryView` WHERE `entryListId` IN (")
        val argCount: Int = Placeholders.appendForKeys(map, builder, ")")
        val sql: String = builder.toString()
        val query: androidx.room.x_2 = androidx.room.x_2.a_2.a(argCount, sql)
        var argIndex = 1
        for (keyIndex in 0 until map.size()) {
            argIndex = KeyBinder.bindKey(map, keyIndex, query, argIndex, argIndex, 1)
        }
        val cursor: Cursor = CursorQuery.query(database, query, false)
        try {
            val keyColumn: Int = CursorColumns.indexOf(cursor, "entryListId")
            if (keyColumn == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val list: ArrayList<WelveNorEntryView>? = map.get(cursor.getLong(keyColumn))
                if (list != null) {
                    val entryListId = cursor.getLong(0)
                    val entry = Entry(entryListId)
                    entry.entryId = cursor.getLong(1)
                    val welveNorEntryId = cursor.getLong(2)
                    val storyId = if (cursor.isNull(3)) null else cursor.getString(3)
                    val userId = if (cursor.isNull(4)) null else cursor.getString(4)
                    val userName = if (cursor.isNull(5)) null else cursor.getString(5)
                    val profileUrl = if (cursor.isNull(6)) null else cursor.getString(6)
                    val sellerGradeValue: Int? = if (cursor.isNull(7)) null else cursor.getInt(7)
                    val sellerGrade: SellerGradeType = converters.toSellerGradeType(sellerGradeValue)
                    val live = cursor.getInt(8) != 0
                    val description = if (cursor.isNull(9)) null else cursor.getString(9)
                    val imageUrl = if (cursor.isNull(10)) null else cursor.getString(10)
                    val likeCount = cursor.getInt(11)
                    val commentCount = cursor.getInt(12)
                    val like = cursor.getInt(13) != 0
                    // `createdAt` is read as a raw long with no conversion.
                    val createdAt = cursor.getLong(14)
                    val entity = WelveNorEntryEntity(welveNorEntryId, storyId, userId, userName, profileUrl,
                            sellerGrade, live, description, imageUrl, likeCount, commentCount, like, createdAt)
                    list.add(WelveNorEntryView(entry, entity))
                }
            }
        } finally {
            cursor.close()
        }
    }

    fun loadPriceFilterEntries(map: LongSparseArray<ArrayList<PriceFilterEntryRelation>>) {
        if (map.isEmpty()) {
            return
        }
        if (map.size() > 999) {
            var batch = LongSparseArray<ArrayList<PriceFilterEntryRelation>>(999)
            val size = map.size()
            var index = 0
            var count = 0
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index))
                index++
                count++
                if (count == 999) {
                    loadPriceFilterEntries(batch)
                    batch = LongSparseArray(999)
                    count = 0
                }
            }
            if (count > 0) {
                loadPriceFilterEntries(batch)
            }
            return
        }
        val builder: StringBuilder = StringBuilders.create("SELECT `entryListId`,`entryId`,`priceFilterEntryEntryId`,`priceType`,`text` FROM `PriceFilterEntryView` WHERE `entryListId` IN (")
        val argCount: Int = Placeholders.appendForKeys(map, builder, ")")
        val sql: String = builder.toString()
        val query: androidx.room.x_2 = androidx.room.x_2.a_2.a(argCount, sql)
        var argIndex = 1
        for (keyIndex in 0 until map.size()) {
            argIndex = KeyBinder.bindKey(map, keyIndex, query, argIndex, argIndex, 1)
        }
        val cursor: Cursor = CursorQuery.query(database, query, true)
        try {
            val keyColumn: Int = CursorColumns.indexOf(cursor, "entryListId")
            if (keyColumn == -1) {
                return
            }
            // Products are keyed by the filter's `entryId`, which `loadProductEntries` receives as
            // the map of ids to fill. Each distinct `entryId` gets one shared empty list.
            val productEntries = LongSparseArray<ArrayList<ProductEntryView>>()
            while (cursor.moveToNext()) {
                val entryId = cursor.getLong(1)
                if (productEntries.get(entryId) == null) {
                    productEntries.put(entryId, ArrayList())
                }
            }
            // Rewinding is required so the second loop starts at the first row once the product
            // lists are loaded.
            cursor.moveToPosition(-1)
            loadProductEntries(productEntries)
            while (cursor.moveToNext()) {
                val list: ArrayList<PriceFilterEntryRelation>? = map.get(cursor.getLong(keyColumn))
                if (list != null) {
                    val entryListId = cursor.getLong(0)
                    val entry = Entry(entryListId)
                    entry.entryId = cursor.getLong(1)
                    val priceFilterEntryId = cursor.getLong(2)
                    val priceType = cursor.getInt(3)
                    val text = if (cursor.isNull(4)) null else cursor.getString(4)
                    val entity = PriceFilterEntryEntity(priceFilterEntryId, priceType, text)
                    val view = PriceFilterEntryView(entry, entity)
                    // A missing product list becomes an empty one, so the relation never holds
                    // null products.
                    var filterProducts: ArrayList<ProductEntryView>? = productEntries.get(cursor.getLong(1))
                    if (filterProducts == null) {
                        filterProducts = ArrayList()
                    }
                    list.add(PriceFilterEntryRelation(view, filterProducts))
                }
            }
        } finally {
            cursor.close()
        }
    }
}
