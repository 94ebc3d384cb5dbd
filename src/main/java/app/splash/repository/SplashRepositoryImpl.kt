/*
 * Stores splash records in the local Room database and reads them back, copying the same five
 * fields between SplashData and SplashEntity in the same order each way; updateAll replaces the
 * table's whole contents with the given list.
 */
package app.splash.repository

import androidx.room.withTransaction
import app.splash.SplashData
import splash.data.local.SplashDao
import co.dalleno.splash.data.source.local.database.SplashDatabase
import co.dalleno.splash.data.source.local.model.SplashEntity

class SplashRepositoryImpl(
    private val db: SplashDatabase,
    private val dao: SplashDao
) : SplashRepository {
    override suspend fun updateAll(list: ArrayList<SplashData>) {
        dao.run {
            val entities = list.map {
                SplashEntity(
                    it.sequence,
                    it.imageUrl,
                    it.isSlideAnimationRequired,
                    it.activatedTimestamp,
                    it.deactivatedTimestamp
                )
            }
            // Delete and insert share one transaction, so a failed insert rolls back the delete
            // instead of leaving the table empty.
            db.withTransaction {
                deleteAll()
                insertAll(entities)
            }
        }
    }

    override suspend fun getAll(): List<SplashData> {
        return dao.run { loadSplashes().map { SplashData(it.sequence, it.imageUrl, it.isSlideAnimationRequired, it.activatedTimestamp, it.deactivatedTimestamp) } }
    }
}
