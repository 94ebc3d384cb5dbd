/*
 * Implements ShortsDao on ShortsDatabase with the ShortsRows helpers. Each write runs as one
 * transaction on a writer connection through performSuspending. observeShort assembles the
 * relation from four queries inside a Room flow that re-runs whenever any of the four tables
 * changes.
 */
package app.shorts.db

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.shorts.db.ShortsRows.queryList
import app.shorts.db.ShortsRows.run
import co.dalleno.shorts.data.source.local.database.ShortsDatabase
import co.dalleno.shorts.data.source.local.model.ShortsEntity
import co.dalleno.shorts.data.source.local.model.ShortsRelation
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of ShortsEntity on ShortsDatabase (what Room's processor would generate). The relation
 * joins the shorts' owner by ownerId and its product and reservation by shortsId.
 */
class ShortsDaoImpl(
    private val database: ShortsDatabase,
) : ShortsDao {
    /**
     * Writes only the ShortsEntity row, inserting it or updating it by shortsId. The owner row
     * that observeShort needs is not written here.
     */
    override suspend fun insertShort(shorts: ShortsEntity) = performSuspending(database, false, true) {
        ShortsRows.shortsUpsert.upsert(it, shorts)
    }

    /**
     * The block runs in a transaction, so the four reads see one state of the tables. A shorts
     * whose owner row is missing yields null, as a deleted one does. Product and reservation are
     * optional and become null when absent.
     */
    override fun observeShort(shortsId: String): Flow<ShortsRelation?> =
        createFlow(database, true, arrayOf("ShortsEntity", "ShortsOwnerEntity", "ShortsProductEntity", "ShortsReservationEntity")) { connection ->
            val shorts = connection.queryList("SELECT * FROM ShortsEntity WHERE shortsId = ? AND deleted = 0", { bindText(1, shortsId) }, ShortsRows::readShorts)
                .firstOrNull() ?: return@createFlow null
            val owner = connection.queryList("SELECT * FROM ShortsOwnerEntity WHERE userId = ?", { bindText(1, shorts.ownerId) }, ShortsRows::readOwner)
                .firstOrNull() ?: return@createFlow null
            ShortsRelation(
                shortsEntity = shorts,
                ownerEntity = owner,
                productEntity = connection.queryList("SELECT * FROM ShortsProductEntity WHERE productShortsId = ?", { bindText(1, shortsId) }, ShortsRows::readProductRow).firstOrNull(),
                reservationEntity = connection.queryList("SELECT * FROM ShortsReservationEntity WHERE reservationShortsId = ?", { bindText(1, shortsId) }, ShortsRows::readReservation).firstOrNull(),
            )
        }

    override suspend fun updatePublished(published: Boolean, shortsId: String) = performSuspending(database, false, true) {
        it.run("UPDATE ShortsEntity SET published = ? WHERE shortsId =?") { bindBoolean(1, published); bindText(2, shortsId) }
    }

    override suspend fun markLiked(shortsId: String) = performSuspending(database, false, true) {
        // The count and the flag change in one statement, so observers never see one without the
        // other.
        it.run("UPDATE ShortsEntity SET likeCount = likeCount + 1, userLiked = 1 WHERE shortsId = ?") { bindText(1, shortsId) }
    }

    override suspend fun markUnliked(shortsId: String) = performSuspending(database, false, true) {
        it.run("UPDATE ShortsEntity SET likeCount = likeCount - 1, userLiked = 0 WHERE shortsId = ?") { bindText(1, shortsId) }
    }

    override suspend fun delete(shortsId: String) = performSuspending(database, false, true) {
        // Only the ShortsEntity row is removed. Rows keyed by the same shortsId in the product and
        // reservation tables stay, and observeShort emits null from then on.
        it.run("DELETE FROM ShortsEntity WHERE shortsId =?") { bindText(1, shortsId) }
    }
}
