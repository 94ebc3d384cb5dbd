package app.network4

import android.content.Context
import app.http.codec.RealInterceptorChain
import com.zenvitec.booster.internal.library.network.HeaderBuilder
import http.call.HttpInterceptor
import http.call.Response2

class HeaderInterceptor(
    private val context: Context,
    private val headerBuilder: HeaderBuilder
) : HttpInterceptor {

    override fun intercept(chain: HttpInterceptor.InterceptorChain): Response2 {
        // Throws ClassCastException if the chain is of any other type.
        val realChain = chain as RealInterceptorChain
        val request = realChain.request

        val newRequest = request
            .newBuilder()
            .apply {
                // Headers are rebuilt from the context on every request rather than cached.
                headerBuilder.getHeaders(
                    context = context,
                ).forEach { (key, value) ->
                    addHeader(key, value)
                }
            }
            .build()

        return realChain.proceed(newRequest)
    }
}
