/*
 * Adds a G-Request-Timestamp header holding the current epoch milliseconds to each request, then
 * passes it down the chain.
 */
package network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

object GRequestTimestampInterceptor : Interceptor {



override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        return realChain.proceed(
        realChain.request().newBuilder()
        .addHeader("G-Request-Timestamp", System.currentTimeMillis().toString())
        .build()
        )
        }
        }
