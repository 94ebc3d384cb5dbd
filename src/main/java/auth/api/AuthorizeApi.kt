/*
 * Declares the authorization endpoints as Retrofit suspend functions. Each one POSTs its request
 * object as the body to a path relative to the Retrofit base URL and returns the decoded response.
 * Because each returns the body type directly, a non-2xx reply surfaces as an HttpException.
 */
package auth.api

import retrofit2.http.Body
import retrofit2.http.POST
import co.dalleno.auth.data.source.remote.api.request.email.EmailAuthorizeCodeRequest
import co.dalleno.auth.data.source.remote.api.request.email.EmailAuthorizeRequest
import co.dalleno.auth.data.source.remote.api.request.idpw.IdPwAuthorizeRequest
import co.dalleno.auth.data.source.remote.api.request.sns.SnsAuthorizeRequest
import co.dalleno.auth.data.source.remote.api.response.AuthorizeCodeExpireTimeResponse
import co.dalleno.auth.data.source.remote.api.response.AuthorizeResponse

interface AuthorizeApi {

    @POST("authorize/email")
    suspend fun authorizeEmail(
        @Body request: EmailAuthorizeRequest
    ): AuthorizeResponse

    @POST("authorize/sns")
    suspend fun authorizeSns(
        @Body request: SnsAuthorizeRequest
    ): AuthorizeResponse

    @POST("authorize/idpw")
    suspend fun authorizeIdPw(
        @Body request: IdPwAuthorizeRequest
    ): AuthorizeResponse

    /**
     * Unlike the other three, this returns the code expiry-time response instead of an
     * AuthorizeResponse.
     */
    @POST("authorize/email/prepare")
    suspend fun prepareEmailAuthorize(
        @Body request: EmailAuthorizeCodeRequest
    ): AuthorizeCodeExpireTimeResponse
}
