/*
 * Fetches the user's punishment from the API and stores it in a local cache, which serves all
 * reads.
 */
package punishment.repository

import app.convert.readLong
import app.debug.UrlProvider
import co.dalleno.punishment.data.source.remote.model.PunishmentResponse
import punishment.api.PunishmentApi
import punishment.cache.PunishmentCacheDao
import punishment2.PunishmentData

class PunishmentRepositoryImpl(
    private val punishmentApi: PunishmentApi,
    private val punishmentCacheDao: PunishmentCacheDao,
    private val urlProvider: UrlProvider
) : PunishmentRepository {
    /**
     * Always returns the production URL from the provider.
     */
    override fun getBaseUrl() = urlProvider.productionBaseUrl

    /**
     * Makes no network call and returns what the cache currently holds.
     */
    override fun getPunishmentState(): PunishmentData? {
        return punishmentCacheDao.getPunishmentState()
    }

    override suspend fun requestPunishment() {
        // If the API call throws, the cache is left unchanged.
        val response: PunishmentResponse = punishmentApi.requestPunishment()

        // A response without punishSeq stores null, which leaves the cache in the same state
        // clearPunishment produces.
        punishmentCacheDao.setPunishment(
            response.punishSeq?.let {
                PunishmentData(
                    punishSeq = it.readLong(),
                    restriction = response.restriction,
                    title = response.title,
                    description1 = response.description1,
                    description2 = response.description2
                )
            }
        )
    }

    override fun clearPunishment() {
        punishmentCacheDao.setPunishment(null)
    }
}
