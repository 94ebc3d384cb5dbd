/*
 * Retrofit interface declaring three suspend HTTP calls for account creation: a GET that checks an
 * email, and two POSTs that send an SNS or email sign-up body and both return TorsaZoResponse.
 * Calls must run inside a coroutine.
 */
package app.signup.api

import co.dalleno.sign.data.source.remote.api.response.TorsaZoResponse
import co.dalleno.sign.data.source.remote.api.signup.request.EmailSignUpRequest
import co.dalleno.sign.data.source.remote.api.signup.request.SnsSignUpRequest
import co.dalleno.sign.data.source.remote.api.signup.response.EmailCheckResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SignUpApi {
    /**
     * Retrofit sends the email as a URL-encoded query parameter named email.
     */
    @GET("user/join/email/check")
    suspend fun checkEmail(
        @Query("email") email: String,
    ): EmailCheckResponse

    @POST("user/join/sns")
    suspend fun signUpBySns(
        @Body body: SnsSignUpRequest,
    ): TorsaZoResponse

    @POST("user/join/email")
    suspend fun signUpByEmail(
        @Body body: EmailSignUpRequest,
    ): TorsaZoResponse
}
