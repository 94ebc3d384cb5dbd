package app.shorts.db

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import co.dalleno.shorts.data.source.local.database.ShortsDatabase
import co.dalleno.shorts.data.source.local.model.ShortsOwnerEntity
import java.util.concurrent.Callable

class ShortsOwnerDao2(
  database: ShortsDatabase,
) : ShortsOwnerDao {
  val _liveData: RoomDatabase = database

  val theLiveData: EntityUpsertionAdapter<ShortsOwnerEntity>

  init {
    // The upsert adapter tries the insert adapter first and uses the update adapter when the
    // insert conflicts.
    theLiveData = EntityUpsertionAdapter<ShortsOwnerEntity>(EntityInsertAdapter2(database, 1), ShortsOwnerUpdateAdapter(database))
  }

  override suspend fun insertOwner(owner: ShortsOwnerEntity) {
    CoroutinesRoom.c(_liveData,
        Callable<Unit> {
          // The upsert runs in an explicit transaction, so a failed insert or update is rolled
          // back.
          _liveData.beginTransaction()
          try {
            theLiveData.upsert(owner)
            _liveData.setTransactionSuccessful()
          } finally {
            _liveData.endTransaction()
          }
        })
  }
}
