package emailAuth

import app.boot.ChannelBoot
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.await
import show.grip.presentation.emailauth.EmailAuthViewModel

internal class ChannelTalkDialogCoroutine(
    private val viewModel: EmailAuthViewModel,
    private val error: Throwable
) {
    suspend operator fun invoke() {
        // With no current user, or a flow that completes empty, no dialog is posted.
        val currentAuth = viewModel.myUserFlowProvider.get().firstOrNull() ?: return
        val channelName = viewModel.channelRepository.fetchChannelName(currentAuth.channelId).await()
        val userTypeLabel = ChannelBoot.getUserTypeLabel(currentAuth.userType, viewModel.getApplication())
        val bootConfigExt = ChannelBoot.createBootConfigExt(
            currentAuth.pluginKey,
            currentAuth.channelId,
            channelName,
            userTypeLabel
        )
        // postValue keeps only the latest value if several posts land before the main thread
        // applies them.
        viewModel.dialogLiveData.postValue(viewModel.errorMessageConverter.getErrorMessage(error) to bootConfigExt)
    }
}
