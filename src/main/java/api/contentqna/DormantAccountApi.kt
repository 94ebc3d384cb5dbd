/*
 * Runs a two-step check for a dormant account. requestDormantAuth starts verification for a userId
 * and authType, and verifyDormantAuth then sends the code for that same userId and authType. Both
 * are GETs, so every value travels in the query string.
 */
package api.contentqna

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

import show.grip.data.api.responses.DormantAccountRequestAuthResponse
import show.grip.data.api.responses.DormantAccountVerifyAuthResponse

interface DormantAccountApi {
    @GET("user/idle/auth")
    fun requestDormantAuth(@Query("userId") userId: String,
                           @Query("authType") authType: String):
            Single<DormantAccountRequestAuthResponse>

    @GET("user/idle/verify")
    fun verifyDormantAuth(@Query("userId") userId: String,
                          @Query("authType") authType: String,
                          @Query("code") code: String):
            Single<DormantAccountVerifyAuthResponse>
}
