/*
 * Binds the shorts entities to SQLite statements and reads them back from result rows, for the
 * shorts DAOs of ShortsDatabase. Each table gets an upsert adapter and a reader that rebuilds the
 * entity from the current row. The adapter is built from the table's INSERT, an UPDATE keyed on
 * its primary key, a row binder and a key binder. The statement helpers prepare, bind, step and
 * close a statement; observe and pages wrap queryList in a Room flow and in a limit/offset paging
 * source. Binders go by 1-based parameter position, so each binder's numbering must follow its
 * SQL's column list.
 */
package app.shorts.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import co.dalleno.shorts.data.model.ShortsResourceStateData
import co.dalleno.shorts.data.source.local.model.HashtagShortsEntity
import co.dalleno.shorts.data.source.local.model.MyShortsEntity
import co.dalleno.shorts.data.source.local.model.ShortsEntity
import co.dalleno.shorts.data.source.local.model.ShortsOwnerEntity
import co.dalleno.shorts.data.source.local.model.ShortsProductEntity
import co.dalleno.shorts.data.source.local.model.ShortsReservationEntity
import co.dalleno.shorts.data.source.local.model.TagShortsEntity
import co.dalleno.shorts.data.source.local.model.YourShortsEntity
import co.dalleno.shorts.data.source.remote.model.ActivatedProductResponse
import json.StringListConverter

/**
 * Row binding and reading for the shorts tables, shared by the hand-written DAOs of ShortsDatabase
 * (what Room's processor would put in each DAO). Columns are read by name, so `SELECT *` and
 * explicit column lists both work.
 */
internal object ShortsRows {
    /**
     * One converter serves every tag list read and written here.
     */
    private val stringList = StringListConverter()

    /** tagList is kept as a JSON array in one TEXT column. */
    fun tagListToText(list: List<String>): String = stringList.fromList(list)!!
    /**
     * When the converter returns null for the stored text, the entity gets an empty list.
     */
    fun textToTagList(text: String): List<String> = stringList.fromJson2(text) ?: emptyList()

    /**
     * Looks up the column position by name on every call. A name missing from the result set
     * throws IllegalArgumentException naming it, so a SELECT that leaves out a column an entity
     * reader needs fails on the first row.
     */
    fun SQLiteStatement.index(name: String): Int = getColumnNames().indexOf(name).also {
        require(it >= 0) { "column '$name' does not exist" }
    }
    /**
     * Assumes the column is not NULL; nullable columns go through strOrNull.
     */
    private fun SQLiteStatement.str(name: String): String = getText(index(name))
    private fun SQLiteStatement.strOrNull(name: String): String? = index(name).let { if (isNull(it)) null else getText(it) }
    private fun SQLiteStatement.long(name: String): Long = getLong(index(name))
    /**
     * SQLite integers come back as Long; this narrows them for Int fields such as cursor, tagSeq
     * and sellerGrade.
     */
    private fun SQLiteStatement.int(name: String): Int = getLong(index(name)).toInt()
    /**
     * Any nonzero value reads as true, matching the 1 and 0 that bindBoolean stores.
     */
    private fun SQLiteStatement.bool(name: String): Boolean = getLong(index(name)) != 0L
    /**
     * Binds NULL for a null value, so nullable text columns round-trip to null through strOrNull.
     */
    private fun SQLiteStatement.textOrNull(i: Int, value: String?) = if (value == null) bindNull(i) else bindText(i, value)

    /** Reads all rows of a prepared query, closing the statement. */
    fun <T> SQLiteConnection.queryList(sql: String, bind: SQLiteStatement.() -> Unit, read: (SQLiteStatement) -> T): List<T> =
        prepare(sql).use { st ->
            st.bind()
            // Rows are read into a list while the statement is still open; use closes it
            // afterwards, also when bind or read throws.
            val result = ArrayList<T>()
            // step returns false once the rows run out, so an empty result gives an empty list.
            while (st.step()) result.add(read(st))
            result
        }

    /** Runs an UPDATE or DELETE with its bound parameters. */
    fun SQLiteConnection.run(sql: String, bind: SQLiteStatement.() -> Unit) {
        prepare(sql).use { st ->
            st.bind()
            // A single step carries out an UPDATE or DELETE, since there are no rows to walk.
            st.step()
        }
    }

