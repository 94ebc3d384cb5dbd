package splash.data.local

import co.dalleno.splash.data.source.local.model.SplashEntity

/**
 * Room DAO for splash rows; the methods suspend, and the Java implementation takes the
 * continuation as its last parameter.
 */
interface SplashDao {

    /**
     * Gets every stored splash row, in no particular order because the query has no ORDER BY.
     */
    suspend fun loadSplashes(): List<SplashEntity>

    suspend fun insertAll(splashEntites: List<SplashEntity>)

    suspend fun deleteAll()
}
