/*
 * Refreshes the stored tokens only when the access token is close to expiry. It returns early when
 * more than the threshold is left or no refresh token is stored; otherwise it exchanges the
 * refresh token along with the device id. An invalid answer logs the user out, and a valid one
 * replaces all four stored token values.
 */
package show.grip.presentation.web.dialog

import kotlinx.coroutines.flow.first
import timber.log.Timber

internal suspend fun WebFlowDialogViewModel.WebFlowDialogViewBindingModel.maybeRefreshToken(
    viewModel: WebFlowDialogViewModel
) {
    val currentToken = viewModel.token.accessTokenExpiry().first()
    // 만료까지 남은 시간이 기준보다 길면 refresh 시도하지 않음
    when {
        // The expiry is read as epoch milliseconds, so an expiry already passed gives a negative
        // gap and the code goes on to refresh.
        currentToken.inWholeMilliseconds - System.currentTimeMillis() > WebFlowDialogViewModel.TOKEN_REFRESH_THRESHOLD_MILLIS -> return
            
    }

    // 저장된 refreshToken 조회
    val refreshToken = viewModel.token.getRefreshToken().first()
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
}
