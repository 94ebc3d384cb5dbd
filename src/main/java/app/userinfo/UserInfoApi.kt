/*
 * Retrofit service that fetches the user's personal info with a suspending GET request.
 */
package app.userinfo

import co.dalleno.user.data.source.remote.api.response.PersonalInfoResponse
import retrofit2.http.GET

interface UserInfoApi {
    @GET("user/personal/info")
    suspend fun fetchPersonalInfo(): PersonalInfoResponse
}
