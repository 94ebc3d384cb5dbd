package punishment.repository

import punishment2.PunishmentData

/**
 * The punishment record of the signed-in user: fetched from the server, kept in the local cache
 * and read back from there (PunishmentRepositoryImpl).
 */
interface PunishmentRepository {
    fun getBaseUrl(): String

    fun getPunishmentState(): PunishmentData?

    suspend fun requestPunishment()

    fun clearPunishment()
}
