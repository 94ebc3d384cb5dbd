/*
 * Holds token info response data, with every field defaulting to empty, and reduces it to a
 * TokenInfo model.
 */
package live.grip.data.auth.token.model.response.tokeninfo

import androidx.annotation.Keep

import app.auth5.TokenInfo

@Keep
internal data class GripLiveTokenInfoResponse(
    val clientId: String = "",
    val deviceId: String = "",
    val expiresIn: String = "",
    val scopes: List<String> = emptyList(),
    val token: String = "",
    val tokenType: String = "",
    val user: GripLiveTokenInfoUserResponse = GripLiveTokenInfoUserResponse()
) {
    /**
     * Only the user's type and status reach the model; clientId, deviceId, scopes, token and
     * expiry are dropped.
     */
    fun toTokenInfoModel() = TokenInfo(
        userType = user.userType,
        userStatus = user.userStatus
    )
}
