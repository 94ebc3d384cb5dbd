/*
 * Runs Facebook login from the fragment and hands a successful result to the view model's
 * connectSns.
 */
package loginmanage

import auth3.AuthResult2
import show.grip.presentation.loginmanage.LoginManageFragment

internal class FacebookConnectContinuation(
	private val fragment: LoginManageFragment
) {

	suspend operator fun invoke() {
		when (val result = fragment.snsAuth.loginWithFacebook(fragment)) {
			is AuthResult2.Success -> fragment.viewModel.connectSns(result)
			is AuthResult2.Error -> {
				// Loading is cleared here because connectSns is not reached.
				fragment.viewModel.loading.set(false)
				fragment.viewModel.handleError(result.exception)
			}
		}
	}
}
