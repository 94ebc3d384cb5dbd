/*
 * Stamps every outgoing request with a G-Request-Timestamp header holding the injectable clock's
 * milliseconds, then proceeds.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class TimestampInterceptor(
    private val currentTimeMillis: () -> Long = { System.currentTimeMillis() }
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The hard cast throws ClassCastException if the chain is any other Interceptor.Chain
        // implementation.
        val interceptorChain = chain as RealInterceptorChain
        val request = interceptorChain.request().newBuilder().apply {
            header("G-Request-Timestamp", currentTimeMillis.invoke().toString())
        }.build()
        return interceptorChain.proceed(request)
    }
}
