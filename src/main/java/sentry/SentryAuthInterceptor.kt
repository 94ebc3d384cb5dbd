/*
 * OkHttp interceptor that copies each outgoing request, sets a Sentry auth header built from the
 * configured public key, and passes it down the chain.
 */
package sentry

import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig
import okhttp3.Interceptor
import okhttp3.Response

internal class SentryAuthInterceptor constructor(
    private val sentryConfig: SentryConfig
) : Interceptor {

    override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        val request = chain.request()

        val requestBuilder = request.newBuilder().apply {
            // header() replaces any existing value.
            header(
                "X-Sentry-Auth",
                "Sentry sentry_version=7,sentry_client=zenvitec/1.0,sentry_key=${sentryConfig.publicKey}"
            )
        }
        return chain.proceed(requestBuilder.build())
    }

}
