/*
 * Keeps a per-user shorts list keyed by userId. An upsert helper writes rows, a delete clears one
 * user's rows, and the same userId filter feeds both an observed query and a paging source. Writes
 * run inside a transaction, while the latest-page lookup runs read-only without one.
 */
package app.shorts.db

import androidx.room.util.performSuspending
import app.shorts.db.ShortsRows.intOrNull
import app.shorts.db.ShortsRows.observe
import app.shorts.db.ShortsRows.pages
import app.shorts.db.ShortsRows.run
import co.dalleno.shorts.data.source.local.database.ShortsDatabase
import co.dalleno.shorts.data.source.local.model.YourShortsEntity

/**
 * Room DAO of YourShortsEntity, another user's shorts, on ShortsDatabase (what Room's processor
 * would generate).
 */
class YourShortsDaoImpl(
    private val database: ShortsDatabase,
) : ShortsDao3 {
    /**
     * Table name handed to the observe and pages calls below.
     */
    private val tables = arrayOf("YourShortsEntity")

    /**
     * Filters by userId with the same predicate as queryYourShorts below.
     */
    override fun observeHashtagShorts(userId: String) =
        database.observe(tables, "SELECT * FROM YourShortsEntity WHERE userId =?", { bindText(1, userId) }, ShortsRows::readYourShorts)

    override suspend fun insertHashtagShorts(entities: List<YourShortsEntity>) = performSuspending(database, false, true) {
        ShortsRows.yourShortsUpsert.upsert(it, entities)
    }

    override fun queryYourShorts(userId: String) =
        database.pages(tables, "SELECT * FROM YourShortsEntity WHERE userId = ?", { bindText(1, userId) }, ShortsRows::readYourShorts)

    override suspend fun deleteYourShorts(userId: String) = performSuspending(database, false, true) {
        it.run("DELETE FROM YourShortsEntity WHERE userId = ?") { bindText(1, userId) }
    }

    /**
     * Ordering by cursor descending with LIMIT 1 returns the user's highest cursor, e.g. stored
     * cursors 2, 4 and 9 give 9.
     */
    override suspend fun getLatestPage(userId: String): Int? = performSuspending(database, true, false) {
        it.intOrNull("SELECT cursor FROM YourShortsEntity WHERE userId =? ORDER BY cursor DESC LIMIT 1") { bindText(1, userId) }
    }
}
