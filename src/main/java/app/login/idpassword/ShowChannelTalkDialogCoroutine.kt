/*
 * Builds a Channel Talk boot configuration from the current user and posts it to the view model
 * with the source tag. The steps run in order: load the user, wait for the admin URL, build a
 * label for the user type, then build the config.
 */
package app.login.idpassword

import app.boot.ChannelBoot
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx3.await
import show.grip.presentation.idpasswordlogin.IdPasswordLoginNavViewModel

class ShowChannelTalkDialogCoroutine(
    private val viewModel: IdPasswordLoginNavViewModel,
    private val source: String
) {
    suspend operator fun invoke() {
        // Stops quietly when the user flow completes empty or holds no user.
        val user = viewModel.myUserManager.getMyUser().firstOrNull() ?: return
        // Suspends until the Rx result arrives; an error from it propagates and nothing is posted.
        val adminUrl = viewModel.webUrlUseCase.execute(user.userId).await()
        val config = ChannelBoot.getUserTypeLabel(user.type, viewModel.getApplication())
        val bootConfig = ChannelBoot.createBootConfigExt(user.name, user.userId, adminUrl, config)
        // postValue lets this run off the main thread; observers receive the pair (source,
        // config).
        viewModel.channelTalkResult.postValue(source to bootConfig)
    }
}
