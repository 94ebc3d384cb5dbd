/*
 * Refreshes the tokens unconditionally for a page request and answers the page with the new access
 * token under its callback id. A blank stored refresh token, an invalid refresh result (which logs
 * out) or a blank stored access token each end the call with nothing posted, so the page gets no
 * answer in those cases.
 */
package show.grip.presentation.web.dialog

import fB.firstOrNull
import timber.log.Timber
import show.grip.presentation.web.JavaScriptFuncType

internal suspend fun WebFlowDialogViewModel.WebFlowDialogViewBindingModel.refreshTokenWebCallBack(
    viewModel: WebFlowDialogViewModel,
    callbackId: String
) {
    // 저장된 refreshToken 조회
    val refreshToken = viewModel.token.getRefreshToken().firstOrNull() ?: ""
    Timber.tag("WebFlowDialogViewModel").d(" refreshToken=***")
    if (refreshToken.isBlank()) {
        return
    }

    // refreshToken 유효성 검사
    val newToken = viewModel.token.refresh(viewModel.device.deviceInfo().id, refreshToken)
    Timber.tag("WebFlowDialogViewModel").d(" newToken=***")
    if (newToken.isInvalid) {
        // 로그아웃
        Timber.tag("WebFlowDialogViewModel").w("invalidRefreshToken=isInvalid")
        viewModel.token.logout()
        return
    }

    // 토큰 저장
    viewModel.token.saveToken(
        newToken.accessToken,
        newToken.accessTokenExpiresIn,
        newToken.refreshToken,
        newToken.refreshTokenExpiresIn
    )

    // web -> 토큰 전달
    val accessToken = viewModel.token.getAccessToken().firstOrNull() ?: ""
    Timber.tag("WebFlowDialogViewModel").d(" accessToken=***")
    // The token sent to the page is read back from storage after saving, not taken from the
    // refresh result.
    if (accessToken.isBlank()) {
        return
    }

    scriptFuncRequests.postValue(
        JavaScriptFuncType.JavaScriptResult(callbackId = callbackId, result = accessToken)
    )
}
