package app.shorts.db

import androidx.room.util.performSuspending
import co.dalleno.shorts.data.source.local.database.ShortsDatabase
import co.dalleno.shorts.data.source.local.model.ShortsReservationEntity

/**
 * Room DAO of ShortsReservationEntity on ShortsDatabase (what Room's processor would generate).
 */
class ShortsReservationDao2(
  private val database: ShortsDatabase,
) : ShortsReservationDao {
  /** An insert that collides on the key updates the stored row instead. */
  override suspend fun insertReservation(reservation: ShortsReservationEntity) = performSuspending(database, false, true) {
    ShortsRows.reservationUpsert.upsert(it, reservation)
  }
}
