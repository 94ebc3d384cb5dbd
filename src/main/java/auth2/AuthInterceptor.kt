/*
 * Adds a bearer Authorization header to each OkHttp request using the access token read from
 * AuthTokenStore; a blank token leaves the request unchanged apart from a log line.
 */
package auth2

import app.auth.token.AuthTokenStore
import timber.log.Timber
import okhttp3.Interceptor
import okhttp3.Response
import app.http.codec.RealInterceptorChain

class AuthInterceptor(
    val authTokenPref: AuthTokenStore,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Blocks the network thread until the store emits; if the stream completes empty,
        // firstOrError fails and blockingGet throws out of intercept.
        val accessToken = authTokenPref.observeAuthToken().firstOrError().blockingGet()
            .toModel()
            .accessToken

        // Timber.tag applies to the next log call only, so it is set again before each one.
        Timber.tag("AuthInterceptor")
        Timber.d("intercept accessToken=<redacted>")

        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        val newRequest = request.newBuilder().apply {
            if (accessToken.isBlank()) {
                Timber.tag("AuthInterceptor")
                Timber.d("maybeAddAuthHeader accessToken is blank")
            } else {
                addHeader("Authorization", "Bearer $accessToken")
            }
        }.build()

        Timber.tag("AuthInterceptor")
        Timber.d("intercept request=$newRequest")

        return realChain.proceed(newRequest)
    }
}
