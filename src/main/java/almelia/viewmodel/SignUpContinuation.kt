/*
 * Converts a successful auth result into join info, then either signs up directly or opens the
 * sign-up screen with the deep link.
 */
package almelia.viewmodel

import app.navigation9.NavigationEvent
import auth3.AuthProviderType
import auth.AuthResult

internal class SignUpContinuation(
    private val viewModel: AlmeLiaViewModel,
    private val request: AuthResult.Success,
) {
    suspend fun invokeSuspend(): Unit {
        val joinInfo = viewModel.toJoinInfo(request)
        val redirectUrlInSignUpProcess = viewModel.redirectUrl
        // Direct sign-up needs a non-blank redirect URL and the KAKAO provider; in any other case
        // the sign-up screen opens.
        if (!redirectUrlInSignUpProcess.isNullOrBlank() && request.type == AuthProviderType.KAKAO) {
            val sdkUserId = viewModel.sdkDependencies.getSdkUserId.repository.get()
            viewModel.signUpWithSns(joinInfo, redirectUrlInSignUpProcess, sdkUserId)
        } else {
            viewModel.eventChannel.emit(NavigationEvent.NavigateToSignUp(joinInfo, viewModel.deepLink))
        }
    }
}