    /** The first column of the first row as an Int, or null when there is no row or it is NULL. */
    fun SQLiteConnection.intOrNull(sql: String, bind: SQLiteStatement.() -> Unit): Int? =
        prepare(sql).use { st ->
            st.bind()
            // step is checked first because reading column 0 needs a current row. For an aggregate
            // such as MAX over an empty table, the one row holds NULL, which also gives null.
            if (st.step() && !st.isNull(0)) st.getLong(0).toInt() else null
        }

    /** A flow of the query's rows that Room re-runs whenever one of [tables] changes. */
    fun <T> RoomDatabase.observe(tables: Array<String>, sql: String, bind: SQLiteStatement.() -> Unit, read: (SQLiteStatement) -> T) =
        createFlow(this, false, tables) { it.queryList(sql, bind, read) }

    /** Pages the query by row offset; the source is invalidated when one of [tables] changes. */
    fun <T : Any> RoomDatabase.pages(tables: Array<String>, sql: String, bind: SQLiteStatement.() -> Unit, read: (SQLiteStatement) -> T): LimitOffsetPagingSource<T> {
        // Keeps the database in a local, because inside the anonymous paging source below, this
        // refers to the source.
        val db = this
        // The raw query carries the caller's binder; LimitOffsetPagingSource counts the rows and
        // wraps this SQL with LIMIT and OFFSET for each page.
        return object : LimitOffsetPagingSource<T>(RoomRawQuery(sql) { it.bind() }, db, *tables) {
            // Reads one page on a read-only connection outside a transaction. It binds through the
            // page query's own binding function rather than the caller's binder directly.
            // itemCount is unused, since every returned row is read.
            override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<T> =
                performSuspending(db, true, false) { connection ->
                    connection.queryList(limitOffsetQuery.sql, { limitOffsetQuery.getBindingFunction().invoke(this) }, read)
                }
        }
    }

    /**
     * Builds a Room upsert adapter: the insert is tried first, and the update runs when it hits a
     * unique-key conflict. columns is the count of row parameters, so the WHERE key starts right
     * after them.
     */
    private fun <T> upsert(insertSql: String, updateSql: String, bindRow: (SQLiteStatement, T) -> Unit, bindKey: (SQLiteStatement, Int, T) -> Unit, columns: Int) =
        EntityUpsertAdapter(
            object : EntityInsertAdapter<T>() {
                override fun createQuery() = insertSql
                // The insert binds only the row, so its parameter count equals columns.
                override fun bind(statement: SQLiteStatement, entity: T) = bindRow(statement, entity)
            },
            object : EntityDeleteOrUpdateAdapter<T>() {
                override fun createQuery() = updateSql
                override fun bind(statement: SQLiteStatement, entity: T) {
                    bindRow(statement, entity)
                    // The update's SET list binds the same columns as the insert, then the key.
                    // For ShortsEntity, 24 columns put shortsId at 25; for MyShortsEntity, 15
                    // columns put shortsId at 16 and stackId at 17.
                    bindKey(statement, columns + 1, entity)
                }
            },
        )

    /**
     * Writes the five embedded product columns at from through from+4, which is 9 to 13 for the
     * tag and hashtag tables. A null product binds five NULLs, which readProduct turns back into
     * null.
     */
    private fun bindProduct(st: SQLiteStatement, from: Int, product: ActivatedProductResponse?) {
        st.textOrNull(from, product?.productId)
        st.textOrNull(from + 1, product?.name)
        st.textOrNull(from + 2, product?.imageUrl)
        st.textOrNull(from + 3, product?.price)
        st.textOrNull(from + 4, product?.discountRate)
    }

