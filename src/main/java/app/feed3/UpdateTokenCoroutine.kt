package app.feed3

import show.grip.data.api.responses.AuthTokenResponse

/**
 * Stores every part of the token response in the repository's token store, with the token type
 * fixed to "Bearer".
 */
suspend fun updateToken(repository: LoginRepositoryImpl, response: AuthTokenResponse) {
	repository.tokenDataStore.apply {
		saveToken(response.token)
		saveExpireToken(response.expireToken)
		saveRefreshToken(response.refreshToken)
		saveTokenType("Bearer")
	}
}
