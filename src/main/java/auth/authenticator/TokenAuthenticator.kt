/*
 * Answers HTTP 401 responses by trading the stored refresh token for a new access token and
 * rebuilding the failed request with a Bearer header. authenticate reads the refresh token from
 * AuthTokenStore and calls ApiService.requestToken. A successful response is saved back to the
 * store before the new access token goes to maybeAddAuthHeader. Both the store read and the token
 * call block the calling thread.
 */
package auth.authenticator

import app.auth.token.AuthTokenStore
import live.grip.data.auth.token.model.response.authtoken.GripLiveAuthTokenResponse
import timber.log.Timber
import http.call.Authenticator
import http.call.Request
import okhttp3.Response
import okhttp3.Route
import tokenapi.ApiService

class TokenAuthenticator(private val tokenApi: ApiService, private val authTokenPref: AuthTokenStore) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val code = response.code
        if (code != 401) {
            Timber.tag("Authenticator")
            Timber.d("authenticate code=401")
            return null
        }
        // Blocks until the store emits its first token; an empty stream makes firstOrError fail
        // instead of returning.
        val currentRefreshToken = authTokenPref.observeAuthToken().firstOrError().blockingGet().toModel().refreshToken
        Timber.tag("Authenticator")
        Timber.d("authenticate currentRefreshToken=***")
        if (currentRefreshToken.isBlank()) {
            Timber.tag("Authenticator")
            Timber.d("authenticate currentRefreshToken is blank")
            return null
        }
        // A failed refresh call falls back to an empty response instead of throwing; only a
        // successful response is saved to the store. The blank access token that results is handled
        // in maybeAddAuthHeader.
        val newAccessToken = tokenApi.requestToken(currentRefreshToken)
            .doOnSuccess(authTokenPref::updateAuthToken)
            .onErrorReturnItem(GripLiveAuthTokenResponse())
            .blockingGet().accessToken
        Timber.tag("Authenticator")
        Timber.d("authenticate newAccessToken=***")
        val newReq = maybeAddAuthHeader(response, newAccessToken)
        Timber.tag("Authenticator")
        Timber.d("authenticate request=${newReq.method} ${newReq.url}")
        return newReq
    }

    /**
     * newBuilder copies the original request, so a blank token from a failed refresh sends the
     * request again with whatever headers it already had; otherwise header replaces any existing
     * Authorization value.
     */
    private fun maybeAddAuthHeader(response: Response, accessToken: String): Request {
        val builder = response.request.newBuilder()
        if (accessToken.isBlank()) {
            Timber.tag("Authenticator")
            Timber.d("maybeAddAuthHeader accessToken is blank")
        } else {
            builder.header("Authorization", "Bearer $accessToken")
        }
        return builder.build()
    }
}