    /** The embedded activated product is absent when all of its columns are NULL. */
    private fun readProduct(st: SQLiteStatement): ActivatedProductResponse? {
        // The embedded columns carry the activatedProduct_ prefix, as in the tag and hashtag
        // tables' column lists.
        val columns = listOf("productId", "name", "imageUrl", "price", "discountRate").map { st.strOrNull("activatedProduct_$it") }
        if (columns.all { it == null }) return null
        // When at least one column is set, the others that are NULL become empty strings, so a
        // partly stored product still reads as a product.
        return ActivatedProductResponse(
            productId = columns[0] ?: "",
            name = columns[1] ?: "",
            imageUrl = columns[2] ?: "",
            price = columns[3] ?: "",
            discountRate = columns[4] ?: "",
        )
    }

    /**
     * ShortsEntity is keyed by shortsId alone.
     */
    val shortsUpsert = upsert<ShortsEntity>(
        "INSERT INTO `ShortsEntity` (`shortsId`,`ownerId`,`title`,`description`,`coverUrl`,`playbackUrl`,`viewCount`,`likeCount`,`commentCount`,`productCount`,`couponCount`,`duration`,`width`,`height`,`punished`,`published`,`deleted`,`followCoupon`,`userLiked`,`createdAt`,`modifiedAt`,`publishedAt`,`punishedReason`,`tagList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        "UPDATE `ShortsEntity` SET `shortsId` = ?,`ownerId` = ?,`title` = ?,`description` = ?,`coverUrl` = ?,`playbackUrl` = ?,`viewCount` = ?,`likeCount` = ?,`commentCount` = ?,`productCount` = ?,`couponCount` = ?,`duration` = ?,`width` = ?,`height` = ?,`punished` = ?,`published` = ?,`deleted` = ?,`followCoupon` = ?,`userLiked` = ?,`createdAt` = ?,`modifiedAt` = ?,`publishedAt` = ?,`punishedReason` = ?,`tagList` = ? WHERE `shortsId` = ?",
        { st, e ->
            st.bindText(1, e.shortsId); st.bindText(2, e.ownerId); st.bindText(3, e.title); st.bindText(4, e.description)
            // Parameters 1 to 24 follow the column list in order, so moving a column in either SQL
            // means renumbering here.
            st.bindText(5, e.coverUrl); st.bindText(6, e.playbackUrl); st.bindLong(7, e.viewCount); st.bindLong(8, e.likeCount)
            st.bindLong(9, e.commentCount); st.bindLong(10, e.productCount); st.bindLong(11, e.couponCount); st.bindLong(12, e.duration)
            st.bindLong(13, e.width); st.bindLong(14, e.height); st.bindBoolean(15, e.punished); st.bindBoolean(16, e.published)
            st.bindBoolean(17, e.deleted); st.bindBoolean(18, e.followCoupon); st.bindBoolean(19, e.userLiked); st.bindLong(20, e.createdAt)
            st.bindLong(21, e.modifiedAt); st.bindLong(22, e.publishedAt); st.bindText(23, e.punishedReason); st.bindText(24, tagListToText(e.tagList))
        },
        { st, i, e -> st.bindText(i, e.shortsId) }, 24,
    )

    /**
     * Arguments go by position in the constructor's order, not the column order. Two fields of one
     * type swapped here would still compile and exchange their values.
     */
    fun readShorts(st: SQLiteStatement) = with(st) {
        ShortsEntity(
            str("shortsId"), str("ownerId"), str("title"), str("description"), str("coverUrl"), str("playbackUrl"),
            long("viewCount"), long("likeCount"), long("commentCount"), long("productCount"), long("couponCount"),
            long("duration"), long("width"), long("height"), bool("punished"), bool("published"), bool("deleted"),
            bool("followCoupon"), bool("userLiked"), long("createdAt"), long("modifiedAt"), long("publishedAt"),
            str("punishedReason"), textToTagList(str("tagList")),
        )
    }

