/*
 * Holds an auth token's fields, defaulting to empty strings and the BEARER type, and turns them
 * into a SignInResponse.
 */
package live.grip.data.auth.token.pref.model.entity

import androidx.annotation.Keep

import live.grip.data.auth.token.model.GripLiveAuthTokenType

import app.auth.token.SignInResponse
@Keep
data class GripLiveAuthTokenEntity(
    val accessToken: String = "",
    val expireIn: String = "",
    val refreshToken: String = "",
    val tokenType: GripLiveAuthTokenType = GripLiveAuthTokenType.BEARER,
) {
    /**
     * Fields are passed by position in declaration order, with tokenType replaced by its type
     * property.
     */
    fun toModel(): SignInResponse {
        return SignInResponse(
            accessToken,
            expireIn,
            refreshToken,
            tokenType.type,
        )
    }
}
