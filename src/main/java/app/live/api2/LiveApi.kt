/*
 * Retrofit interface whose suspend call issues a GET to the relative path live and returns a
 * LiveResponse.
 */
package app.live.api2

import co.dalleno.live.data.source.remote.model.response.LiveResponse
import retrofit2.http.GET

interface LiveApi {
    @GET("live")
    suspend fun fetchLive(): LiveResponse
}
