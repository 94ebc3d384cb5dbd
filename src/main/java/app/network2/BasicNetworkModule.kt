package app.network2

import devtool.FlipperDevTool
import netinterceptor.UserAgentInterceptor2
import network.interceptor.GRequestTimestampInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * 인증 기능없는 okhttp3 및 필요한 인터셉터 객체들을 생성하는 모듈
 */
@Suppress("unused")
object BasicNetworkModule {

    /**
     * 앱에서 사용하는 인증 없는 OkHttpClient.Builder 객체를 생성한다
     */
    @JvmStatic
    fun provideBasicHttpClientBuilder(
        placeholderHolder: PlaceholderHolder,
        userAgentInterceptor: UserAgentInterceptor2,
        flipperDevTool: FlipperDevTool,
    ) = OkHttpClient.Builder().apply {
        // Same timeouts as the authenticated client, 30 seconds each.
        connectTimeout(30L, TimeUnit.SECONDS)
        readTimeout(30L, TimeUnit.SECONDS)
        writeTimeout(30L, TimeUnit.SECONDS)
        // No auth interceptor or authenticator here; only user agent and timestamp are added, in
        // that order.
        addInterceptor(userAgentInterceptor)
        addInterceptor(GRequestTimestampInterceptor)
    }
}
