/*
 * Checks TokenRepositoryImpl against a real preferences DataStore that lives in a temporary
 * folder, paired with a hand-written TokenApi stub. Each test builds its own repository through
 * repository(), then writes or refreshes. It reads the results back through the repository's flows
 * or its return value. The DataStore does its work on a shared IO scope, which tearDown cancels
 * after each test.
 */
package app.token

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import api.TokenApi
import auth.token.TokenDataDomain
import co.dalleno.token.data.source.remote.api.request.RefreshTokenRequest
import co.dalleno.token.data.source.remote.api.response.AuthorizeResponse
import java.io.IOException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import token.datastore.TokenDataStoreImpl

class TokenRepositoryImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The Job lets tearDown cancel every coroutine the DataStore started, so no store work carries
     * on past its test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * TemporaryFolder creates the file only to get a unique path, and the file is deleted at once.
     * The DataStore therefore starts with no file and reads empty values.
     */
    private fun repository(api: TokenApi) = TokenRepositoryImpl(
        api,
        TokenDataStoreImpl(PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("token.preferences_pb").also { it.delete() } })
    )

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun updateThenFlowsGiveSavedValuesAndClearEmptiesThem() = runBlocking {
        val repo = repository(object : TokenApi {
            override suspend fun refresh(request: RefreshTokenRequest) = AuthorizeResponse()
        })
        // 90_000 is stored as milliseconds, so expireTime reads it back as a Duration of 90
        // seconds.
        repo.update("access", 90_000L, "refresh", "Bearer")
        assertEquals("refresh", repo.refreshToken().first())
        assertEquals(90_000L.milliseconds, repo.expireTime().first())
        assertEquals("Bearer", repo.tokenTypeFlow().first())
        // After clear, both tokens read as empty strings rather than null.
        repo.clear()
        assertEquals("", repo.refreshToken().first())
        assertEquals("", repo.accessTokenFlow().first())
    }

    @Test
    fun failedRefreshGivesDefaultAndSendsDeviceId() = runBlocking {
        var sent: RefreshTokenRequest? = null
        val repo = repository(object : TokenApi {
            override suspend fun refresh(request: RefreshTokenRequest): AuthorizeResponse {
                sent = request
                throw IOException("offline")
            }
        })
        // The stub captures the request and then throws IOException. refresh returns
        // TokenDataDomain.DEFAULT instead of passing the exception on. The captured request shows
        // that the device id and the refresh token were passed through in that order.
        val result = repo.refresh("device-1", "refresh")
        assertEquals(TokenDataDomain.DEFAULT, result)
        assertEquals(RefreshTokenRequest("device-1", "refresh"), sent)
    }
}
