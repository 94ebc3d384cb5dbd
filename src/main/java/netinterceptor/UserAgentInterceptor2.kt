package netinterceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import app.info3.GripLiveType
import device.DeviceInfo
import timber.log.Timber

class UserAgentInterceptor2(private val device: DeviceInfo) : Interceptor {

    /**
     * Casts the chain to RealInterceptorChain to reach its request and proceed call; any other chain type throws.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain

        // Copies the request and sets the User-Agent header for the live client type before
        // logging and proceeding.
        val request = realChain.request().newBuilder().run {
            addHeader("User-Agent", device.userAgent(GripLiveType.GRIP_LIVE))

            build()
        }

        Timber.tag("UserAgentInterceptor")
        Timber.d("intercept request=$request")

        return realChain.proceed(request)
    }
}