    /**
     * Owners are keyed by userId, the value a shorts' ownerId holds; observeShort looks the owner
     * up by it.
     */
    val ownerUpsert = upsert<ShortsOwnerEntity>(
        "INSERT INTO `ShortsOwnerEntity` (`userId`,`userTag`,`userName`,`profileUrl`,`monthlySeller`,`live`,`followerCount`,`categoryName`,`sellerGrade`,`bio`,`newbie`) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
        "UPDATE `ShortsOwnerEntity` SET `userId` = ?,`userTag` = ?,`userName` = ?,`profileUrl` = ?,`monthlySeller` = ?,`live` = ?,`followerCount` = ?,`categoryName` = ?,`sellerGrade` = ?,`bio` = ?,`newbie` = ? WHERE `userId` = ?",
        { st, e ->
            st.bindText(1, e.userId); st.bindText(2, e.userTag); st.bindText(3, e.userName); st.bindText(4, e.profileUrl)
            st.bindBoolean(5, e.monthlySeller); st.bindBoolean(6, e.live); st.bindLong(7, e.followerCount); st.bindText(8, e.categoryName)
            // sellerGrade is an Int widened to Long for binding and narrowed back by int on read.
            st.bindLong(9, e.sellerGrade.toLong()); st.bindText(10, e.bio); st.bindBoolean(11, e.newbie)
        },
        { st, i, e -> st.bindText(i, e.userId) }, 11,
    )

    fun readOwner(st: SQLiteStatement) = with(st) {
        ShortsOwnerEntity(
            str("userId"), str("userTag"), str("userName"), str("profileUrl"), bool("monthlySeller"), bool("live"),
            long("followerCount"), str("categoryName"), int("sellerGrade"), str("bio"), bool("newbie"),
        )
    }

    /**
     * The entity's shortsId is stored in productShortsId, the column the product is keyed and
     * looked up by, so each shorts has at most one product row.
     */
    val productUpsert = upsert<ShortsProductEntity>(
        "INSERT INTO `ShortsProductEntity` (`productShortsId`,`productId`,`name`,`imageUrl`,`price`,`discountRate`) VALUES (?,?,?,?,?,?)",
        "UPDATE `ShortsProductEntity` SET `productShortsId` = ?,`productId` = ?,`name` = ?,`imageUrl` = ?,`price` = ?,`discountRate` = ? WHERE `productShortsId` = ?",
        { st, e ->
            st.bindText(1, e.shortsId); st.bindText(2, e.productId); st.bindText(3, e.name)
            st.bindText(4, e.imageUrl); st.bindText(5, e.price); st.bindText(6, e.discountRate)
        },
        { st, i, e -> st.bindText(i, e.shortsId) }, 6,
    )

    /**
     * Only the key's column name differs from the entity field: productShortsId fills shortsId.
     */
    fun readProductRow(st: SQLiteStatement) = with(st) {
        ShortsProductEntity(str("productShortsId"), str("productId"), str("name"), str("imageUrl"), str("price"), str("discountRate"))
    }

    /**
     * Keyed by reservationShortsId, which holds the entity's shortsId; contentId and contentType
     * may be NULL.
     */
    val reservationUpsert = upsert<ShortsReservationEntity>(
        "INSERT INTO `ShortsReservationEntity` (`reservationShortsId`,`reservationId`,`hasContent`,`contentId`,`contentType`,`scheduledAt`,`formattedScheduledTime`,`formattedScheduledDay`) VALUES (?,?,?,?,?,?,?,?)",
        "UPDATE `ShortsReservationEntity` SET `reservationShortsId` = ?,`reservationId` = ?,`hasContent` = ?,`contentId` = ?,`contentType` = ?,`scheduledAt` = ?,`formattedScheduledTime` = ?,`formattedScheduledDay` = ? WHERE `reservationShortsId` = ?",
        { st, e ->
            st.bindText(1, e.shortsId); st.bindText(2, e.reservationId); st.bindBoolean(3, e.hasContent)
            st.textOrNull(4, e.contentId); st.textOrNull(5, e.contentType); st.bindLong(6, e.scheduledAt)
            st.bindText(7, e.formattedScheduledTime); st.bindText(8, e.formattedScheduledDay)
        },
        { st, i, e -> st.bindText(i, e.shortsId) }, 8,
    )

    /**
     * contentId and contentType are read with strOrNull, matching the NULLs that textOrNull may
     * have bound.
     */
    fun readReservation(st: SQLiteStatement) = with(st) {
        ShortsReservationEntity(
            str("reservationShortsId"), str("reservationId"), bool("hasContent"), strOrNull("contentId"), strOrNull("contentType"),
            long("scheduledAt"), str("formattedScheduledTime"), str("formattedScheduledDay"),
        )
    }

