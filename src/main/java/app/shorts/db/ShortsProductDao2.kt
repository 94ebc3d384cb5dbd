package app.shorts.db

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import app.data.local.BannerShortsProductStatement
import co.dalleno.shorts.data.source.local.database.ShortsDatabase
import co.dalleno.shorts.data.source.local.model.ShortsProductEntity
import java.util.concurrent.Callable

class ShortsProductDao2(
  database: ShortsDatabase,
) : ShortsProductDao {
  val theDatabase: RoomDatabase = database

  val theDatabase2: EntityUpsertionAdapter<ShortsProductEntity>

  init {
    // The upsert adapter tries ShortsProductInsertAdapter first and falls back to
    // BannerShortsProductStatement when the insert conflicts.
    theDatabase2 = EntityUpsertionAdapter<ShortsProductEntity>(ShortsProductInsertAdapter(database, 1),
        BannerShortsProductStatement(database, 1))
  }

  override suspend fun insertProduct(product: ShortsProductEntity) {
    CoroutinesRoom.c(theDatabase,
        Callable<Unit> {
          // Ending the transaction without marking it successful rolls it back, so a throwing
          // upsert leaves no partial write.
          theDatabase.beginTransaction()
          try {
            theDatabase2.upsert(product)
            theDatabase.setTransactionSuccessful()
          } finally {
            theDatabase.endTransaction()
          }
        })
  }
}
