/*
 * Same flow as the Facebook connect, but Kakao login takes the fragment's Context instead of the
 * fragment.
 */
package loginmanage

import auth3.AuthResult2
import show.grip.presentation.loginmanage.LoginManageFragment

internal class KakaoConnectContinuation(
	private val fragment: LoginManageFragment
) {

	suspend operator fun invoke() {
		val snsAuth = fragment.snsAuth
		val context = fragment.requireContext()
		when (val result = snsAuth.getKakaoAuth.login(context)) {
			is AuthResult2.Success -> fragment.viewModel.connectSns(result)
			is AuthResult2.Error -> {
				// On failure, loading is turned off and the exception goes to handleError.
				fragment.viewModel.loading.set(false)
				fragment.viewModel.handleError(result.exception)
			}
		}
	}
}
