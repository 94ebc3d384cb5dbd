/*
 * An OkHttp interceptor that sends each request on unchanged and logs any unsuccessful response at
 * debug level. On an HTTP 400 response it also broadcasts a request for a guest sign-in. The
 * response is always returned as received, so the caller still handles the error itself.
 */
package app.network.auth

import android.content.Context
import android.content.Intent
import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class AuthInterceptor(
    private val context: Context,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val apiRequest = chain.request()
        val apiErrorResponse = chain.proceed(apiRequest)

        if (!apiErrorResponse.isSuccessful) {
            // A Timber tag applies only to the next log call, which is the line below.
            Timber.tag(TAG)
            Timber.d("intercept apiErrorResponse=$apiErrorResponse")
        }

        // 400 응답이면 게스트 로그인을 요청하는 브로드캐스트를 보냄
        if (apiErrorResponse.code == HttpURLConnection.HTTP_BAD_REQUEST) {
            val intent = Intent(ACTION_SIGN_IN_GUEST)

            // One broadcast goes out per 400 response, so several failing calls in a row send
            // several broadcasts.
            context.sendBroadcast(
                intent,
            )
        }

        return apiErrorResponse
    }

    companion object {
        private const val TAG = "AuthInterceptor"

        private const val ACTION_SIGN_IN_GUEST =
            "co.dalleno.api.broadcast.receiver.SIGN_IN_GUEST"
    }
}