    /**
     * MyShortsEntity rows are keyed by the pair shortsId and stackId, so one shorts can sit in
     * several stacks. Both key parts are bound after the 15 row parameters.
     */
    val myShortsUpsert = upsert<MyShortsEntity>(
        "INSERT INTO `MyShortsEntity` (`shortsId`,`cursor`,`userId`,`userName`,`profileUrl`,`title`,`coverUrl`,`playbackUrl`,`viewCount`,`createdAt`,`published`,`punished`,`resourceState`,`pinned`,`stackId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        "UPDATE `MyShortsEntity` SET `shortsId` = ?,`cursor` = ?,`userId` = ?,`userName` = ?,`profileUrl` = ?,`title` = ?,`coverUrl` = ?,`playbackUrl` = ?,`viewCount` = ?,`createdAt` = ?,`published` = ?,`punished` = ?,`resourceState` = ?,`pinned` = ?,`stackId` = ? WHERE `shortsId` = ? AND `stackId` = ?",
        { st, e ->
            st.bindText(1, e.shortsId); st.bindLong(2, e.cursor.toLong()); st.bindText(3, e.userId); st.bindText(4, e.userName)
            st.bindText(5, e.profileUrl); st.bindText(6, e.title); st.bindText(7, e.coverUrl); st.textOrNull(8, e.playbackUrl)
            st.bindLong(9, e.viewCount); st.bindLong(10, e.createdAt); st.bindBoolean(11, e.published); st.bindBoolean(12, e.punished)
            // resourceState is stored as its code and turned back by
            // ShortsResourceStateData.fromCode on read.
            st.bindLong(13, e.resourceState.code.toLong()); st.bindBoolean(14, e.pinned); st.bindLong(15, e.stackId)
        },
        { st, i, e -> st.bindText(i, e.shortsId); st.bindLong(i + 1, e.stackId) }, 15,
    )

    /**
     * cursor is stored as a Long and narrowed back to Int here.
     */
    fun readMyShorts(st: SQLiteStatement) = with(st) {
        MyShortsEntity(
            str("shortsId"), int("cursor"), str("userId"), str("userName"), str("profileUrl"), str("title"), str("coverUrl"),
            strOrNull("playbackUrl"), long("viewCount"), long("createdAt"), bool("published"), bool("punished"),
            ShortsResourceStateData.fromCode(int("resourceState")), bool("pinned"), long("stackId"),
        )
    }

    /**
     * Keyed by shortsId alone, unlike MyShortsEntity; userId is the last column, after createdAt.
     */
    val yourShortsUpsert = upsert<YourShortsEntity>(
        "INSERT INTO `YourShortsEntity` (`shortsId`,`cursor`,`userName`,`profileUrl`,`title`,`coverUrl`,`playbackUrl`,`viewCount`,`createdAt`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?)",
        "UPDATE `YourShortsEntity` SET `shortsId` = ?,`cursor` = ?,`userName` = ?,`profileUrl` = ?,`title` = ?,`coverUrl` = ?,`playbackUrl` = ?,`viewCount` = ?,`createdAt` = ?,`userId` = ? WHERE `shortsId` = ?",
        { st, e ->
            st.bindText(1, e.shortsId); st.bindLong(2, e.cursor.toLong()); st.bindText(3, e.userName); st.bindText(4, e.profileUrl)
            // playbackUrl is the one nullable column here.
            st.bindText(5, e.title); st.bindText(6, e.coverUrl); st.textOrNull(7, e.playbackUrl); st.bindLong(8, e.viewCount)
            st.bindLong(9, e.createdAt); st.bindText(10, e.userId)
        },
        { st, i, e -> st.bindText(i, e.shortsId) }, 10,
    )

    fun readYourShorts(st: SQLiteStatement) = with(st) {
        YourShortsEntity(
            str("shortsId"), int("cursor"), str("userName"), str("profileUrl"), str("title"), str("coverUrl"),
            strOrNull("playbackUrl"), long("viewCount"), long("createdAt"), str("userId"),
        )
    }

