/*
 * Builds an unbuilt OkHttpClient.Builder with 30-second connect, read and write timeouts, three
 * interceptors and a token authenticator. Callers can still change the builder before calling
 * build().
 */
package app.network2

import auth2.AuthInterceptor
import auth.authenticator.TokenAuthenticator
import devtool.FlipperDevTool
import javax.inject.Provider
import netinterceptor.UserAgentInterceptor2
import network.interceptor.GRequestTimestampInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * okhttp 및 필요한 인터셉터 객체들을 생성하는 모듈
 */
@Suppress("unused")
object NetworkModule : Provider {

    /**
     * 앱에서 사용하는 OkHttpClient.Builder 객체를 생성한다
     */
    @JvmStatic
    fun provideHttpClientBuilder(
        placeholderHolder: PlaceholderHolder,
        userAgentInterceptor: UserAgentInterceptor2,
        authInterceptor: AuthInterceptor,
        authenticator: TokenAuthenticator,
        flipperDevTool: FlipperDevTool,
    ) = OkHttpClient.Builder().apply {
        connectTimeout(30L, TimeUnit.SECONDS)
        readTimeout(30L, TimeUnit.SECONDS)
        writeTimeout(30L, TimeUnit.SECONDS)
        // Application interceptors run in the order they are added: the user agent first, then
        // auth, then the timestamp.
        addInterceptor(userAgentInterceptor)
        addInterceptor(authInterceptor)
        addInterceptor(GRequestTimestampInterceptor)
        // OkHttp calls this authenticator when a response comes back 401, so it can retry the
        // request with new credentials.
        authenticator(authenticator)
    }
}
