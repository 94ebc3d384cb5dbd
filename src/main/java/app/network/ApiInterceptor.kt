/*
 * Attaches an Authorization header built from the stored token type and access token to each
 * outgoing request, then forwards it. Any 503 response sets a shared flag to true. The token store
 * is read with `runBlocking`, so the calling thread waits for each first value.
 */
package app.network

import app.state.flag.FlagStateHolder
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import token.datastore.TokenDataStore

class ApiInterceptor(
    private val tokenDataStore: TokenDataStore,
    private val serviceUnavailableCache: FlagStateHolder
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {


        val originalRequest = chain.request()
        val request = maybeAddAuthHeader(originalRequest)
        val response = chain.proceed(request)

        // Remember that the server reported itself as unavailable
        if (response.code == HttpURLConnection.HTTP_UNAVAILABLE)
            serviceUnavailableCache.mutableFlag.update { true }

        return response
    }
    private fun maybeAddAuthHeader(request: Request): Request {
        // A null token becomes empty, so a missing token takes the blank branch and the request
        // goes out unchanged.
        val accessToken = runBlocking { tokenDataStore.accessTokenFlow().first().orEmpty() }

        if (accessToken.isBlank()) {
            Timber.tag("AuthInterceptor").d("maybeAddAuthHeader accessToken is blank")
            return request
        }
        val tokenType = runBlocking { tokenDataStore.tokenTypeFlow().first().orEmpty() }
        // For example, type "Bearer" and token "abc" give "Bearer abc".
        val authorization = "$tokenType $accessToken"

        return request.newBuilder()
            .header("Authorization", authorization)
            .build()

    }

}
