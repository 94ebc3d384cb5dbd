/*
 * Builds HttpClientFactory from hand-written fakes and checks its OkHttp client and
 * ApiAuthenticator. The first test routes a request through the factory's client to an added
 * interceptor that answers 503. It checks that the request gained User-Agent, timestamp and
 * Authorization headers and that the 503 set the unavailable flag. The second test calls
 * authenticate directly. A 401 refreshes with the device id and stored refresh token and retries.
 * An empty refresh result clears tokens and gives up. A 403 is left alone.
 */
package app.network.http

import app.auth.token2.TokenData
import app.authenticator.ApiAuthenticator
import app.info3.GripLiveType
import app.network.ApiInterceptor
import app.state.flag.FlagStateHolder
import app.token.TokenRepository
import device.ConfigInfo
import device.DeviceContext
import device.DeviceIdentifier
import device.DeviceInfo
import device.OsInfo
import device.OsType
import devtool.FlipperDevTool
import hardwareinfo.HardwareInfoManager
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import network.interceptor2.UserAgentInterceptor2
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import token.datastore.TokenDataStore

class HttpClientFactoryTest {

    /**
     * dev-1 appears in both identifiers, and the refresh test expects it as the service code.
     * userAgent returns "UA/" plus the live type's name.
     */
    private class Device : DeviceInfo {
        override fun identifier() = DeviceIdentifier("dev-1")
        override fun info() = OsInfo(OsType.ANDROID)
        override fun versionName() = "1.0"
        override fun getGripAppVersionCode() = 1L
        override fun userAgent(type: GripLiveType) = "UA/${type.name}"
        override fun deviceContext() = DeviceContext(DeviceContext.AppInfo("app"), DeviceContext.DeviceInfo("model", "14"))
        override fun deviceIdentifier() = app.hardware.DeviceIdentifier("dev-1", "model")
        override fun softwareInfo() = app.software.SoftwareInfo(app.software.SoftwareInfo.AppInfo("app", "1.0"), app.software.SoftwareInfo.OsInfo("14"))
        override fun getConfigInfo() = ConfigInfo("ko_KR", "KR", "Asia/Seoul")
    }

    /**
     * Token store fake for ApiInterceptor. Its access token and type sit in state flows seeded
     * from the constructor and changed by the save calls; refresh token and expiry are fixed.
     */
    private class Store(access: String, type: String) : TokenDataStore {
        val access = MutableStateFlow(access)
        val type = MutableStateFlow(type)
        override fun accessTokenFlow(): Flow<String> = access
        override fun refreshTokenFlow(): Flow<String> = MutableStateFlow("")
        override fun tokenTypeFlow(): Flow<String> = type
        override fun expireTimestampFlow(): Flow<Long> = MutableStateFlow(0L)
        override suspend fun saveAccessToken(accessToken: String) { access.value = accessToken }
        override suspend fun saveExpiresIn(expiresIn: Long) = Unit
        override suspend fun saveRefreshToken(refreshToken: String) = Unit
        override suspend fun saveTokenType(tokenType: String) { type.value = tokenType }
    }

    /**
     * Repository fake for ApiAuthenticator. refreshToken records the service code and refresh
     * token it receives, then returns the preset TokenData. updateToken writes the three flows,
     * and clearToken sets cleared and empties them.
     */
    private class Tokens(refresh: String, private val refreshed: TokenData) : TokenRepository {
        val access = MutableStateFlow("")
        val refresh = MutableStateFlow(refresh)
        val type = MutableStateFlow("")
        var refreshedWith: Pair<String, String>? = null
        var cleared = false
        override fun accessTokenFlow(): Flow<String> = access
        override fun refreshTokenFlow(): Flow<String> = refresh
        override fun tokenTypeFlow(): Flow<String> = type
        override fun expireTimeFlow(): Flow<Duration> = emptyFlow()
        override suspend fun refreshToken(serviceCode: String, refreshToken: String): TokenData {
            refreshedWith = serviceCode to refreshToken
            return refreshed
        }
        override suspend fun updateToken(accessToken: String, expiresIn: Long, refreshToken: String, tokenType: String) {
            access.value = accessToken; refresh.value = refreshToken; type.value = tokenType
        }
        override suspend fun clearToken() {
            cleared = true
            updateToken("", 0, "", "")
        }
    }

    /**
     * Minimal response with an empty body. It serves both as the intercepted answer and as the
     * failed response handed to authenticate.
     */
    private fun response(request: Request, code: Int) = Response.Builder()
        .request(request).protocol(Protocol.HTTP_1_1).code(code).message("m")
        .body("".toResponseBody()).build()

    @Test
    fun clientAddsUserAgentTimestampAndAuthorizationAndNotes503() {
        val unavailable = FlagStateHolder()
        val factory = HttpClientFactory(
            UserAgentInterceptor2(Device()),
            ApiInterceptor(Store("tok", "Bearer"), unavailable),
            ApiAuthenticator(Tokens("", TokenData()), HardwareInfoManager(Device())),
            FlipperDevTool(),
        )
        var seen: Request? = null
        // newBuilder keeps the factory's interceptors and appends this one after them. It
        // therefore sees the request they produced and replaces the network call with a 503.
        val client = factory.okHttpClient.newBuilder()
            .addInterceptor(Interceptor { chain -> seen = chain.request(); response(chain.request(), 503) })
            .build()

        client.newCall(Request.Builder().url("http://localhost:8080/user/login").build()).execute().close()

        val sent = seen!!
        assertEquals("UA/GRIP_SHOW", sent.header("User-Agent"))
        // The timestamp only has to parse as a Long, since its value depends on the clock.
        assertNotNull(sent.header("G-Request-Timestamp")!!.toLong())
        assertEquals("Bearer tok", sent.header("Authorization"))
        // Only ApiInterceptor was given the flag holder, so the 503 answer passed through it and
        // set the flag.
        assertTrue(unavailable.flag.value)
    }

    @Test
    fun authenticatorRetriesA401WithRefreshedTokenAndGivesUpWhenRefreshFails() {
        val request = Request.Builder().url("http://localhost:8080/a").build()

        val tokens = Tokens("r1", TokenData("a2", "r2", "Bearer", 60L))
        // The route may be null. The 401 leads to refreshToken("dev-1", "r1"). The new access
        // token comes back as "Bearer a2" on the retried request, and r2 is stored as the refresh
        // token.
        val retried = ApiAuthenticator(tokens, HardwareInfoManager(Device())).authenticate(null, response(request, 401))
        assertEquals("dev-1" to "r1", tokens.refreshedWith)
        assertEquals("Bearer a2", retried!!.header("Authorization"))
        assertEquals("r2", tokens.refresh.value)

        val failing = Tokens("r1", TokenData())
        // Empty TokenData counts as a failed refresh. authenticate returns null, which tells
        // OkHttp not to retry, and the tokens are cleared.
        assertNull(ApiAuthenticator(failing, HardwareInfoManager(Device())).authenticate(null, response(request, 401)))
        assertTrue(failing.cleared)

        val other = Tokens("r1", TokenData("a2", "r2", "Bearer", 60L))
        // A 403 gets neither a refresh nor a clear, and authenticate returns null.
        assertNull(ApiAuthenticator(other, HardwareInfoManager(Device())).authenticate(null, response(request, 403)))
        assertFalse(other.cleared)
        assertNull(other.refreshedWith)
    }
}
