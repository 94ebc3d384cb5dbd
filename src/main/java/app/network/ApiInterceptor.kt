package app.network

import timber.log.Timber as Logger
import app.state.flag.FlagStateHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import http.call.Request
import okhttp3.Response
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
        if (response.code == 503)
            serviceUnavailableCache.state.update { true }

        return response
    }
    private fun maybeAddAuthHeader(request: Request): Request {
        val accessToken = runBlocking { tokenDataStore.accessTokenFlow().first().orEmpty() }

        if (accessToken.isBlank()) {
            Logger.tag("AuthInterceptor").d("maybeAddAuthHeader accessToken is blank")
            return request
        }
        val tokenType = runBlocking { tokenDataStore.tokenTypeFlow().first().orEmpty() }
        val authorization = "$tokenType $accessToken"

        return request.newBuilder()
            .header("Authorization", authorization)
            .build()

    }

}
