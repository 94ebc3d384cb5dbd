/*
 * Adds a User-Agent header to each outgoing request, built from device info for the show app type.
 */
package network.interceptor2

import device.DeviceInfo
import okhttp3.Interceptor as HttpInterceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import app.info3.GripLiveType

class UserAgentInterceptor2(
    val device: DeviceInfo,
) : HttpInterceptor {

    override fun intercept(chain: HttpInterceptor.Chain): Response {
        // This cast throws if the chain is not OkHttp's RealInterceptorChain.
        val request = (chain as RealInterceptorChain).request()
        // addHeader appends, so a User-Agent already present stays alongside this one.
        val requestWithUserAgent = request.newBuilder()
            .addHeader("User-Agent", device.userAgent(GripLiveType.GRIP_SHOW))
            .build()
        return chain.proceed(requestWithUserAgent)
    }
}
