/*
 * Adds the headers from HeaderBuilder, computed with the stored context, to each outgoing OkHttp
 * request.
 */
package app.network4

import android.content.Context
import com.zenvitec.booster.internal.library.network.HeaderBuilder
import okhttp3.Interceptor as HttpInterceptor
import okhttp3.Response

internal class HeaderInterceptor(
    private val context: Context,
    private val headerBuilder: HeaderBuilder
) : HttpInterceptor {

    override fun intercept(chain: HttpInterceptor.Chain): Response {
        val request = chain.request()

        val newRequest = request
            .newBuilder()
            .apply {
                // The headers are fetched again for every request, and addHeader keeps any
                // existing value under the same name instead of replacing it.
                headerBuilder.getHeaders(
                    context = context,
                ).forEach { (key, value) ->
                    addHeader(key, value)
                }
            }
            .build()

        return chain.proceed(newRequest)
    }
}
