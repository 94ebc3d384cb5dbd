/*
 * Declares Retrofit suspend endpoints for member and guest sign-in, for connecting, adding and
 * removing an SNS account, and for requesting an email auth code. Retrofit generates the
 * implementation, and these relative paths resolve against its base URL.
 */
package app.signin.api

import co.dalleno.sign.data.source.remote.api.response.TorsaZoResponse
import co.dalleno.sign.data.source.remote.api.signin.request.AddSnsRequest
import co.dalleno.sign.data.source.remote.api.signin.request.ConnectSnsRequest
import co.dalleno.sign.data.source.remote.api.signin.request.SignInGuestRequest
import co.dalleno.sign.data.source.remote.api.signin.response.AuthorizeCodeExpireTimeResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface SignInApi {

    /**
     * 로그인
     */
    @POST("user/login")
    suspend fun login(): TorsaZoResponse

    /**
     * 비회원 로그인
     */
    @POST("user/login/guest")
    suspend fun loginGuest(@Body body: SignInGuestRequest): TorsaZoResponse

    /**
     * SNS 연결.
     */
    @PUT("user/connect/sns")
    suspend fun connectSns(
        @Body body: ConnectSnsRequest
    ): TorsaZoResponse

    /**
     * snsType goes out as a query parameter; the Unit return means no response body is read.
     */
    @DELETE("user/remove/sns/v2")
    suspend fun removeSns(
        @Query("snsType") snsType: String
    ): Unit

    /**
     * Retrofit omits a query parameter whose value is null, so a null digit sends only email.
     */
    @GET("user/auth/email")
    suspend fun requestEmailAuth(
        @Query("email") email: String,
        @Query("digit") digit: Int?
    ): AuthorizeCodeExpireTimeResponse

    /**
     * The body is serialized by whichever converter Retrofit was built with; the result is
     * discarded.
     */
    @PUT("user/add/sns/v2")
    suspend fun addSns(
        @Body body: AddSnsRequest
    ): Unit

}
