/*
 * Refreshes the user's personal info while the view model's loading flag is set, then clears the
 * flag.
 */
package loginmanage

import show.grip.presentation.loginmanage.LoginManageViewModel

internal class LoadPersonalInfoContinuation(
	private val viewModel: LoginManageViewModel
) {

	suspend operator fun invoke() {
		viewModel.loading.set(true)
		viewModel.userManager.refreshPersonalInfo()
		viewModel.loading.set(false)
	}
}