    /**
     * Keyed by shortsId and tagSeq, so a shorts appears once per tag sequence. The key is bound at
     * 14 and 15, after the 13 row parameters.
     */
    val tagShortsUpsert = upsert<TagShortsEntity>(
        "INSERT INTO `TagShortsEntity` (`shortsId`,`title`,`coverUrl`,`playbackUrl`,`profileUrl`,`userName`,`cursor`,`tagSeq`,`activatedProduct_productId`,`activatedProduct_name`,`activatedProduct_imageUrl`,`activatedProduct_price`,`activatedProduct_discountRate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)",
        "UPDATE `TagShortsEntity` SET `shortsId` = ?,`title` = ?,`coverUrl` = ?,`playbackUrl` = ?,`profileUrl` = ?,`userName` = ?,`cursor` = ?,`tagSeq` = ?,`activatedProduct_productId` = ?,`activatedProduct_name` = ?,`activatedProduct_imageUrl` = ?,`activatedProduct_price` = ?,`activatedProduct_discountRate` = ? WHERE `shortsId` = ? AND `tagSeq` = ?",
        { st, e ->
            st.bindText(1, e.shortsId); st.bindText(2, e.title); st.bindText(3, e.coverUrl); st.bindText(4, e.playbackUrl)
            st.bindText(5, e.profileUrl); st.bindText(6, e.userName); st.bindLong(7, e.cursor.toLong()); st.bindLong(8, e.tagSeq.toLong())
            // Parameters 9 to 13 hold the activated product, or NULLs when there is none.
            bindProduct(st, 9, e.activatedProduct)
        },
        { st, i, e -> st.bindText(i, e.shortsId); st.bindLong(i + 1, e.tagSeq.toLong()) }, 13,
    )

    /**
     * The product comes fifth in the constructor but is read from its prefixed columns by name, so
     * the column order does not matter.
     */
    fun readTagShorts(st: SQLiteStatement) = with(st) {
        TagShortsEntity(
            str("shortsId"), str("title"), str("coverUrl"), str("playbackUrl"), readProduct(st), str("profileUrl"),
            str("userName"), int("cursor"), int("tagSeq"),
        )
    }

    /**
     * Keyed by shortsId and the hashtag text, bound at 14 and 15.
     */
    val hashtagShortsUpsert = upsert<HashtagShortsEntity>(
        "INSERT INTO `HashtagShortsEntity` (`shortsId`,`title`,`coverUrl`,`playbackUrl`,`profileUrl`,`userName`,`cursor`,`hashtag`,`activatedProduct_productId`,`activatedProduct_name`,`activatedProduct_imageUrl`,`activatedProduct_price`,`activatedProduct_discountRate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)",
        "UPDATE `HashtagShortsEntity` SET `shortsId` = ?,`title` = ?,`coverUrl` = ?,`playbackUrl` = ?,`profileUrl` = ?,`userName` = ?,`cursor` = ?,`hashtag` = ?,`activatedProduct_productId` = ?,`activatedProduct_name` = ?,`activatedProduct_imageUrl` = ?,`activatedProduct_price` = ?,`activatedProduct_discountRate` = ? WHERE `shortsId` = ? AND `hashtag` = ?",
        { st, e ->
            st.bindText(1, e.shortsId); st.bindText(2, e.title); st.bindText(3, e.coverUrl); st.bindText(4, e.playbackUrl)
            st.bindText(5, e.profileUrl); st.bindText(6, e.userName); st.bindLong(7, e.cursor.toLong()); st.bindText(8, e.hashtag)
            bindProduct(st, 9, e.activatedProduct)
        },
        { st, i, e -> st.bindText(i, e.shortsId); st.bindText(i + 1, e.hashtag) }, 13,
    )

    /**
     * Same layout as readTagShorts, with hashtag in place of tagSeq.
     */
    fun readHashtagShorts(st: SQLiteStatement) = with(st) {
        HashtagShortsEntity(
            str("shortsId"), str("title"), str("coverUrl"), str("playbackUrl"), readProduct(st), str("profileUrl"),
            str("userName"), int("cursor"), str("hashtag"),
        )
    }
}
