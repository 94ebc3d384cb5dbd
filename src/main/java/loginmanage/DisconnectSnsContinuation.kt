/*
 * Unlinks one SNS provider from the account under the loading flag: it asks the server to
 * disconnect, signs out of that provider's local session, then reloads personal info.
 */
package loginmanage

import auth3.AuthProviderType
import show.grip.presentation.loginmanage.LoginManageViewModel

internal class DisconnectSnsContinuation(
	private val viewModel: LoginManageViewModel,
	private val provider: AuthProviderType
) {

	suspend operator fun invoke() {
		viewModel.loading.set(true)
		viewModel.signRepositories.disconnectSns.executeAsync(provider.snsType)
		when (provider) {
			// No local sign-out step is taken for Kakao.
			AuthProviderType.KAKAO -> Unit
			AuthProviderType.FACEBOOK -> viewModel.snsAuth.signOutFromFacebook()
			AuthProviderType.GOOGLE -> viewModel.snsAuth.signOutFromGoogle()
			AuthProviderType.LINE -> viewModel.snsAuth.signOutFromLine()
		}
		viewModel.userManager.refreshPersonalInfo()
		viewModel.loading.set(false)
	}
}
