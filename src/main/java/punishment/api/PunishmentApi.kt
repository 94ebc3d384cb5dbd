package punishment.api

import co.dalleno.punishment.data.source.remote.model.PunishmentResponse

/**
 * The punishment request. The code shows no HTTP method or path for it, so none is given here: until it is,
 * Retrofit rejects the call when it is made.
 */
interface PunishmentApi {
    suspend fun requestPunishment(): PunishmentResponse
}
