package app.login.idpassword

import app.boot.ChannelBoot
import kotlinx.coroutines.flow.firstOrNull
import app.rx.convert.CoroutineAwaiter
import show.grip.presentation.idpasswordlogin.IdPasswordLoginViewModel

class ShowChannelTalkDialogCoroutine(
    private val viewModel: IdPasswordLoginViewModel,
    private val source: String
) {
    suspend operator fun invoke() {
        // Stops quietly when the user flow completes empty. The double-bang on the next line
        // instead throws if the fetched key is null.
        val user = viewModel.userFlowProvider.provide().firstOrNull() ?: return
        val username = CoroutineAwaiter.await(viewModel.channelTalk.fetchUserKey(user.id))!!
        val config = ChannelBoot.getUserTypeLabel(user.user, viewModel.getApplication())
        val bootConfig = ChannelBoot.createBootConfigExt(user.pluginKey, user.id, username, config)
        // postValue allows the result to be sent from a background thread, and the source
        // identifies which caller asked.
        viewModel.channelTalkResult.postValue(source to bootConfig)
    }
}
