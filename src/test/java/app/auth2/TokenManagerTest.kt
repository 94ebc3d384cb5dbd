/*
 * Tests TokenManager with its updateToken and refreshToken hooks replaced by lambdas. A complete
 * token reaches the updater as access token, expiry, refresh token and type, in that order. A
 * blank part or a zero expiry makes the manager skip the update, and a refresher that returns an
 * empty TokenDataDomain yields the default token.
 */
package app.auth2

import auth.token.TokenDataDomain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TokenManagerTest {

    /**
     * Each inner list records one updater call in argument order.
     */
    private val stored = mutableListOf<List<Any>>()

    private val manager = TokenManager().apply {
        updateToken = tokens.TokenUpdater { access, expiresIn, refresh, type ->
            stored += listOf(access, expiresIn, refresh, type)
        }
    }

    @Test
    fun completeTokenIsStored() = runBlocking {
        manager.updateToken(
            accessToken = "a",
            accessTokenExpiresAt = 1_700_000_000_000L,
            refreshToken = "r",
            inGuestAccessToken = "Bearer",
        )
        assertEquals(listOf(listOf("a", 1_700_000_000_000L, "r", "Bearer")), stored)
    }

    @Test
    fun incompleteTokenIsIgnored() = runBlocking {
        // Each call leaves out one part (blank access token, zero expiry, empty refresh token,
        // empty type), and none of them may reach the updater.
        manager.updateToken(" ", 1L, "r", "Bearer")
        manager.updateToken("a", 0L, "r", "Bearer")
        manager.updateToken("a", 1L, "", "Bearer")
        manager.updateToken("a", 1L, "r", "")
        assertTrue(stored.isEmpty())
    }

    @Test
    fun failedRefreshGivesTheDefaultToken() = runBlocking {
        manager.refreshToken = tokens.TokenRefresher { _, _ -> TokenDataDomain() }
        assertTrue(manager.refreshToken("device", "r").isDefault())
    }
}
