/*
 * Sends an addSns request built from the given SNS data while the loading flag is set, then
 * refreshes personal info.
 */
package loginmanage

import app.account.sns.AddSnsData
import show.grip.presentation.loginmanage.LoginManageViewModel
import sns.domain.AddSnsDomain

internal class ForceConnectSnsContinuation(
	private val viewModel: LoginManageViewModel,
	private val snsInfo: AddSnsDomain
) {

	suspend operator fun invoke() {
		viewModel.loading.set(true)
		viewModel.signRepositories.addSns.executeAsync(
			AddSnsData(
				snsInfo.snsType,
				snsInfo.accessToken,
				snsInfo.birth,
				snsInfo.email,
				true,
				snsInfo.gender,
				snsInfo.phoneNumber,
				snsInfo.smsAuth
			)
		)
		viewModel.userManager.refreshPersonalInfo()
		viewModel.loading.set(false)
	}
}
