package network.interceptor2

import device.DeviceInfo
import http.call.HttpInterceptor
import http.call.Response2
import app.http.codec.RealInterceptorChain
import app.info3.GripLiveType

class UserAgentInterceptor2(
    val device: DeviceInfo,
) : HttpInterceptor {

    override fun intercept(chain: HttpInterceptor.InterceptorChain): Response2 {
        // Assumes the chain is a RealInterceptorChain; any other chain throws ClassCastException.
        val request = (chain as RealInterceptorChain).request
        // Adds rather than replaces, so an existing User-Agent header stays and a second one is
        // appended.
        val requestWithUserAgent = request.newBuilder()
            .addHeader("User-Agent", device.userAgent(GripLiveType.GRIP_SHOW))
            .build()
        return chain.proceed(requestWithUserAgent)
    }
}
