/*
 * Answers a web page's request for a fresh token. It refreshes with the stored refresh token,
 * saves the new tokens, then reads the access token back and posts it as a JavaScript result
 * tagged with the callback id. A blank refresh token, a rejected refresh or a blank access token
 * ends without posting any result.
 */
package show.grip.presentation.web.fullscreen

import kotlinx.coroutines.flow.firstOrNull
import show.grip.presentation.web.JavaScriptFuncType

internal suspend fun WebFlowViewModel.refreshTokenWebCallBack(
    input: WebFlowViewModel.WebFlowViewBindingModel,
    callbackId: String,
) {
    val refreshToken = token.refreshToken
        .firstOrNull() ?: ""
    kN.a_2.k("WebFlowViewModel")
    kN.a_2.a(" refreshToken=" + (if (refreshToken.isBlank()) "" else "***"))
    if (refreshToken.isBlank()) {
        return
    }
    val newToken = token.refreshToken(
        device.deviceInfo().deviceId,
        refreshToken,
    )
    kN.a_2.k("WebFlowViewModel")
    kN.a_2.a(" newToken=***")
    if (newToken.isDefault()) {
        kN.a_2.k("WebFlowViewModel")
        kN.a_2.b("invalidRefreshToken=isInvalid")
        token.clearToken()
        return
    }
    token.updateToken(
        newToken.accessToken,
        newToken.expiresIn,
        newToken.refreshToken,
        newToken.tokenType,
    )
    val tk = token.getAccessToken()
        .firstOrNull() ?: ""
    kN.a_2.k("WebFlowViewModel")
    kN.a_2.a(" accessToken=" + (if (tk.isBlank()) "" else "***"))
    if (!tk.isNullOrBlank()) {
        input.jsResultEvents.postValue(
            JavaScriptFuncType.JavaScriptResult(
                callbackId,
                tk,
            ),
        )
    }
}
