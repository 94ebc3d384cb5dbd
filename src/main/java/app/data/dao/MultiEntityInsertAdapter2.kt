/*
 * Binds three kinds of entity for one shared Room insertion adapter, with the constructor's kind
 * choosing the branch in both createQuery and bind. The two methods must pick the same branch,
 * because bind casts the value to the entity type for that kind: passing another type throws
 * ClassCastException. Nullable strings become SQL NULL, flags become 1 or 0, and enum-like fields
 * are stored by their code. List and object fields are turned into JSON or serialized text before
 * binding.
 */
package app.data.dao

import androidx.room.EntityInsertionAdapter

import app.cache.convert.AttributeConverters
import app.json.GripGson
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.GalnoToEntity
import show.grip.data.database.entities.RankingTabEntryEntity
import show.grip.data.database.entities.TopicEntryEntity
import androidx.sqlite.db.SupportSQLiteStatement

class MultiEntityInsertAdapter2(
    private val owner: Any,
    database: InMemoryDatabase,
    private val kind: Int,
) : EntityInsertionAdapter<Any>(database) {

    /**
     * kind picks the table: 0 is GalnoToEntity, 1 is RankingTabEntryEntity, and any other value
     * is TopicEntryEntity. All three use INSERT OR REPLACE, so a row with an existing key is
     * overwritten.
     */
    override fun createQuery(): String = when (kind) {
        // This statement has 33 columns and 33 placeholders, and bindLive fills indexes 1 through
        // 33 in the same order. Adding a column means changing the column list, the placeholder
        // count and the bind indexes together.
        0 -> "INSERT OR REPLACE INTO `GalnoToEntity`" +
            " (`liveId`,`liveType`,`streamUrl`,`streamName`,`security`,`productCount`,`notice`," +
            "`noticeInformationList`,`publishedAt`,`title`,`ownerId`,`coverUrl`," +
            "`accUserCount`,`likeCount`,`wifiBitrate`,`cellularBitrate`," +
            "`tagList`,`categorySeqList`,`tipIconUrlList`,`tipIconList`,`sellerTipIconUrlList`," +
            "`hasTimeDeal`,`hasGroupPurchase`,`hasLimitQuantity`," +
            "`region`,`studioLocation`,`pingHost`,`pingCount`,`pingLatencyLimitMs`," +
            "`testRtmpUrl`,`canCreateBelteFen`,`firstLiveCheerUpApngUrl`," +
            "`saleableProductIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // These seven columns are filled by bindTab at indexes 1 to 7, and the eight
        // TopicEntryEntity columns below are filled by bindEntry at 1 to 8.
        1 -> "INSERT OR REPLACE INTO `RankingTabEntryEntity`" +
            " (`rankingTabEntryEntryId`,`tagSeq`,`tagName`,`tagDesc`,`contentType`,`isSelected`,`scheme`)" +
            " VALUES (?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `TopicEntryEntity`" +
            " (`topicEntryEntryId`,`tabSeq`,`itemType`,`tabName`,`tabDesc`,`backgroundType`,`imageUrl`,`videoUrl`)" +
            " VALUES (?,?,?,?,?,?,?,?)"
    }

    /**
     * EntityInsertionAdapter calls this for each value it inserts, on the statement prepared from
     * createQuery. The kind test here matches createQuery's, so the table and the bound fields
     * always agree.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        when (kind) {
            0 -> bindLive(statement, value as GalnoToEntity)
            1 -> bindTab(statement, value as RankingTabEntryEntity)
            else -> bindEntry(statement, value as TopicEntryEntity)
        }
    }

    /**
     * Index n matches the nth column of the kind-0 query. Each nullable string uses let with an
     * elvis fallback, so a null field binds NULL. Numeric fields widen with toLong, and liveType
     * is stored as its code, so a code of 2 is bound as 2L.
     */
    private fun bindLive(statement: SupportSQLiteStatement, entity: GalnoToEntity) {
        entity.liveId?.let { statement.bindString(1, it) } ?: statement.bindNull(1)
        statement.bindLong(2, entity.liveType.code.toLong())
        entity.streamUrl?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
        entity.streamName?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
        entity.security?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
        statement.bindLong(6, entity.productCount.toLong())
        entity.notice?.let { statement.bindString(7, it) } ?: statement.bindNull(7)
        // noticeInformationList goes through serializeList, while the tag, tip URL and product id
        // lists use serializeItems. In each case a null result leaves the column NULL.
        AttributeConverters.serializeList(entity.noticeInformationList)?.let { statement.bindString(8, it) } ?: statement.bindNull(8)
        statement.bindLong(9, entity.publishedAt.toLong())
        entity.title?.let { statement.bindString(10, it) } ?: statement.bindNull(10)
        entity.ownerId?.let { statement.bindString(11, it) } ?: statement.bindNull(11)
        entity.coverUrl?.let { statement.bindString(12, it) } ?: statement.bindNull(12)
        statement.bindLong(13, entity.accUserCount.toLong())
        statement.bindLong(14, entity.likeCount.toLong())
        statement.bindLong(15, entity.wifiBitrate.toLong())
        statement.bindLong(16, entity.cellularBitrate.toLong())
        AttributeConverters.serializeItems(entity.tagList)?.let { statement.bindString(17, it) } ?: statement.bindNull(17)
        // categorySeqList and tipIconList are serialized with Gson directly. A null list and a
        // null toJson result both bind NULL, which is why this line has two fallbacks.
        entity.categorySeqList?.let { list -> GripGson.gson.toJson(list)?.let { statement.bindString(18, it) } ?: statement.bindNull(18) } ?: statement.bindNull(18)
        AttributeConverters.serializeItems(entity.tipIconUrlList)?.let { statement.bindString(19, it) } ?: statement.bindNull(19)
        entity.tipIconList?.let { list -> GripGson.gson.toJson(list)?.let { statement.bindString(20, it) } ?: statement.bindNull(20) } ?: statement.bindNull(20)
        AttributeConverters.serializeItems(entity.sellerTipIconUrlList)?.let { statement.bindString(21, it) } ?: statement.bindNull(21)
        // The three flags, and canCreateBelteFen further down, are stored as 1L for true and 0L
        // for false.
        statement.bindLong(22, if (entity.hasTimeDeal) 1L else 0L)
        statement.bindLong(23, if (entity.hasGroupPurchase) 1L else 0L)
        statement.bindLong(24, if (entity.hasLimitQuantity) 1L else 0L)
        entity.region?.let { statement.bindString(25, it) } ?: statement.bindNull(25)
        // studioLocation is converted to text by locationToJson, and a null result binds NULL at
        // 26.
        AttributeConverters.locationToJson(entity.studioLocation)?.let { statement.bindString(26, it) } ?: statement.bindNull(26)
        entity.pingHost?.let { statement.bindString(27, it) } ?: statement.bindNull(27)
        statement.bindLong(28, entity.pingCount.toLong())
        statement.bindLong(29, entity.pingLatencyLimitMs.toLong())
        entity.testRtmpUrl?.let { statement.bindString(30, it) } ?: statement.bindNull(30)
        statement.bindLong(31, if (entity.canCreateBelteFen) 1L else 0L)
        entity.firstLiveCheerUpApngUrl?.let { statement.bindString(32, it) } ?: statement.bindNull(32)
        AttributeConverters.serializeItems(entity.saleableProductIds)?.let { statement.bindString(33, it) } ?: statement.bindNull(33)
    }

    private fun bindTab(statement: SupportSQLiteStatement, entity: RankingTabEntryEntity) {
        // entryId, tagSeq, the contentType code and isSelected are always bound as numbers. Only
        // the three string columns can be NULL.
        statement.bindLong(1, entity.entryId)
        statement.bindLong(2, entity.tagSeq.toLong())
        entity.tagName?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
        entity.tagDesc?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
        statement.bindLong(5, entity.contentType.code.toLong())
        statement.bindLong(6, if (entity.isSelected) 1L else 0L)
        entity.scheme?.let { statement.bindString(7, it) } ?: statement.bindNull(7)
    }

    private fun bindEntry(statement: SupportSQLiteStatement, entity: TopicEntryEntity) {
        // Both itemType and backgroundType are stored by code. The four string columns are the
        // only ones here that can be NULL.
        statement.bindLong(1, entity.entryId)
        statement.bindLong(2, entity.tabSeq.toLong())
        statement.bindLong(3, entity.itemType.code.toLong())
        entity.tabName?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
        entity.tabDesc?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
        statement.bindLong(6, entity.backgroundType.code.toLong())
        entity.imageUrl?.let { statement.bindString(7, it) } ?: statement.bindNull(7)
        entity.videoUrl?.let { statement.bindString(8, it) } ?: statement.bindNull(8)
    }
}
