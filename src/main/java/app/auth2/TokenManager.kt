/*
 * Forwards each call to one of six injected token collaborators, which are lateinit and must be
 * assigned before their method runs. The read methods return the stores' flows for the access
 * token, its expiry time and the refresh token. refreshToken asks the refresher for new token
 * data. updateToken writes a token set only when all four values are present.
 */
package app.auth2

import tokens.ClearTokenStore
import tokens.ExpireTimeStore
import tokens.RefreshTokenStore
import tokens.TokenRefresher
import tokens.TokenSaver
import tokens.TokenUpdater
import auth.token.TokenDataDomain
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

class TokenManager {
    lateinit var updateToken: TokenUpdater
    lateinit var tokenSaver: TokenSaver
    lateinit var getAccessTokenExpireTime: ExpireTimeStore
    lateinit var getRefreshToken: RefreshTokenStore
    lateinit var clearToken: ClearTokenStore
    lateinit var refreshToken: TokenRefresher

    suspend fun clearToken() {
        val c = clearToken
        c.clear()
    }

    fun getAccessToken(): Flow<String> {
        val s = tokenSaver
        return s.accessToken()
    }

    fun getAccessTokenExpireTime(): Flow<Duration> {
        val e = getAccessTokenExpireTime
        return e.expireTime()
    }

    fun refreshTokenFlow(): Flow<String> {
        val r = getRefreshToken
        return r.refreshToken()
    }

    suspend fun refreshToken(
        accessToken: String,
        refreshToken: String
    ): TokenDataDomain {
        // `this.` is needed because the `refreshToken` parameter shadows the property of the same
        // name.
        val r = this.refreshToken
        return r.refresh(accessToken, refreshToken)
    }

    suspend fun updateToken(
        accessToken: String,
        accessTokenExpiresAt: Long,
        refreshToken: String,
        inGuestAccessToken: String
    ) {
        val u = updateToken
        // incomplete token data is ignored
        if (accessToken.isBlank()) return
        // An expiry of 0L counts as absent, just like a blank string, and drops the whole update
        // without an error.
        if (accessTokenExpiresAt == 0L) return
        if (refreshToken.isBlank()) return
        if (inGuestAccessToken.isBlank()) return
        u.update(accessToken, accessTokenExpiresAt, refreshToken, inGuestAccessToken)
    }
}
