/*
 * Stores, pages, observes and clears hashtag-scoped shorts rows in one table, with every query
 * filtered by the hashtag string. Inserts and deletes run through performSuspending as writes
 * inside a transaction. The largest-cursor lookup runs read-only outside a transaction. Insertion
 * delegates to a shared upsert helper in ShortsRows.
 */
package app.shorts.db

import androidx.room.util.performSuspending
import app.shorts.db.ShortsRows.intOrNull
import app.shorts.db.ShortsRows.observe
import app.shorts.db.ShortsRows.pages
import app.shorts.db.ShortsRows.run
import co.dalleno.shorts.data.source.local.database.ShortsDatabase
import co.dalleno.shorts.data.source.local.model.HashtagShortsEntity

/**
 * Room DAO of HashtagShortsEntity on ShortsDatabase (what Room's processor would generate).
 */
class HashtagShortsDao(
    private val database: ShortsDatabase,
) : ShortsDao2 {
    /**
     * Table name passed to every observe and pages call, tying those results to this one table.
     */
    private val tables = arrayOf("HashtagShortsEntity")

    override suspend fun insertShorts(list: List<HashtagShortsEntity>) = performSuspending(database, false, true) {
        ShortsRows.hashtagShortsUpsert.upsert(it, list)
    }

    override fun getShortsPagingSourceByHashtag(hashtag: String) =
        database.pages(tables, "SELECT * FROM HashtagShortsEntity WHERE hashtag = ?", { bindText(1, hashtag) }, ShortsRows::readHashtagShorts)

    override fun observeShorts(hashtag: String) =
        database.observe(tables, "SELECT * FROM HashtagShortsEntity WHERE hashtag = ?", { bindText(1, hashtag) }, ShortsRows::readHashtagShorts)

    /**
     * Descending order with LIMIT 1 returns the highest cursor for the hashtag, e.g. stored
     * cursors 1, 2 and 5 give 5.
     */
    override suspend fun getMaxPageIndex(hashtag: String): Int? = performSuspending(database, true, false) {
        it.intOrNull("\n        SELECT cursor \n        FROM HashtagShortsEntity \n        WHERE hashtag = ? \n        ORDER BY cursor \n        DESC LIMIT 1 \n    ") { bindText(1, hashtag) }
    }

    override suspend fun deleteShorts(hashtag: String) = performSuspending(database, false, true) {
        it.run("DELETE FROM HashtagShortsEntity WHERE hashtag = ?") { bindText(1, hashtag) }
    }
}
