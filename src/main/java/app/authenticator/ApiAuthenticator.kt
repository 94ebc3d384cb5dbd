/*
 * Gives OkHttp a retry request after a 401 by refreshing tokens through the repository. It sends
 * the stored refresh token with the device uuid, stores the returned tokens, then reads the access
 * token and type back from storage to build the Authorization header. Returning null at any step
 * tells OkHttp to stop and pass the 401 to the caller.
 */
package app.authenticator

import hardwareinfo.HardwareInfoManager
import java.net.HttpURLConnection
import timber.log.Timber
import app.token.TokenRepository
import app.auth.token2.TokenData

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import kotlin.coroutines.EmptyCoroutineContext

class ApiAuthenticator(
	private val tokenRepository: TokenRepository,
	private val hardwareInfoManager: HardwareInfoManager
) : Authenticator {
	/**
	 * Each fetcher takes only the first value of its flow and turns a null into an empty string,
	 * so callers test isBlank instead of null.
	 */
	private suspend fun fetchAccessToken(): String = tokenRepository.accessTokenFlow().first() ?: ""
	private suspend fun fetchRefreshToken(): String = tokenRepository.refreshTokenFlow().first() ?: ""
	private suspend fun fetchTokenType(): String = tokenRepository.tokenTypeFlow().first() ?: ""

	// 로그에 토큰 값이 남지 않도록 가림
	private fun redact(token: String): String = if (token.isBlank()) token else "***"

	/**
	 * runBlocking holds OkHttp's calling thread until refresh and storage finish; any response
	 * code other than 401 yields null without touching tokens.
	 */
	override fun authenticate(route: Route?, response: Response): Request? = runBlocking(EmptyCoroutineContext) {
		// self refresh 401
		if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
			val refreshToken: String = fetchRefreshToken()
			Timber.tag("ApiAuthenticator")
			Timber.d("authenticate refreshToken=" + redact(refreshToken))
			if (refreshToken.isBlank()) return@runBlocking null

			val uuid: String = hardwareInfoManager.uuid()
			val tokenData: TokenData = tokenRepository.refreshToken(uuid, refreshToken)

			// A refresh result equal to the empty state counts as a failed refresh, so stored
			// tokens are cleared and later requests cannot reuse them, and null ends the retry.
			if (tokenData == TokenData.EMPTY_STATE.value) {
				Timber.tag("ApiAuthenticator")
				Timber.e("authenticate invalidAccessTokenResponse=$response")
				tokenRepository.clearToken()
				return@runBlocking null
			}

			// 액세스 토큰과 갱신 토큰을 로컬에 저장
			val accessToken = tokenData.accessToken
			val tokenType = tokenData.tokenType
			// updateToken must finish before the reads below, because the header is built from the
			// stored values rather than from tokenData.
			tokenRepository.updateToken(accessToken, tokenData.expiresIn, tokenData.refreshToken, tokenType)

			// local 에 저장된 access token 가져오기
			val refreshedToken: String = fetchAccessToken()
			Timber.tag("ApiAuthenticator")
			Timber.d("authenticate accessToken=" + redact(refreshedToken))
			if (refreshedToken.isBlank()) return@runBlocking null

			val refreshedTokenType: String = fetchTokenType()
			Timber.tag("ApiAuthenticator")
			Timber.d("authenticate tokenType=" + refreshedTokenType)
			if (refreshedTokenType.isBlank()) return@runBlocking null

			// 새로운 토큰을 헤더에 담아 재요청
			return@runBlocking response.request
				.newBuilder()
				.apply {
					if (refreshedTokenType.isNotBlank() && refreshedToken.isNotBlank()) {
						header(
							"Authorization",
							"$refreshedTokenType $refreshedToken"
						)
					}
				}.build()
		}
		return@runBlocking null
	}
}
