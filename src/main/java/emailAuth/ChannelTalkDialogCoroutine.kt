/*
 * Builds data for a channel talk error dialog. It loads the current user, fetches a channel name
 * for their id and derives a user type label. It packs these into a boot config and posts the
 * config paired with the error's message.
 */
package emailAuth

import app.boot.ChannelBoot
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx3.await
import show.grip.presentation.emailauth.EmailAuthViewModel

internal class ChannelTalkDialogCoroutine(
    private val viewModel: EmailAuthViewModel,
    private val error: Throwable
) {
    suspend operator fun invoke() {
        // If no user is emitted, it returns without posting anything.
        val currentAuth = viewModel.myUserManager.getMyUser().firstOrNull() ?: return
        val channelName = viewModel.webUrlUseCase.execute(currentAuth.userId).await()
        val userTypeLabel = ChannelBoot.getUserTypeLabel(currentAuth.type, viewModel.getApplication())
        val bootConfigExt = ChannelBoot.createBootConfigExt(
            currentAuth.name,
            currentAuth.userId,
            channelName,
            userTypeLabel
        )
        // postValue is used, so this can run off the main thread.
        viewModel.dialogLiveData.postValue(viewModel.throwableMessageMapper.toMessage(error) to bootConfigExt)
    }
}
