package app.shorts.db

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import app.data.local.BannerShortsReservationUpdater
import app.data.dao.EntityInsertAdapter3
import co.dalleno.shorts.data.source.local.database.ShortsDatabase
import co.dalleno.shorts.data.source.local.model.ShortsReservationEntity
import java.util.concurrent.Callable

class ShortsReservationDao2(
  database: ShortsDatabase,
) : ShortsReservationDao {
  val theDatabase: RoomDatabase = database

  val theDatabase2: EntityUpsertionAdapter<ShortsReservationEntity>

  init {
    // EntityInsertAdapter3 does the insert, and BannerShortsReservationUpdater handles rows that
    // already exist; both take the same database.
    theDatabase2 = EntityUpsertionAdapter<ShortsReservationEntity>(EntityInsertAdapter3(database, 4),
        BannerShortsReservationUpdater(database, 1))
  }

  override suspend fun insertReservation(reservation: ShortsReservationEntity) {
    CoroutinesRoom.c(theDatabase,
        Callable<Unit> {
          // The transaction wraps the single upsert, and the finally block ends it even when the
          // upsert throws.
          theDatabase.beginTransaction()
          try {
            theDatabase2.upsert(reservation)
            theDatabase.setTransactionSuccessful()
          } finally {
            theDatabase.endTransaction()
          }
        })
  }
}
