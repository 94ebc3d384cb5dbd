/*
 * Keeps the access token, refresh token, token type and expiry in TokenDataStore and fetches new
 * tokens from TokenApi. Reads are flows taken straight from the store, except expiry, which is
 * wrapped in ExpireTimeFlow. Writes and clears go through updateToken, and the short tokens.*
 * overrides forward to the longer methods so that one object fills every role.
 */
package app.token

import api.TokenApi
import co.dalleno.token.data.source.remote.api.request.RefreshTokenRequest
import co.dalleno.token.data.source.remote.api.response.AuthorizeResponse
import token.datastore.TokenDataStore
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import timber.log.Timber as Logger
import app.auth.token2.TokenData
import auth.token.TokenDataDomain
import tokens.ClearTokenStore
import tokens.ExpireTimeStore
import tokens.RefreshTokenStore
import tokens.TokenRefresher
import tokens.TokenSaver
import tokens.TokenUpdater

class TokenRepositoryImpl(
    private val api: TokenApi,
    private val dataStore: TokenDataStore
): TokenRepository, TokenUpdater, TokenSaver, ExpireTimeStore, RefreshTokenStore, ClearTokenStore, TokenRefresher {

    override fun accessTokenFlow(): Flow<String> {
        return dataStore.accessTokenFlow()
    }

    override fun refreshTokenFlow(): Flow<String> {
        return dataStore.refreshTokenFlow()
    }

    override fun tokenTypeFlow(): Flow<String> {
        return dataStore.tokenTypeFlow()
    }

    override fun expireTimeFlow(): Flow<Duration> {
        // ExpireTimeFlow reads each stored Long as milliseconds, so 3600000 is emitted as a
        // one-hour Duration.
        return ExpireTimeFlow(dataStore.expireTimestampFlow())
    }

    override suspend fun refreshToken(
        serviceCode: String,
        refreshToken: String
    ): TokenData {
        val request = RefreshTokenRequest(serviceCode, refreshToken)
        // Any exception thrown by api.refresh is caught and logged, and the method then returns
        // the fields of a default AuthorizeResponse instead of throwing.
        val tokenResponse = runCatching { api.refresh(request) }
            .onFailure { e ->
                Logger.tag("TokenRepository")
                Logger.d(e, "refreshToken failed")
            }
            .getOrElse { AuthorizeResponse() }

        // this.refreshToken is needed because the parameter of the same name would otherwise
        // shadow the response field.
        return tokenResponse.run {
            TokenData(
                accessToken = accessToken,
                refreshToken = this.refreshToken,
                tokenType = tokenType,
                expiresIn = expiresIn,
            )
        }
    }

    override suspend fun updateToken(
        accessToken: String,
        expiresIn: Long,
        refreshToken: String,
        tokenType: String,
    ) {
        // Each field is saved in its own call, in this order, so collectors of the separate flows
        // can see the values change one at a time.
        dataStore.saveAccessToken(accessToken)
        dataStore.saveExpiresIn(expiresIn)
        dataStore.saveRefreshToken(refreshToken)
        dataStore.saveTokenType(tokenType)
    }

    override suspend fun clearToken() {
        // Clearing overwrites every field with empty strings and a zero expiry rather than
        // removing them.
        updateToken(
            accessToken = "",
            expiresIn = 0,
            refreshToken = "",
            tokenType = "",
        )
    }

    // The tokens.* interfaces TokenManager holds, each answered by the member above that does it.
    override suspend fun update(accessToken: String, expiresIn: Long, refreshToken: String, tokenType: String) =
        updateToken(accessToken, expiresIn, refreshToken, tokenType)

    override fun accessToken(): Flow<String> = accessTokenFlow()

    override fun expireTime(): Flow<Duration> = expireTimeFlow()

    override fun refreshToken(): Flow<String> = refreshTokenFlow()

    override suspend fun clear() = clearToken()

    // The first argument is the device id that refreshToken sends; a failed refresh maps to TokenDataDomain.DEFAULT.
    override suspend fun refresh(accessToken: String, refreshToken: String): TokenDataDomain =
        refreshToken(accessToken, refreshToken).let { TokenDataDomain(it.accessToken, it.refreshToken, it.tokenType, it.expiresIn) }
}
