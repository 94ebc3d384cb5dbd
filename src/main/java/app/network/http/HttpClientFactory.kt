/*
 * Builds a single OkHttpClient when the factory is constructed, with 30-second connect, read and
 * write timeouts. It adds three interceptors and an authenticator for auth challenges, and hands
 * the builder to the dev tool just before building.
 */
package app.network.http

import app.authenticator.ApiAuthenticator
import app.network.ApiInterceptor
import app.network.interceptor.TimestampInterceptor
import devtool.FlipperDevTool
import network.interceptor2.UserAgentInterceptor2
import okhttp3.OkHttpClient
import java.time.Duration
import java.util.concurrent.TimeUnit

class HttpClientFactory(
    userAgentInterceptor: UserAgentInterceptor2,
    apiInterceptor: ApiInterceptor,
    apiAuthenticator: ApiAuthenticator,
    flipperDevTool: FlipperDevTool,
) {
    val okHttpClient =
        kotlin.run {
            val builder = OkHttpClient.Builder()
            // Each Duration is converted to milliseconds to match the builder overload that takes
            // a long and a TimeUnit.
            builder.connectTimeout(connectTimeout.toMillis(), TimeUnit.MILLISECONDS)
            builder.readTimeout(readTimeout.toMillis(), TimeUnit.MILLISECONDS)
            builder.writeTimeout(writeTimeout.toMillis(), TimeUnit.MILLISECONDS)
            // Application interceptors run in the order they are added, so the user agent
            // interceptor sees each request before TimestampInterceptor and ApiInterceptor.
            builder.addInterceptor(userAgentInterceptor)
            builder.addInterceptor(TimestampInterceptor())
            builder.addInterceptor(apiInterceptor)
            builder.authenticator(apiAuthenticator)

            flipperDevTool.configure(builder)

            builder.build()
        }

    companion object {
        val connectTimeout: Duration = Duration.ofSeconds(30)
        val readTimeout: Duration = Duration.ofSeconds(30)
        val writeTimeout: Duration = Duration.ofSeconds(30)
    }
}
