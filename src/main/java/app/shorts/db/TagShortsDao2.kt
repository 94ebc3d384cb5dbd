/*
 * Keeps the shorts list for one tag number. It writes rows through an upsert helper, deletes them,
 * and exposes them both as an observed query and as pages, all filtered by tagSeq. The Int key is
 * bound as a long in every statement. Writes run inside a transaction, while the cursor lookup
 * runs read-only without one.
 */
package app.shorts.db

import androidx.room.util.performSuspending
import app.shorts.db.ShortsRows.intOrNull
import app.shorts.db.ShortsRows.observe
import app.shorts.db.ShortsRows.pages
import app.shorts.db.ShortsRows.run
import co.dalleno.shorts.data.source.local.database.ShortsDatabase
import co.dalleno.shorts.data.source.local.model.TagShortsEntity

/**
 * Room DAO of TagShortsEntity on ShortsDatabase (what Room's processor would generate).
 */
class TagShortsDao2(
    private val database: ShortsDatabase,
) : TagShortsDao {
    /**
     * Table name handed to the observe and pages calls below.
     */
    private val tables = arrayOf("TagShortsEntity")

    /**
     * Removes every row of that tag in one write transaction.
     */
    override suspend fun deleteTagShorts(tagSeq: Int) = performSuspending(database, false, true) {
        it.run("DELETE FROM TagShortsEntity WHERE tagSeq = ?") { bindLong(1, tagSeq.toLong()) }
    }

    override suspend fun insertTagShortsList(list: List<TagShortsEntity>) = performSuspending(database, false, true) {
        ShortsRows.tagShortsUpsert.upsert(it, list)
    }

    override fun observeTagShorts(tagSeq: Int) =
        database.observe(tables, "SELECT * FROM TagShortsEntity WHERE tagSeq = ?", { bindLong(1, tagSeq.toLong()) }, ShortsRows::readTagShorts)

    override fun pagingTagShorts(tagSeq: Int) =
        database.pages(tables, "SELECT * FROM TagShortsEntity WHERE tagSeq = ?", { bindLong(1, tagSeq.toLong()) }, ShortsRows::readTagShorts)

    /**
     * Sorting by cursor descending and keeping one row yields the maximum, e.g. cursors 0, 3 and 7
     * give 7.
     */
    override suspend fun getMaxPageIndex(tagSeq: Int): Int? = performSuspending(database, true, false) {
        it.intOrNull("\n        SELECT cursor \n        FROM TagShortsEntity \n        WHERE tagSeq = ? \n        ORDER BY cursor \n        DESC LIMIT 1 \n    ") { bindLong(1, tagSeq.toLong()) }
    }
}
