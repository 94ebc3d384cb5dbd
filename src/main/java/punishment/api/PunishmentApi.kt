package punishment.api

import co.dalleno.punishment.data.source.remote.model.PunishmentResponse
import retrofit2.http.GET

/**
 * The punishment request: the signed-in seller's current punishment, if any. No file shows its path;
 * `GET user/punishment` is a guess, beside the app's other `user/…` calls.
 */
interface PunishmentApi {
    @GET("user/punishment")
    suspend fun requestPunishment(): PunishmentResponse
}
