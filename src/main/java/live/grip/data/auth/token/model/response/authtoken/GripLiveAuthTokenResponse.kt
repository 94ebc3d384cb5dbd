/*
 * Holds a token response whose fields all default to empty strings, and converts it into either a
 * stored entity or a sign-in model.
 */
package live.grip.data.auth.token.model.response.authtoken

import androidx.annotation.Keep

import live.grip.data.auth.token.model.GripLiveAuthTokenType
import live.grip.data.auth.token.pref.model.entity.GripLiveAuthTokenEntity

import app.auth.token.SignInResponse
@Keep
internal data class GripLiveAuthTokenResponse(
    val accessToken: String = "",
    val expiresIn: String = "",
    val refreshToken: String = "",
    val tokenType: String = ""
) {
    /**
     * Only this conversion parses tokenType, so an unmatched value such as "bearer" is stored as
     * UNDEFINED; expiresIn stays a string.
     */
    fun toEntity() = GripLiveAuthTokenEntity(
        accessToken = accessToken,
        expireIn = expiresIn,
        refreshToken = refreshToken,
        tokenType = GripLiveAuthTokenType.fromType(tokenType)
    )

    /**
     * Passes tokenType through raw, unlike toEntity.
     */
    fun toModel() = SignInResponse(
        accessToken = accessToken,
        expiresIn = expiresIn,
        refreshToken = refreshToken,
        tokenType = tokenType
    )
}
