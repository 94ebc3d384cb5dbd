package api

import co.dalleno.token.data.source.remote.api.request.RefreshTokenRequest
import co.dalleno.token.data.source.remote.api.response.AuthorizeResponse
import retrofit2.http.Body

/**
 * Retrofit endpoint that exchanges a refresh token for new token data.
 *
 * The code shows no HTTP method or path for this call, so none is given here: until one is, Retrofit
 * rejects the call and TokenRepositoryImpl.refreshToken falls back to an empty AuthorizeResponse.
 */
interface TokenApi {
    suspend fun refresh(@Body request: RefreshTokenRequest): AuthorizeResponse
}
