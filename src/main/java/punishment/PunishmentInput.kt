package punishment

import javax.inject.Inject
import punishment.repository.PunishmentRepository
import punishment3.PunishmentDomain
import punishment3.PunishmentType

/**
 * What screens read of the user's punishment: the cached record as a domain value, the request
 * that refreshes it from the server, and the removal once a caution has been shown.
 */
class PunishmentInput @Inject constructor(
    private val repository: PunishmentRepository,
) {
    /**
     * The cached punishment, or null when there is none. The server's restriction code is taken
     * as the PunishmentType position; a code outside it counts as no punishment.
     */
    fun currentPunishment(): PunishmentDomain? {
        val data = repository.getPunishmentState() ?: return null
        val type = PunishmentType.entries.getOrNull(data.restriction) ?: return null
        return PunishmentDomain(data.punishSeq, type, data.title, data.description1, data.description2)
    }

    /** Asks the server for the current punishment and replaces the cached one with the answer. */
    suspend fun request() {
        repository.requestPunishment()
    }

    /** The address the punishment dialog's seller center button opens. */
    fun getSellerCenterUrl(): String = repository.getBaseUrl()

    /** Drops the cached punishment, so it is not shown again until the next request. */
    fun removePunishmentUseCase() {
        repository.clearPunishment()
    }
}
